/*
 * Shared string keys kept in a companion object, so callers write Constant.X without creating an
 * instance.
 */
package vpn.vpnpro.vpnbrowser.utils

class Constant {

    companion object{
        const val THEME_COLOR = "THEME_COLOR"
        const val THEME_LIGHT_COLOR = "THEME_LIGHT_COLOR"
        const val BROWSER_DATA = "BROWSER_DATA"

        const val SOCIAL_MEDIA = "SOCIAL_MEDIA"
        const val SEARCH_VALUE = "SEARCH_VALUE"

        /**
         * From here on the keys are var, so they are not compile-time constants and any code may
         * reassign them.
         */
        var DARK_MODE_VALUE = "DARK_MODE_VALUE"

        var AdBLOCK = "Adblock"

        var JAVA_SCRIPT_MODE = "JAVA_SCRIPT_MODE"

        var LOAD_IMAGE = "LOAD_IMAGE"

        var VIEWPORT = "VIEWPORT"

        var COOKIES = "COOKIES"

        var BOOLEAN_VALUE = "BOOLEAN_VALUE"

    }
}
