/*
 * Koin factory for a Gson exclusion strategy that skips exactly the fields carrying the Exclude
 * annotation and never skips a whole class.
 */
package com.example.app.di

import com.example.app.data.util.Exclude
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExclusionStrategyDefinition : (Scope, ParametersHolder) -> ExclusionStrategy {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExclusionStrategy {
        return object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Exclude::class.java) != null

            override fun shouldSkipClass(clazz: Class<*>): Boolean = false
        }
    }
}
