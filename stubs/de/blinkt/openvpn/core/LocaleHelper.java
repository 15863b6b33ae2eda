/*
 * Stand-in for the OpenVPN library's LocaleHelper: the library is not served. The app has no language
 * setting of its own, so the desired locale is the one the device's configuration gives; the helper keeps
 * Java's default locale and the app's resources in step with it.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public class LocaleHelper {
    private static Locale desiredLocale;

    public static void setDesiredLocale(Context context) {
        desiredLocale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        if (desiredLocale != null) Locale.setDefault(desiredLocale);
    }

    /** base itself until a locale is set, else a context whose resources use the desired locale. */
    public static Context updateResources(Context base) {
        if (desiredLocale == null) return base;
        Configuration conf = new Configuration(base.getResources().getConfiguration());
        conf.setLocale(desiredLocale);
        return base.createConfigurationContext(conf);
    }

    /** After a configuration change the device's (possibly new) locale becomes the desired one. */
    @SuppressWarnings("deprecation")
    public static void onConfigurationChange(Context context) {
        setDesiredLocale(context);
        if (desiredLocale == null) return;
        Resources res = context.getResources();
        Configuration conf = new Configuration(res.getConfiguration());
        conf.setLocale(desiredLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
