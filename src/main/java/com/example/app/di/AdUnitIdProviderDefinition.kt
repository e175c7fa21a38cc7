/*
 * Koin definition that builds a new AdMobAdUnitProvider on each invocation and uses neither the
 * scope nor the passed parameters.
 */
package com.example.app.di

import com.example.app.ads.AdUnitIdProvider
import com.example.app.ads.impl.AdMobAdUnitProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdUnitIdProviderDefinition : (Scope, ParametersHolder) -> AdUnitIdProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AdUnitIdProvider {
        return AdMobAdUnitProvider()
    }
}
