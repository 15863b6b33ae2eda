package vpn.vpnpro.vpnbrowser.model

/**
 * The server list entry lives in data.model; this name lets the callers that import it from model
 * use that same class, so Retrofit, Room copies and saved prefs all share one shape.
 */
typealias Server = vpn.vpnpro.vpnbrowser.data.model.Server
