/*
 * Shows a star-rating screen and records in PurchasePrefs under "Stars" that the user has rated.
 * Ratings below four thank the user and hide the bar, while four or more open the app's store
 * listing. onResume reads the flag each time the screen returns and hides the bar once it is set.
 */
package vpn.vpnpro.vpnbrowser.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs
import vpn.vpnpro.vpnbrowser.databinding.RateUsLayoutBinding
import vpn.vpnpro.vpnbrowser.utils.PremiumDialog

class RateUsClass: AppCompatActivity()  {
    private lateinit var binding: RateUsLayoutBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RateUsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dialogRatingButtonPositive.setOnClickListener {
            // Closes this activity and the activities below it in the same task, without setting
            // PremiumDialog.exitDialog.
            finishAffinity()
        }

        binding.dialogRatingButtonNegative.setOnClickListener {
            PremiumDialog.exitDialog = true
            // Goes through onBackPressed below, so the flag is set and this activity finishes.
            onBackPressed()
        }
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    // For example, 3.5 stars shows the toast, while 4.0 opens the store.
                    if (rating < 4) {
                        PurchasePrefs(this).putBoolean("Stars",true)
                        Toast.makeText(applicationContext,"Thanks for your time",
                            Toast.LENGTH_SHORT).show()
                        binding.ratingBar.visibility = View.GONE
                    } else {
                        PurchasePrefs(this).putBoolean("Stars",true)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=$packageName")
                        try {
                            // If no app handles the market link, the exception is only printed;
                            // the flag is already set, so the bar hides on the next resume.
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
    }
    override fun onBackPressed() {
        PremiumDialog.exitDialog = true
        finish()
    }
    override fun onResume() {
        super.onResume()
        val isRated= PurchasePrefs(this).getBoolean("Stars")
        if (isRated) {
            binding.ratingBar.visibility = View.GONE
        } else {
            binding.ratingBar.visibility = View.VISIBLE
        }
    }
    override fun attachBaseContext(newBase: Context?) {
        val config: Configuration? = newBase?.resources?.configuration
        val overrideConfiguration = Configuration(config)
        // A font scale of 1.0 keeps text size independent of the system font-size setting.
        overrideConfiguration.fontScale = 1.0f
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }
}
