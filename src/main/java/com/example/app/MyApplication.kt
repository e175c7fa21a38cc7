/*
 * Sets up the application process: it turns on multidex, starts Koin with five modules, and then
 * uses injected components. Those components register frequency caps for three resource ids,
 * create the "default" notification channel and set a timing rule for the rating-dialog id. The
 * injected fields resolve lazily, so they work only after startKoin has run in onCreate.
 */
package com.example.app

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.multidex.MultiDex
import com.example.app.di.appModule
import com.example.app.di.billingModule
import com.example.app.di.repositoryModule
import com.example.app.di.saverModule
import com.example.app.di.viewModelModule
import com.example.app.notification.BuildTypesPropertiesProvider
import com.example.app.notification.NotificationSystem
import com.example.app.persistence.FrequencyCapsManager
import com.example.app.persistence.StatusEffect
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MyApplication : Application() {
    /**
     * Each field is a lazy Koin lookup. Reading one before startKoin would fail, because no
     * container exists yet.
     */
    private val statsEffect: StatusEffect by inject()
    private val frequencyCapsManager: FrequencyCapsManager by inject()
    private val buildTypesPropertiesProvider: BuildTypesPropertiesProvider by inject()
    private val notificationSystem: NotificationSystem by inject()
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so classes kept in secondary dex files can load before
        // anything else touches them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger(level = Level.ERROR)
            androidContext(this@MyApplication)
            modules(
                listOf(
                    appModule,
                    viewModelModule,
                    saverModule,
                    repositoryModule,
                    billingModule,
                )
            )
        }
        // The second argument comes from the build-type provider, not from a constant.
        frequencyCapsManager.addFrequencyCap(
            R.id.rc_push_notification,
            FrequencyCapsManager.FrequencyCap(1, buildTypesPropertiesProvider.getNotificationPublisherInterval())
        )
        // Long.MAX_VALUE is the largest Long, so no elapsed time can exceed this value.
        frequencyCapsManager.addFrequencyCap(
            R.id.rc_first_guide,
            FrequencyCapsManager.FrequencyCap(1, Long.MAX_VALUE)
        )
        notificationSystem.createNotificationChannel(
            "default",
            NotificationManager.IMPORTANCE_HIGH,
            ""
        )
        // 84 days is 84 × 86,400,000 = 7,257,600,000 milliseconds.
        frequencyCapsManager.addFrequencyCap(
            R.id.request_show_like_dialog,
            FrequencyCapsManager.FrequencyCap(
                1,
                TimeUnit.DAYS.toMillis(84)
            )
        )
        // 3 days is 259,200,000 milliseconds.
        statsEffect.setRule(R.id.asleep_show_rating_dialog, TimeUnit.DAYS.toMillis(3))
    }

    /**
     * The two times are equal when the package has not been updated since it was installed. Each
     * side queries the package manager separately.
     */
    private fun isFirstInstall(): Boolean {
        return packageManager.getPackageInfo(packageName, 0).firstInstallTime == packageManager.getPackageInfo(
            packageName,
            0
        ).lastUpdateTime
    }

    private fun isInstallFromUpdate(): Boolean {
        return packageManager.getPackageInfo(packageName, 0).firstInstallTime != packageManager.getPackageInfo(
            packageName,
            0
        ).lastUpdateTime
    }
}
