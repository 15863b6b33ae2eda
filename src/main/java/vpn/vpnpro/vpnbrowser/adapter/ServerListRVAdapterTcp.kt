/*
 * Shows servers as rows with a country name and a Glide-loaded flag, and passes a tapped server to
 * the onClick function that the caller supplies. Unlike ServerListRVAdapter, it has no purchase
 * check and no tap debounce.
 */
package vpn.vpnpro.vpnbrowser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.model.Server

/**
 * onClick receives the Server object itself, not its position.
 */
class ServerListRVAdapterTcp(
    private val mContext: Context,
    private val onClick: (Server) -> Unit
) :
    RecyclerView.Adapter<ServerListRVAdapterTcp.MyViewHolder>() {
    private var serverLists = ArrayList<Server>()

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serverItemLayout: ConstraintLayout = itemView.findViewById(R.id.serverItemLayout)
        var serverIcon: ImageView = itemView.findViewById(R.id.iconImg)
        var serverCountry: TextView = itemView.findViewById(R.id.countryTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.server_list_view, parent, false)
        return MyViewHolder(view)
    }


    /**
     * Keeps the caller's list reference rather than a copy, then redraws all rows.
     */
    fun setServerList(servers: ArrayList<Server>) {
        this.serverLists = servers
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.serverCountry.text = serverLists[position].country_name

        Glide.with(mContext)
            .load(serverLists[position].flag)
            .into(holder.serverIcon)

        // The position is captured when the row is bound, so the server passed on is the one at
        // that index in the current list.
        holder.serverItemLayout.setOnClickListener {
            onClick.invoke(serverLists[position])
        }

    }

    override fun getItemCount(): Int {
        return serverLists.size
    }
}
