/*
 * Koin factory creating a new TimeProvider on each call, using nothing from the scope or
 * parameters.
 */
package com.example.app.di

import com.example.app.utility.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TimeProviderDefinition : (Scope, ParametersHolder) -> TimeProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TimeProvider {
        return TimeProvider()
    }
}
