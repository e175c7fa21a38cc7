/*
 * Koin factory binding the Settings interface to SettingsImpl, built from the Android context
 * passed to Koin at startup.
 */
package com.example.app.di

import com.example.app.ui.settings.Settings
import com.example.app.ui.settings.SettingsImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsDefinition : (Scope, ParametersHolder) -> Settings {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Settings {
        return SettingsImpl(scope.androidContext())
    }
}
