/*
 * Builds an AnalyticsCenterImpl and registers a Firebase-backed adapter on it before returning it.
 * Callers therefore always receive a center with that adapter already registered.
 */
package com.example.app.di

import android.content.Context
import com.example.app.analitycs.AnalyticsCenter
import com.example.app.analitycs.AnalyticsCenterImpl
import com.example.app.analitycs.FirebaseAnalyticsAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsCenterDefinition : (Scope, ParametersHolder) -> AnalyticsCenter {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsCenter {
        val analyticsCenter = AnalyticsCenterImpl()
        // Context is resolved by type, not through androidContext(), so a Context binding must
        // exist in the Koin graph.
        val context: Context = scope.get()
        analyticsCenter.registerAnalytics(FirebaseAnalyticsAdapter(context))
        return analyticsCenter
    }
}
