/*
 * Receives Firebase Cloud Messaging intents, copies a fixed set of string extras into a shared
 * map, and builds a notification from those values when the map is not empty and posting is
 * allowed. handleIntent clears and refills notificationMap, passes the intent to the superclass,
 * and then calls canPostNotification. canPostNotification blocks on a permission check and runs
 * its action only when that check succeeds. showNotificationBody reads the map, completes the app
 * link, picks a pair of numbers from notificationDesign and from whether a feature URL is present,
 * and launches a NotificationTask on a worker dispatcher. The public static wrappers expose the
 * private bodies to code outside the class.
 */
package com.brilaro.adssdk.fcm;

import functions.PostAction;

import checks.Checks;

import notifications.NotificationHolder;
import notifications.NotificationState;
import notifications.ServiceHolder;

import callbacks.ManagerCallback;
import callbacks.ShowNotificationCallable;

import text.StringUtils;

import coroutines.AppDispatchers;
import coroutines.CoroutineLauncher;

import dispatch.WorkerDispatchers;

import messaging.NotificationData;
import messaging.NotificationTask;
import messaging.ServiceCallback;

import logging.LogEntry;
import logging.LogLevel;
import logging.LogTag;

import strings.StringBuilders;

import appenders.Appender;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.annotation.Keep;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import results.ResourcePair;
import results.UnitResult;

import arrays.ArrayUtils;

import runners.BlockingRunner;

@Keep
public class FCMService extends FirebaseMessagingService {
    /**
     * This id is passed to NotificationTask in two argument positions, with channelName between
     * them.
     */
    private final String channelID = "example_channel";
    private final String channelName = "FCM Channel";
    /**
     * Only extras whose key is in this array are copied. Any other extras in the message are
     * ignored.
     */
    private final String[] keysArray = new String[]{"title", "subTitle", "desc", "appLinkUrl", "iconUrl", "featureUrl", "notificationDesign"};
    /**
     * This is instance state shared by handleIntent and handleIntentBody, so each message
     * overwrites the values of the one before. LinkedHashMap keeps the order in which the bundle's
     * keys were visited.
     */
    private final Map<String, String> notificationMap = new LinkedHashMap<>();

    public FCMService() {
        super();
    }

    @Override
    public void handleIntent(Intent intent) {
        LogTag tag = LogTag.FCM;
        try {
            // Each message starts from an empty map, so no value of an earlier message is reused.
            notificationMap.clear();
            // A null intent or an intent without extras leaves the map empty, so the method
            // returns at the emptiness check after the superclass call.
            BaseBundle bundle = intent != null ? intent.getExtras() : null;
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                if (keys != null) {
                    for (String key : keys) {

                        if (ArrayUtils.contains(keysArray, key)) {
                            // Bundle.getString returns null when the stored value is not a String.
                            // Such keys are skipped, but they are still logged with "value:null".
                            String value = bundle.getString(key);
                            if (value != null) {
                                notificationMap.put(key, value);
                            }
                            String msg = "key:" + key + " value:" + value;
                            Checks.checkParam(msg, "msg");
                            CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.io), null,
                                    new LogEntry(LogLevel.DEBUG, tag, null, msg, null), 3);
                        }
                    }
                }
            }
            // The superclass gets the intent whatever extras matched, and it is called only after
            // the map has been filled.
            super.handleIntent(intent);
            String msg = "notification Data is empty:" + this.notificationMap.isEmpty();
            Checks.checkParam(msg, "msg");
            CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.io), null,
                    new LogEntry(LogLevel.DEBUG, tag, null, msg, null), 3);
            // A message that carries none of the listed keys, for example one with only other
            // data, ends here without a notification.
            if (this.notificationMap.isEmpty()) {
                return;
            }
            canPostNotification(new ServiceCallback(this, 1));
        } catch (Exception e) {
            String msg = "exception parsing handle intent:" + e.getMessage();
            Checks.checkParam(msg, "msg");
            CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.io), null,
                    new LogEntry(LogLevel.ERROR, tag, null, msg, null), 3);
        }
    }

    /**
     * Below API 26 this returns true without a check. From API 26 it asks NotificationState about
     * the service's NotificationManager. It is called for every API level below 33.
     */
    private final boolean checkNotificationPermissionBelow13() {
        boolean enabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enabled = NotificationState.areEnabled(new ServiceHolder(this).notificationManager);
        }
        return enabled;
    }

    private final boolean isNotificationPermissionAllowed() {
        // This blocks the calling thread until the result is ready. A null result counts as not
        // allowed.
        Boolean result = (Boolean) BlockingRunner.runBlocking(new ServiceCallback(this, 0));
        return result != null ? result.booleanValue() : false;
    }

    private static final boolean isPermissionAllowedBody(FCMService fcmService) {
        Checks.checkParam(fcmService, "this$0");
        // From API 33, posting needs the POST_NOTIFICATIONS runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return fcmService.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        }
        // Below API 33 there is no runtime permission to check, so the decision rests on whether
        // notifications are enabled.
        return fcmService.checkNotificationPermissionBelow13();
    }

    private final void showNotification(Map<String, String> map) {
        // This blocks until the ShowNotificationCallable built from the map and this service has
        // run.
        BlockingRunner.runBlocking(new ShowNotificationCallable(map, 3, this));
    }

    private final void canPostNotification(PostAction action) {
        // When permission is missing, only a debug line is logged and the action is never run.
        if (isNotificationPermissionAllowed()) {
            action.run();
        } else {
            CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.io), null,
                    new LogEntry(LogLevel.DEBUG, LogTag.FCM, null,
                            "can't post notifications permission not allowed or notifications disabled", null), 3);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is only checked for null. It is neither stored nor sent anywhere here.
        Checks.checkParam(token, "token");
    }

    private static final UnitResult handleIntentBody(FCMService fcmService) {
        Checks.checkParam(fcmService, "this$0");
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.io), null,
                new LogEntry(LogLevel.DEBUG, LogTag.FCM, null, "can post notifications ", null), 3);
        // This reads the shared field, so it sees the map that the current handleIntent call
        // filled.
        fcmService.showNotification(fcmService.notificationMap);
        return UnitResult.INSTANCE;
    }

    private static final UnitResult showNotificationBody(Map data, FCMService fcmService) {
        Checks.checkParam(data, "$data");
        Checks.checkParam(fcmService, "this$0");
        String title = (String) data.get("title");
        String subTitle = (String) data.get("subTitle");
        String desc = (String) data.get("desc");
        String appLinkUrl = (String) data.get("appLinkUrl");
        String iconUrl = (String) data.get("iconUrl");
        String featureUrl = (String) data.get("featureUrl");
        String notificationDesign = (String) data.get("notificationDesign");
        // A link that is not already a Play Store URL is treated as a package id
        if (appLinkUrl != null && appLinkUrl.length() > 0
                && !StringUtils.startsWith(appLinkUrl, "https://play.google.com/store/apps/details?id=")) {
            appLinkUrl = "https://play.google.com/store/apps/details?id=".concat(appLinkUrl);
        }
        NotificationData notificationData = new NotificationData(title, subTitle, desc, appLinkUrl, iconUrl, featureUrl,
                notificationDesign);
        // All seven values, including the completed link, are logged at INFO before any check is
        // made on them.
        StringBuilder builder = StringBuilders.of("title: ", title, " \nsub_title: ", subTitle, " \n body: ");
        Appender.appendAll(builder, desc, " \n appLink: ", appLinkUrl, " \n iconUrl: ");
        Appender.appendAll(builder, iconUrl, " \n featureUrl: ", featureUrl, " \n notificationDesign: ");
        String msg = builder.append(notificationDesign).toString();
        Checks.checkParam(msg, "msg");
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.io), null,
                new LogEntry(LogLevel.INFO, LogTag.FCM, null, msg, null), 3);
        // A notification is attempted only when title or desc is non-empty. Because && binds
        // tighter than ||, either one is enough.
        if (title != null && title.length() != 0 || desc != null && desc.length() != 0) {
            // An empty link stops here, since the rewrite above skips empty strings. A null link
            // is allowed through.
            if (appLinkUrl != null && appLinkUrl.length() == 0) {
                return UnitResult.INSTANCE;
            }
            // Switching on a null String would throw NullPointerException. An empty string instead
            // falls to the default case.
            if (notificationDesign == null) {
                notificationDesign = "";
            }
            // hasFeature is true only for a non-empty featureUrl. It selects the second number of
            // each pair.
            boolean hasFeature = (featureUrl == null ? "" : featureUrl).length() > 0;
            // Collapsed and expanded layouts for the requested design
            ResourcePair layouts = new ResourcePair(2131558462, hasFeature ? 2131558508 : 2131558515);
            // Unknown designs such as "8" or "" keep the pair set before the switch, which matches
            // design "1".
            switch (notificationDesign) {
                case "1":
                    layouts = new ResourcePair(2131558462, hasFeature ? 2131558508 : 2131558515);
                    break;
                case "2":
                    layouts = new ResourcePair(2131558466, hasFeature ? 2131558512 : 2131558517);
                    break;
                case "3":
                    layouts = new ResourcePair(2131558465, hasFeature ? 2131558511 : 2131558516);
                    break;
                case "4":
                    layouts = new ResourcePair(2131558461, hasFeature ? 2131558507 : 2131558514);
                    break;
                case "5":
                    layouts = new ResourcePair(2131558460, hasFeature ? 2131558506 : 2131558513);
                    break;
                case "6":
                    layouts = new ResourcePair(2131558464, hasFeature ? 2131558510 : 2131558516);
                    break;
                case "7":
                    layouts = new ResourcePair(2131558462, hasFeature ? 2131558509 : 2131558515);
                    break;
                default:
                    break;
            }
            // If the service is missing or is not a NotificationManager, the method returns
            // without showing anything.
            Object systemService = fcmService.getSystemService("notification");
            NotificationManager manager;
            if (systemService instanceof NotificationManager) {
                manager = (NotificationManager) systemService;
            } else {
                manager = null;
            }
            if (manager == null) {
                return UnitResult.INSTANCE;
            }
            String channelID = fcmService.channelID;
            String channelName = fcmService.channelName;
            // The first number of the pair is used as the collapsed layout and the second as the
            // expanded one.
            int collapsedLayout = ((Number) layouts.first).intValue();
            int expandedLayout = ((Number) layouts.second).intValue();
            ManagerCallback callback = new ManagerCallback(5, manager);
            Checks.checkParam(channelID, "channelID");
            Checks.checkParam(channelName, "channelName");
            // The task is launched asynchronously, so this method returns before the notification
            // is posted.
            CoroutineLauncher.launch(CoroutineLauncher.scope(WorkerDispatchers.dispatcher), null,
                    new NotificationTask(manager, channelID, channelName, channelID, fcmService, collapsedLayout,
                            notificationData, expandedLayout, callback, null), 3);
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult notifyBody(NotificationManager notificationManager, NotificationHolder notificationHolder) {
        Checks.checkParam(notificationHolder, "it");
        // A fresh random id is used each time, so new notifications do not replace earlier ones
        // unless two ids happen to collide.
        notificationManager.notify(new Random().nextInt(), notificationHolder.build());
        return UnitResult.INSTANCE;
    }

    /**
     * These static wrappers forward to the private bodies unchanged, giving code outside the class
     * a way to call them.
     */
    public static boolean isPermissionAllowedResult(FCMService fcmService) {
        return isPermissionAllowedBody(fcmService);
    }

    public static UnitResult handleIntentResult(FCMService fcmService) {
        return handleIntentBody(fcmService);
    }

    public static UnitResult showNotificationResult(Map map, FCMService fcmService) {
        return showNotificationBody(map, fcmService);
    }

    public static UnitResult notifyResult(NotificationManager notificationManager, NotificationHolder notificationHolder) {
        return notifyBody(notificationManager, notificationHolder);
    }
}
