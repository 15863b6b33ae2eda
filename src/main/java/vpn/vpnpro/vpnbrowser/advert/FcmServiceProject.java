/*
 * Firebase Cloud Messaging service whose two overrides pass each incoming message and each new
 * token straight to the parent service, adding nothing of their own.
 */
package vpn.vpnpro.vpnbrowser.advert;

import com.google.firebase.messaging.RemoteMessage;
import com.brilaro.adssdk.fcm.FCMService;

public final class FcmServiceProject extends FCMService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
    }
}
