/*
 * Binds the fixed list of shortcut tiles into a RecyclerView, showing each one's title and
 * drawable resource. A click opens ShowBroswer with a site address in the "SOCIAL_MEDIA" extra.
 * The address is chosen by the tile's adapter position, not read from the Product, so the list
 * order in BrowserActivity has to match the order of the when branches.
 */
package vpn.vpnpro.vpnbrowser.view.activities.browser_activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.model.Product
import vpn.vpnpro.vpnbrowser.view.ShowBroswer

/**
 * mCtx is used both to inflate rows and to start activities. Here it is the hosting activity, so
 * startActivity needs no new-task flag.
 */
class ProductAdapter(private val mCtx: Context, private val productList: List<Product>) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view: View = LayoutInflater.from(mCtx).inflate(R.layout.layout_products, null)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {

        // position ranges from 0 up to getItemCount() minus one.
        val product: Product = productList[position]
        holder.textViewTitle.text = product.title
        // product.image is a drawable resource id, resolved through the context so the current
        // theme applies.
        holder.imageView.setImageDrawable(ContextCompat.getDrawable(mCtx, product.image))

        // A new listener is set on every bind and replaces the one left on a recycled holder, so
        // the captured position matches the tile now shown.
        holder.itemView.setOnClickListener {
            // For example, tapping the fifth tile (position 4) sends the fifth address. Addresses
            // carry no scheme prefix, and a position outside 0–7 matches no branch, so nothing
            // happens.
            when (position) {
                0 -> {
                    val intent = Intent(mCtx, ShowBroswer::class.java)
                    intent.putExtra("SOCIAL_MEDIA", "www.twitter.com")
                    mCtx.startActivity(intent)
                }
                1 -> {
                    val intent = Intent(mCtx, ShowBroswer::class.java)
                    intent.putExtra("SOCIAL_MEDIA", "web.whatsapp.com")
                    mCtx.startActivity(intent)
                }
                2 -> {
                    val intent = Intent(mCtx, ShowBroswer::class.java)
                    intent.putExtra("SOCIAL_MEDIA", "www.linkedin.com")
                    mCtx.startActivity(intent)
                }
                3 -> {
                    val intent = Intent(mCtx, ShowBroswer::class.java)
                    intent.putExtra("SOCIAL_MEDIA", "www.facebook.com")
                    mCtx.startActivity(intent)
                }
                4 -> {
                    val intent = Intent(mCtx, ShowBroswer::class.java)
                    intent.putExtra("SOCIAL_MEDIA", "www.blogger.com/about/?bpli=1")
                    mCtx.startActivity(intent)
                }
                5 -> {
                    val intent = Intent(mCtx, ShowBroswer::class.java)
                    intent.putExtra("SOCIAL_MEDIA", "www.instagram.com/?hl=en")
                    mCtx.startActivity(intent)
                }

                6 -> {
                    val intent = Intent(mCtx, ShowBroswer::class.java)
                    intent.putExtra("SOCIAL_MEDIA", "www.pinterest.com/")
                    mCtx.startActivity(intent)
                }

                7 -> {
                    val intent = Intent(mCtx, ShowBroswer::class.java)
                    intent.putExtra("SOCIAL_MEDIA", "www.tiktok.com")
                    mCtx.startActivity(intent)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The list size sets the position range that onBindViewHolder and the click branches
        // receive.
        return productList.size
    }

    /**
     * Looks up the title and icon views once when the row is created, so binding does not repeat
     * the findViewById searches.
     */
    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewTitle: TextView
        var imageView: ImageView

        init {
            textViewTitle = itemView.findViewById(R.id.textViewTitle)
            imageView = itemView.findViewById(R.id.imageView)
        }
    }

}
