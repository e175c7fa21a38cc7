/*
 * Koin definition that binds the RemoteConfig interface to a new FirebaseRemoteConfig, taking no
 * dependencies from the scope or the parameters.
 */
package com.example.app.di

import com.example.app.configs.FirebaseRemoteConfig
import com.example.app.configs.RemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigDefinition : (Scope, ParametersHolder) -> RemoteConfig {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RemoteConfig {
        return FirebaseRemoteConfig()
    }
}
