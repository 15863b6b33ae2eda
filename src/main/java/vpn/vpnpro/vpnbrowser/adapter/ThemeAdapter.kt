/*
 * Binds one ThemsProductBinding per position from two parallel colour lists. A tap on a tile goes
 * back through ApplyTheme with both models of that position.
 */
package vpn.vpnpro.vpnbrowser.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vpn.vpnpro.vpnbrowser.databinding.ThemsProductBinding
import vpn.vpnpro.vpnbrowser.model.ThemesModel

/**
 * One tile per theme: rlcolor shows the theme colour and rlcolor1 its light colour. The two lists
 * pair up by index, so lightColors needs at least as many entries as colors.
 */
class ThemeAdapter(
    private val mCtx: Context,
    private val applyTheme: ApplyTheme,
    private val colors: List<ThemesModel>,
    private val lightColors: List<ThemesModel>
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    /**
     * Supplied by the caller; it receives the theme model and its paired light model for the
     * tapped tile.
     */
    interface ApplyTheme {
        fun onApply(themesModel: ThemesModel, lightColorModel: ThemesModel)
    }

    class ThemeViewHolder(val binding: ThemsProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself; the parent is
         * passed only for layout params.
         */
        return ThemeViewHolder(ThemsProductBinding.inflate(LayoutInflater.from(mCtx), parent, false))
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val color = colors[position]
        val lightColor = lightColors[position]
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a colour name and throws
        // IllegalArgumentException for any other string.
        holder.binding.rlcolor.setCardBackgroundColor(Color.parseColor(color.color))
        holder.binding.rlcolor1.setCardBackgroundColor(Color.parseColor(lightColor.color))
        // The click captures this position's two models, and a rebind replaces the listener.
        holder.itemView.setOnClickListener {
            applyTheme.onApply(color, lightColor)
        }
    }

    override fun getItemCount(): Int {
        // Only colors sets the count, so extra lightColors entries are never shown.
        return colors.size
    }
}
