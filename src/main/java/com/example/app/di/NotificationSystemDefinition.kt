/*
 * Koin definition that builds a NotificationSystem from the Android context registered with Koin.
 * Resolution throws if Koin was started without an Android context.
 */
package com.example.app.di

import com.example.app.notification.NotificationSystem
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationSystemDefinition : (Scope, ParametersHolder) -> NotificationSystem {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationSystem {
        return NotificationSystem(context = scope.androidContext())
    }
}
