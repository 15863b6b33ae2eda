// Stand-in for Firebase Analytics' FirebaseAnalytics: its ktx accessor is not served and there is no
// analytics backend here, so each event is written to the log (tag "FirebaseAnalytics").
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    object Param {
        const val ITEM_NAME = "item_name"
    }

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.joinToString { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "event $name {$values}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
