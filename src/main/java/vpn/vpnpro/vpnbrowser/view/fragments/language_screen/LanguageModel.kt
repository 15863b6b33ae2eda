/*
 * Mutable data holder for one language choice, unchecked by default.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.language_screen

import androidx.annotation.Keep

/**
 * Keep stops shrinkers from renaming or removing this class.
 */
@Keep
data class LanguageModel(
    var name: String,
    var shortCode: String,
    var flagUrl: String,
    var isChecked: Boolean=false,
)
