/*
 * Builds the Gson instance whose exclusion strategy, applied when both serializing and
 * deserializing, is resolved by type from the Koin scope.
 */
package com.example.app.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GsonDefinition : (Scope, ParametersHolder) -> Gson {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Gson {
        return GsonBuilder()
            .setExclusionStrategies(scope.get())
            .create()
    }
}
