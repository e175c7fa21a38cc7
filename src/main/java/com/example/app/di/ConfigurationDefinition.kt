/*
 * Koin factory function that returns a ProductionConfiguration, whose one constructor argument is
 * resolved by type from the calling scope.
 */
package com.example.app.di

import com.example.app.configs.Configuration
import com.example.app.configs.ProductionConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigurationDefinition : (Scope, ParametersHolder) -> Configuration {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Configuration {
        return ProductionConfiguration(scope.get())
    }
}
