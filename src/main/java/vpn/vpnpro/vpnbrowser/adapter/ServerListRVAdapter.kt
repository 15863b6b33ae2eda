/*
 * Shows servers as rows with a country name and a flag loaded by Glide, gated by the stored
 * "inApp" purchase flag. When the flag is set, a tap on a row hands the server to the host
 * Activity through NavItemClickListener; otherwise the tap opens PremiumDialog. Taps that come
 * within 1000 ms of the last accepted one are dropped. setServerList replaces the list wholesale.
 */
package vpn.vpnpro.vpnbrowser.adapter

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs
import vpn.vpnpro.vpnbrowser.interfaces.NavItemClickListener
import vpn.vpnpro.vpnbrowser.model.Server
import vpn.vpnpro.vpnbrowser.utils.PremiumDialog

class ServerListRVAdapter(private val mContext: Activity) :
    RecyclerView.Adapter<ServerListRVAdapter.MyViewHolder>() {
    private var serverLists = ArrayList<Server>()
    /**
     * Every row shares this value, so the 1000 ms debounce spans the whole list, not one item.
     */
    var mLastClickTime: Long = 0
    /**
     * The host Activity must implement NavItemClickListener, or this cast throws
     * ClassCastException when the adapter is built.
     */
    private val listener = mContext as NavItemClickListener

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var serverItemLayout: ConstraintLayout = itemView.findViewById(R.id.serverItemLayout)

         var serverIcon: ImageView = itemView.findViewById(R.id.iconImg)
         var serverCountry: TextView = itemView.findViewById(R.id.countryTv)
         var lvprimum: LottieAnimationView=itemView.findViewById(R.id.lvprimum)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.free_serverlist_view, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.e("country_name_vip", "onBindViewHolder: "+ serverLists[position].country_name )
        holder.serverCountry.text = serverLists[position].country_name

        Glide.with(mContext)
            .load(serverLists[position].flag)
            .into(holder.serverIcon)

        // The premium animation is hidden for purchasers.
        if (PurchasePrefs(mContext).getBoolean("inApp")) {
            holder.lvprimum.visibility = View.GONE
        }
        holder.serverItemLayout.setOnClickListener {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // The flag is read again at tap time, so a purchase made after binding takes effect
            // without a rebind.
            if (!(PurchasePrefs(mContext).getBoolean("inApp"))) {
                PremiumDialog(mContext).show()
            } else {
                listener.clickedItem(serverLists[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return serverLists.size
    }

    fun setServerList(servers: ArrayList<Server>) {
        this.serverLists = servers
        notifyDataSetChanged()
    }
}
