/*
 * Lists the launchable apps and looks up a label and an icon for each package name through the
 * PackageManager. Callers take the names from allInstalledApkInfo and then call getAppName and
 * getAppIconByPackageName for each entry. Both look the package up again, so an app removed in
 * between yields its package name and a null icon instead of an exception.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * Reads the installed apps the launcher shows, for the apps grid.
 */
class ApkInfoExtractor(private val context: Context) {

    /**
     * Package names of the apps with a launcher activity, each once, in the package manager's order.
     */
    val allInstalledApkInfo: List<String>
        get() {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // The query returns one entry per launcher activity, so without distinct an app with
            // two launcher icons would appear twice.
            return context.packageManager.queryIntentActivities(intent, 0)
                .map { it.activityInfo.packageName }
                .distinct()
        }

    /**
     * The app's label, or the package name itself when the package is gone.
     */
    fun getAppName(packageName: String): String {
        val packageManager = context.packageManager
        return try {
            packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }

    /**
     * The app's icon, or null (an empty image) when the package is gone.
     */
    fun getAppIconByPackageName(packageName: String): Drawable? {
        return try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
