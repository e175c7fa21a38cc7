package com.example.app.di

import org.koin.dsl.module

/**
 * single entries are created once per Koin container; factory entries build a new instance on
 * every lookup. The lambda's it holds the call's parameters.
 */
val appModule = module {

    single { RemoteConfigDefinition(this, it) }

    single { AdUnitIdProviderDefinition(this, it) }

    single { UsageCounterDefinition(this, it) }

    single { InventoryDefinition(this, it) }

    single { FrequencyCapsManagerDefinition(this, it) }

    single { DailyResponseProviderDefinition(this, it) }

    single { StatusEffectDefinition(this, it) }

    single { AnalyticsCenterDefinition(this, it) }

    single { BuildTypesPropertiesProviderDefinition(this, it) }

    single { AlarmManagerSystemDefinition(this, it) }

    single { NotificationSystemDefinition(this, it) }

    single { EventPosterDefinition(this, it) }

    single { UserPreferencesDefinition(this, it) }

    // A new ElementViewFactory on every injection, not shared between consumers.
    factory { ElementViewFactoryDefinition(this, it) }

    factory { CommonAnimatorFactoryDefinition(this, it) }

    single { ToastCreatorDefinition(this, it) }

    // Each Messenger is new, but all wrap the one shared ToastCreator.
    factory { MessengerDefinition(this, it) }

}
