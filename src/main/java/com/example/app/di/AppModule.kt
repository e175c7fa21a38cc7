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
 * Declaration order does not set construction order. Koin resolves each definition when it is
 * first requested, so a creator may ask for a type declared further down.
 */
val appModule = module {
    // A single is built once, on first request, and that same instance goes to every consumer for
    // the life of the Koin container.
    single<RemoteConfig>(definition = remoteConfigCreator)

    single<AdUnitIdProvider>(definition = adUnitIdProviderCreator)

    single<RewardedAds>(definition = rewardedAdsCreator)

    single<RequestManager>(definition = requestManagerCreator)

    single<ExclusionStrategy>(definition = exclusionStrategyCreator)

    single<Settings>(definition = settingsCreator)

    single<Gson>(definition = gsonCreator)

    single<TimeProvider>(definition = timeProviderCreator)

    single<TaskScheduler>(definition = taskSchedulerCreator)

    single<UsageCounter>(definition = usageCounterCreator)

    single<Inventory>(definition = inventoryCreator)

    single<FrequencyCapsManager>(definition = frequencyCapsManagerCreator)

    single<DailyResponseProvider>(definition = dailyResponseProviderCreator)

    single<StatusEffect>(definition = statusEffectCreator)

    single<AnalyticsCenter>(definition = analyticsCenterCreator)

    single<BuildTypesPropertiesProvider>(definition = buildTypesPropertiesProviderCreator)

    single<AlarmManagerSystem>(definition = alarmManagerSystemCreator)

    single<NotificationSystem>(definition = notificationSystemCreator)

    single<EventPoster>(definition = eventPosterCreator)

    single<UserPreferences>(definition = userPreferencesCreator)

    // A factory builds a new instance on every injection, so state held in one is never shared
    // between consumers.
    factory<ElementViewFactory>(definition = elementViewFactoryCreator)

    factory<CommonAnimatorFactory>(definition = commonAnimatorFactoryCreator)

    single<ToastCreator>(definition = toastCreatorCreator)

    // Messenger is a factory while ToastCreator above is a single: each request gets a fresh
    // Messenger, but every ToastCreator lookup returns one shared instance.
    factory<Messenger>(definition = messengerCreator)

    factory<InstalledApplicationsRepository>(definition = installedApplicationsRepositoryCreator)

    factory<IntentFactory>(definition = intentFactoryCreator)

    single<Configuration>(definition = configurationCreator)

    factory<Values>(definition = valuesCreator)

    single<FeaturesAvailability>(definition = featuresAvailabilityCreator)
}
