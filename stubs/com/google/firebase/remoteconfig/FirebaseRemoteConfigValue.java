// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config is not served): one
// active value, as the string the defaults gave.
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FirebaseRemoteConfigValue {
    private static final List<String> TRUE = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static final List<String> FALSE = Arrays.asList("0", "false", "f", "no", "n", "off", "");

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    /** A key without a value reads false; text that is neither true nor false is an error. */
    public boolean asBoolean() {
        if (value == null) {
            return false;
        }
        // Surrounding spaces are not trimmed here, so " yes " throws, unlike Firebase, which trims
        // the text before matching it.
        String v = value.toLowerCase(Locale.ROOT);
        if (TRUE.contains(v)) {
            return true;
        }
        if (FALSE.contains(v)) {
            return false;
        }
        throw new IllegalArgumentException("[" + value + "] cannot be converted to a boolean");
    }
}
