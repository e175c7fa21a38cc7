/*
 * Koin factory binding IntentFactory to IntentFactoryImpl, constructed with the Android context
 * that was registered when Koin started.
 */
package com.example.app.di

import com.example.app.commons.IntentFactory
import com.example.app.commons.IntentFactoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IntentFactoryDefinition : (Scope, ParametersHolder) -> IntentFactory {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IntentFactory {
        return IntentFactoryImpl(scope.androidContext())
    }
}
