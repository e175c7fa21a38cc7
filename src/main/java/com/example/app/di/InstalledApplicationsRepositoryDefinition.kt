/*
 * Koin factory that supplies the InstalledApplicationsRepository interface with its
 * implementation, built on the Android context registered with Koin at startup; androidContext
 * throws if Koin was started without one.
 */
package com.example.app.di

import com.example.app.data.repos.installedapplications.InstalledApplicationsRepository
import com.example.app.data.repos.installedapplications.InstalledApplicationsRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InstalledApplicationsRepositoryDefinition :
    (Scope, ParametersHolder) -> InstalledApplicationsRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InstalledApplicationsRepository {
        return InstalledApplicationsRepositoryImpl(scope.androidContext())
    }
}
