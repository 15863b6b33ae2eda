/*
 * Non-cancelable dialog with a transparent window. The text defaults to the connecting string; a
 * caller passes another string, such as the disconnecting text, as the second argument.
 */
package vpn.vpnpro.vpnbrowser.view.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.databinding.ConnectingDialogBinding

/**
 * Progress dialog shown while a tunnel is being connected or, with the disconnecting text,
 * stopped.
 */
class ConnectingDialog(
    context: Context,
    private val text: String = context.getString(R.string.connecting_dialog_text)
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = ConnectingDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // text is a val set once per instance, so showing a different message needs a new dialog.
        binding.connectingDialogText.text = text
    }
}
