/*
 * Lists installed apps by package name in a RecyclerView. Each bind looks up the app's label and
 * icon through ApkInfoExtractor and fills one card. Tapping the card asks the package manager for
 * the app's launch intent and starts it, or shows a toast naming the package when there is none.
 */
package vpn.vpnpro.vpnbrowser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.utils.ApkInfoExtractor

class AppsAdapter(private val context: Context, private val stringList: List<String>) :
    RecyclerView.Adapter<AppsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout file for each row in the RecyclerView
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.cardview_layout, parent, false)
        // Return a new ViewHolder instance for the inflated View
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // A new extractor is built on every bind, so the label and icon lookups run each time a
        // row scrolls into view.
        val extractor = ApkInfoExtractor(context)

        val packageName = stringList[position]
        val appName = extractor.getAppName(packageName)
        val appDrawable = extractor.getAppIconByPackageName(packageName)

        viewHolder.textViewAppName.text = appName
        viewHolder.textViewAppPackageName.text = packageName
        viewHolder.imageView.setImageDrawable(appDrawable)

        // The package name is captured on each bind, so a recycled card always launches the app it
        // currently shows.
        viewHolder.cardView.setOnClickListener {
            val launchIntent =
                context.packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                context.startActivity(launchIntent) //null pointer check in case package name was not found
            } else {
                Toast.makeText(
                    context, packageName + " Error, Please Try Again.",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    override fun getItemCount(): Int {
        return stringList.size
    }

    /**
     * Looks up the four row views once per inflated card, so binds only set their content.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var textViewAppName: TextView = view.findViewById(R.id.Apk_Name)
        var textViewAppPackageName: TextView = view.findViewById(R.id.Apk_Package_Name)
        var imageView: ImageView = view.findViewById(R.id.imageview)
        var cardView: RelativeLayout = view.findViewById(R.id.card_view)
    }
}
