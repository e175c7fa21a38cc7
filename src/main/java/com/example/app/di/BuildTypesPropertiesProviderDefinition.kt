/*
 * Koin definition that returns a new BuildTypesPropertiesProvider with no dependencies;
 * AlarmManagerSystemDefinition resolves this type from the scope.
 */
package com.example.app.di

import com.example.app.notification.BuildTypesPropertiesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BuildTypesPropertiesProviderDefinition :
    (Scope, ParametersHolder) -> BuildTypesPropertiesProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BuildTypesPropertiesProvider {
        return BuildTypesPropertiesProvider()
    }
}
