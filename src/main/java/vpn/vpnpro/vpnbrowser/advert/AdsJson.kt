/*
 * Holds a flat set of feature switches, capping numbers, URLs and a header string, read from a
 * JSON object whose keys are given by each @SerializedName rather than by the Kotlin property
 * names. Gson matches keys through those annotations, so renaming a property is harmless but
 * changing an annotation string breaks the mapping. Key styles are mixed, e.g. "valShowBannerMain"
 * beside "val_banner_main", so each key must be copied exactly. Every property is a nullable var,
 * so a Boolean has three states (true, false, null) and callers must pick their own meaning for
 * null. The Int capping values carry no unit or range here.
 */
package vpn.vpnpro.vpnbrowser.advert

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsJson(
    @SerializedName("val_ad_open_app")
    var valAdOpenApp: Boolean? = null,

    @SerializedName("val_ad_fullscreen_splash")
    var valAdFullscreenSplash: Boolean? = null,

    @SerializedName("val_ad_fullscreen_language")
    var valAdFullscreenLanguage: Boolean? = null,

    @SerializedName("val_ad_fullscreen_settings")
    var valAdFullscreenSettings: Boolean? = null,

    @SerializedName("val_ad_fullscreen_connected")
    var valAdFullscreenConnected: Boolean? = null,

    @SerializedName("val_ad_fullscreen_disconnected")
    var valAdFullscreenDisconnected: Boolean? = null,

    @SerializedName("val_ad_fullscreen_free_server")
    var valAdFullscreenFreeServer: Boolean? = null,

    @SerializedName("val_ad_fullscreen_theme")
    var valAdFullscreenTheme: Boolean? = null,

    @SerializedName("val_ad_fullscreen_speed_test")
    var valAdFullscreenSpeedTest: Boolean? = null,


    @SerializedName("val_ad_fullscreen_split_tuneling")
    var valAdFullScreenSplitTuneling: Boolean? = null,

    @SerializedName("val_ad_fullscreen_extra_min")
    var valAdFullscreenExtraMin: Boolean? = null,

    @SerializedName("val_ad_rewarded_extra_min")
    var valAdRewardedExtraMin: Boolean? = null,

    @SerializedName("val_native_main_screen")
    var valNativeMainScreen: Boolean? = null,

    @SerializedName("val_native_choose_server_screen")
    var valNativeChooseServerScreen: Boolean? = null,

    @SerializedName("val_native_theme")
    var valNativeTheme: Boolean? = null,

    @SerializedName("val_native_speed_test")
    var valNativeSpeedTest: Boolean? = null,

    @SerializedName("val_native_privacy")
    var valNativePrivacy: Boolean? = null,

    @SerializedName("val_native_welcome_screen")
    var valNativeWelcomeScreen: Boolean? = null,

    @SerializedName("val_ad_native_language")
    var valAdNativeLanguage: Boolean? = null,

    @SerializedName("val_consent_form_show")
    var valConsentFormShow: Boolean? = null,

    @SerializedName("val_banner_main")
    var valBannerMain: Boolean? = null,

    @SerializedName("val_ad_banner_main_ab_testing")
    var valAdBannerMainAbTesting: Boolean? = null,

    @SerializedName("valShowBannerMain")
    var valShowBannerMain: Boolean? = null,

    @SerializedName("should_privacy_screen_show")
    var shouldPrivacyScreenShow: Boolean? = true,

    @SerializedName("valShowOpenAppSplash")
    var valShowOpenAppSplash: Boolean? = null,

    @SerializedName("val_open_app_splash")
    var valOpenAppSplash: Boolean? = null,

    @SerializedName("val_banner_splash")
    var valBannerSplash: Boolean? = null,

    @SerializedName("val_show_app_moving_dialog")
    var valShowAppMovingDialog: Boolean? = null,

    @SerializedName("val_show_app_moving_dialog_link")
    var valShowAppMovingDialogLink: String? = null,

    @SerializedName("val_ad_fullscreen_exit")
    var valAdFullscreenExit: Boolean? = null,

    @SerializedName("doesShowGetStartedButtonAtSplash")
    var does_ShowGetStartedButtonAtSplash: Boolean? = null,

    @SerializedName("doesShowTickOnLanguage")
    var does_ShowTickOnLanguage: Boolean? = null,

    @SerializedName("val_native_splash")
    var val_native_splashs: Boolean? = null,

    @SerializedName("doesShowMediaAtHome")
    var does_ShowMediaAtHome: Boolean? = null,

    @SerializedName("val_ad_fullscreen_exit_capping")
    var valAdFullscreenExitCapping: Int? = null,

    @SerializedName("val_fullscreen_ad_connect_capping")
    var valAdFullscreenConnectCapping: Int? = null,

    @SerializedName("val_fullscreen_ad_extra_time_capping")
    var valAdFullscreenExtraTimeCapping: Int? = null,

    @SerializedName("val_ad_app_open_add_capping")
    var valAdAppOpenAddCapping: Int? = null,

    @SerializedName("val_ad_capping_btw_open_app_and_Inter")
    var valAdCappingBtwOpenAppAndInter: Int? = null,

    @SerializedName("val_ad_capping_btw_inter_to_inter")
    var valAdCappingBtwInterToInter: Int? = null,

    @SerializedName("val_ad_rewarded_ad_timeout")
    var valAdRewardedAdTimeout: Int? = null,

    @SerializedName("vpn_server_base_url")
    var vpnServerBaseUrl: String? = null,

    @SerializedName("val_disable_native_request_on_fail")
    var valDisableMainNativeRequestOnFail: Boolean? = null,

    @SerializedName("load_balance_api_base_url")
    var loadBalanceApiBaseUrl: String? = null,

    @SerializedName("load_balance_api_base_header")
    var loadBalanceApiBaseHeader: String? = null
)
