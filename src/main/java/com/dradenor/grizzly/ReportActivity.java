/*
 * Shows a screen with the "title" and "message" extras of the launching intent. The content is
 * padded so it stays clear of the system bars, and a button closes the screen.
 */
package com.dradenor.grizzly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public final class ReportActivity extends AppCompatActivity {
   public static final int DEFAULT_VALUE;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_report);
      View main = this.findViewById(R.id.main);
      // The root view is padded by the system bar insets. The insets are returned unconsumed so
      // that child views still receive them.
      ViewCompat.setOnApplyWindowInsetsListener(main, (v, insets) -> {
         Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
         return insets;
      });
      Intent intent = this.getIntent();
      Objects.requireNonNull(intent, "getIntent(...)");
      // A missing extra yields null, and TextView.setText shows null as empty text.
      String title = intent.getStringExtra("title");
      String message = intent.getStringExtra("message");
      TextView txtTitle = findViewById(R.id.txtTitle);
      TextView txtDesc = findViewById(R.id.txtDesc);
      txtTitle.setText(title);
      txtDesc.setText(message);
      Button btnClose = findViewById(R.id.btnClose);
      // finish closes only this activity and returns to whatever screen launched it.
      btnClose.setOnClickListener(v -> finish());
   }

   static {
      DEFAULT_VALUE = 0;
   }
}
