/*
 * Registers the app's dependencies with Koin so other code can obtain them by type through get or
 * inject. Each binding pairs a declared type with a named definition that builds the instance. A
 * single binding hands out one shared instance per Koin container, built when it is first
 * requested. A factory binding builds a new instance on every lookup. Bindings take effect only
 * after this module is loaded into a started Koin application.
 */
package com.example.app.di

import com.bumptech.glide.RequestManager
import com.example.app.ads.AdUnitIdProvider
import com.example.app.ads.RewardedAds
import com.example.app.analitycs.AnalyticsCenter
import com.example.app.billings.FeaturesAvailability
import com.example.app.commons.IntentFactory
import com.example.app.configs.Configuration
import com.example.app.configs.RemoteConfig
import com.example.app.data.repos.installedapplications.InstalledApplicationsRepository
import com.example.app.notification.AlarmManagerSystem
import com.example.app.notification.BuildTypesPropertiesProvider
import com.example.app.notification.NotificationSystem
import com.example.app.persistence.DailyResponseProvider
import com.example.app.persistence.FrequencyCapsManager
import com.example.app.persistence.Inventory
import com.example.app.persistence.StatusEffect
import com.example.app.persistence.TaskScheduler
import com.example.app.persistence.UsageCounter
import com.example.app.persistence.UserPreferences
import com.example.app.ui.common.messager.Messenger
import com.example.app.ui.common.messager.ToastCreator
import com.example.app.ui.settings.Settings
import com.example.app.ui.views.workspace.impl.ElementViewFactory
import com.example.app.utility.CommonAnimatorFactory
import com.example.app.utility.TimeProvider
import com.example.app.utility.resources.Values
import com.example.app.utility.viewmodel.EventPoster
import com.google.gson.ExclusionStrategy
import com.google.gson.Gson
import org.koin.dsl.module

/**
 * Callers look up each binding by the type argument in angle brackets, not by whatever type the
 * definition returns. Each definition must therefore produce an instance of its declared type.
 */
val appModule = module {
    single<RemoteConfig>(definition = RemoteConfigDefinition)

    single<AdUnitIdProvider>(definition = AdUnitIdProviderDefinition)

    single<RewardedAds>(definition = RewardedAdsDefinition)

    single<RequestManager>(definition = RequestManagerDefinition)

    single<ExclusionStrategy>(definition = ExclusionStrategyDefinition)

    single<Settings>(definition = SettingsDefinition)

    single<Gson>(definition = GsonDefinition)

    single<TimeProvider>(definition = TimeProviderDefinition)

    single<TaskScheduler>(definition = TaskSchedulerDefinition)

    single<UsageCounter>(definition = UsageCounterDefinition)

    single<Inventory>(definition = InventoryDefinition)

    single<FrequencyCapsManager>(definition = FrequencyCapsManagerDefinition)

    single<DailyResponseProvider>(definition = DailyResponseProviderDefinition)

    single<StatusEffect>(definition = StatusEffectDefinition)

    single<AnalyticsCenter>(definition = AnalyticsCenterDefinition)

    single<BuildTypesPropertiesProvider>(definition = BuildTypesPropertiesProviderDefinition)

    single<AlarmManagerSystem>(definition = AlarmManagerSystemDefinition)

    single<NotificationSystem>(definition = NotificationSystemDefinition)

    single<EventPoster>(definition = EventPosterDefinition)

    single<UserPreferences>(definition = UserPreferencesDefinition)

    // Because this is a factory, two calls to get for ElementViewFactory return different objects,
    // so no state set on one is visible through another. The same holds for the other factory
    // bindings below, unlike singles such as ToastCreator, whose one instance is shared by every
    // caller.
    factory<ElementViewFactory>(definition = ElementViewFactoryDefinition)

    factory<CommonAnimatorFactory>(definition = CommonAnimatorFactoryDefinition)

    single<ToastCreator>(definition = ToastCreatorDefinition)

    factory<Messenger>(definition = MessengerDefinition)

    factory<InstalledApplicationsRepository>(definition = InstalledApplicationsRepositoryDefinition)

    factory<IntentFactory>(definition = IntentFactoryDefinition)

    single<Configuration>(definition = ConfigurationDefinition)

    factory<Values>(definition = ValuesDefinition)

    single<FeaturesAvailability>(definition = FeaturesAvailabilityDefinition)
}
