/*
 * Koin definition that builds an AlarmManagerSystem from the Android context and a
 * BuildTypesPropertiesProvider resolved from the same scope.
 */
package com.example.app.di

import com.example.app.notification.AlarmManagerSystem
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlarmManagerSystemDefinition : (Scope, ParametersHolder) -> AlarmManagerSystem {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AlarmManagerSystem {
        // Resolution throws if Koin was started without an Android context, or if no
        // BuildTypesPropertiesProvider is bound.
        return AlarmManagerSystem(
            context = scope.androidContext(),
            buildTypesPropertiesProvider = scope.get()
        )
    }
}
