/*
 * Koin factory building FeaturesAvailability around one dependency that the calling scope resolves
 * by its type.
 */
package com.example.app.di

import com.example.app.billings.FeaturesAvailability
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeaturesAvailabilityDefinition : (Scope, ParametersHolder) -> FeaturesAvailability {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeaturesAvailability {
        return FeaturesAvailability(scope.get())
    }
}
