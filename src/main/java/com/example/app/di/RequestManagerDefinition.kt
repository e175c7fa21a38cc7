/*
 * Supplies a Glide RequestManager for the Android context registered with Koin; Glide scopes the
 * requests it starts to that context's lifecycle.
 */
package com.example.app.di

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestManagerDefinition : (Scope, ParametersHolder) -> RequestManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RequestManager {
        return Glide.with(scope.androidContext())
    }
}
