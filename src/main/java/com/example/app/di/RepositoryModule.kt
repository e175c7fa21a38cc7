/*
 * Registers the app's repositories and data sources as Koin singletons, each built once on first
 * request and then shared. Constructor arguments come from get(), which resolves them from the
 * same graph, so declaration order inside the module does not matter. The Gson-backed data sources
 * feed the reaction repositories, which feed the element repositories and finally
 * UndiscoveredAvailableRepositoryImpl.
 */
package com.example.app.di

import com.example.app.data.ReactionsDataSource
import com.example.app.data.common.Saver
import com.example.app.data.discovered.datasources.UserDataSource
import com.example.app.data.repos.CheatedElementsRepository
import com.example.app.data.repos.DiscoveredElementRepository
import com.example.app.data.repos.DiscoveredReactionRepository
import com.example.app.data.repos.ElementsRepository
import com.example.app.data.repos.ReactionsRepository
import com.example.app.data.repos.UndiscoveredAvailableRepository
import com.example.app.data.repos.UndiscoveredAvailableRepositoryImpl
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val repositoryModule = module {

    /**
     * Provides Repositories
     */


    single<ElementsRepository> {
        // Needs ReactionsRepository, so creating this first also creates ReactionsDataSource.
        ElementsRepository(
            context = androidContext(),
            gson = get(),
            reactionsRepository = get()
        )
    }

    single<ReactionsRepository> {
        ReactionsRepository(reactionsDataSource = get())
    }

    single<DiscoveredElementRepository> {
        // Receives CheatedElementsRepository only after its restore has run during that
        // singleton's creation.
        DiscoveredElementRepository(
            discoveredReactionRepository = get(),
            cheatedElementsRepository = get(),
            reactionsRepository = get(),
            elementsRepository = get()
        )
    }

    single<DiscoveredReactionRepository> {
        DiscoveredReactionRepository(context = androidContext(), userDataSource = get())
    }

    single <CheatedElementsRepository> {
        // Koin matches bindings by class, not by type arguments, so the name qualifier picks which
        // Saver is used here.
        val preferencesStorage =
            get<Saver<Set<Int>>>(named("ElementsAcquiredOtherwiseRepository"))
        CheatedElementsRepository(preferencesStorage).apply {
            // Load the saved state before the repository is handed out
            restore()
        }
    }

    single<UndiscoveredAvailableRepository> {
        // Bound only under the interface type, so callers must request
        // UndiscoveredAvailableRepository rather than the Impl class.
        UndiscoveredAvailableRepositoryImpl(
            discoveredElementRepository = get<DiscoveredElementRepository>(),
            reactionsRepository = get<ReactionsRepository>(),
            elementsRepository =  get<ElementsRepository>(),
            discoveredReactionRepository =  get<DiscoveredReactionRepository>()
        )

    }


    /**
     * Provides Data Sources
     */
    single<ReactionsDataSource> {
        ReactionsDataSource(
            context = androidContext(),
            gson = get()
        )
    }

    single<UserDataSource> {
        // Its only consumer in this module is DiscoveredReactionRepository.
        UserDataSource (
            context = androidContext(),
            gson = get()
        )

    }


}
