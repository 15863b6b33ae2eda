/*
 * Wraps Dexter to request a set of runtime permissions and report the outcome through the caller's
 * lambdas. checkPermission starts the request, and its listener picks the granted or the denied
 * callback. When Android will no longer prompt for a permission, it also opens a dialog leading to
 * this app's system settings page. isPermissionIsGranted is a synchronous check that starts no
 * request.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import vpn.vpnpro.vpnbrowser.R

object PermissionUtils {
    /**
     * Granted and denied are exclusive, but the settings dialog is extra and can follow the denied
     * callback. A Dexter error only logs, so neither callback runs.
     */
    fun checkPermission(
        context: Context,
        permissionArray: Array<String>,
        isPermissionGranted: () -> Unit,
        isPermissionDenied: (() -> Unit)? = null
    ) {

        Dexter.withContext(context)
            .withPermissions(*permissionArray)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null && report.areAllPermissionsGranted()) {
                        isPermissionGranted()
                    } else {
                        isPermissionDenied?.invoke()
                    }
                    // Checked apart from the branch above: with two permissions, one granted and
                    // one permanently denied, the denied callback runs and then the dialog
                    // appears.
                    if (report != null && report.isAnyPermissionPermanentlyDenied()) {
                        showSettingsDialog(context)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues without a custom explanation, so the system prompt is shown again.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener {
                Log.d("TAG", "checkPermission: ${it.name}")
            }
            .check();
    }


    private fun showSettingsDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.need_permission))
        builder.setMessage(context.getString(R.string.app_need_permission))
        builder.setPositiveButton(context.getString(R.string.setting_text)) { dialog, which ->
            dialog.cancel()
            openSettings(context)
        }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
        builder.show()
    }

    private fun openSettings(context: Context) {
        // Opens the app details screen for the URI package:<packageName>.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)

    }

    /**
     * Below API 33 this returns true without asking the system; on API 31, for example, any
     * permission counts as granted.
     */
    fun isPermissionIsGranted(context: Context, permission: String) =
        Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
}
