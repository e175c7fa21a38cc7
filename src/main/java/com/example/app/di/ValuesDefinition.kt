/*
 * Koin factory binding Values to ValuesImpl, which reads resources through the Android context
 * registered with Koin at startup.
 */
package com.example.app.di

import com.example.app.utility.resources.Values
import com.example.app.utility.resources.ValuesImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValuesDefinition : (Scope, ParametersHolder) -> Values {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Values {
        return ValuesImpl(scope.androidContext())
    }
}
