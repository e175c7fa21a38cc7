/*
 * Koin definition that constructs UserPreferences directly from the Android context registered
 * with Koin, not from any other binding in the scope.
 */
package com.example.app.di

import com.example.app.persistence.UserPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserPreferencesDefinition : (Scope, ParametersHolder) -> UserPreferences {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserPreferences {
        return UserPreferences(scope.androidContext())
    }
}
