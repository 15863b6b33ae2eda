package com.dradenor.grizzly;

import insets.InsetsListener;

import checks.Checks;

import actions.OnClickAction;

import view.ViewHelper;
import view.ViewTags;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.o_2;

import app.BaseActivity;

import java.util.WeakHashMap;

public final class ReportActivity extends BaseActivity {
   public static final int DEFAULT_VALUE;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      o_2.a(this);
      setContentView(R.layout.activity_report);
      View main = this.findViewById(R.id.main);
      InsetsListener insetsListener = new InsetsListener(27);
      WeakHashMap tags = ViewTags.tags;
      // The layout must contain a view with id main, because its window insets are routed to this
      // listener.
      ViewHelper.setOnApplyWindowInsetsListener(main, insetsListener);
      Intent intent = this.getIntent();
      Checks.checkValue(intent, "getIntent(...)");
      // Either extra may be absent; getStringExtra then returns null, and setText(null) leaves the
      // view empty rather than failing.
      String title = intent.getStringExtra("title");
      String message = intent.getStringExtra("message");
      TextView txtTitle = findViewById(R.id.txtTitle);
      TextView txtDesc = findViewById(R.id.txtDesc);
      txtTitle.setText(title);
      txtDesc.setText(message);
      Button btnClose = findViewById(R.id.btnClose);
      btnClose.setOnClickListener(new OnClickAction(14, this));
   }

   static {
      DEFAULT_VALUE = 0;
   }
}
