// Stand-in for Firebase Remote Config, which no registry here serves. The defaults are read for
// real from the XML resource (<defaultsMap><entry><key/><value/></entry>...) or a map; there is
// no server, so fetchAndActivate completes with nothing new and the defaults stand. The typed
// getters read values as Remote Config does: a missing key gives false, 0 or "".
package com.google.firebase.remoteconfig

import android.app.AppGlobals
import com.google.android.gms.tasks.Task
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {
    private val values = ConcurrentHashMap<String, String>()

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = AppGlobals.getInitialApplication().resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) when (parser.name) {
                "key" -> key = parser.nextText().trim()
                "value" -> value = parser.nextText()
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "entry") {
                if (key != null) values[key] = value ?: ""
                key = null
                value = null
            }
        }
        parser.close()
        return Task.done(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Task.done(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Task.done(false)

    fun getString(key: String): String = values[key] ?: ""

    fun getLong(key: String): Long = values[key]?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = values[key]?.trim()?.lowercase() in TRUE_VALUES

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
