// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), not served: a plain stand-in
// that sends nothing; activity auto-tracking writes the resumed activities to the log.
package com.yandex.metrica

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

object YandexMetrica {

    private var config: YandexMetricaConfig? = null

    /**
     * Only keeps the config; nothing is sent, unlike AppMetrica, and the auto-tracking below only
     * logs resumed activities once this has run.
     */
    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (config != null) Log.d("YandexMetrica", "resumed ${activity.javaClass.simpleName}")
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
