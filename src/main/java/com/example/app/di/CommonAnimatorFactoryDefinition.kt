/*
 * Koin definition that builds a new CommonAnimatorFactory on each invocation and needs nothing
 * from the scope or the parameters.
 */
package com.example.app.di

import com.example.app.utility.CommonAnimatorFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonAnimatorFactoryDefinition : (Scope, ParametersHolder) -> CommonAnimatorFactory {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommonAnimatorFactory {
        return CommonAnimatorFactory()
    }
}
