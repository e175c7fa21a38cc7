/*
 * Registers view model constructors with Koin so that callers can ask the container for them
 * instead of building them. Each get() resolves one constructor argument by its parameter type
 * from definitions registered in other modules. The module must be loaded together with those
 * modules, and androidApplication() and androidContext() only work after the app registers its
 * Android context when Koin starts.
 */
package com.example.app.di

import com.example.app.billings.BillingViewModel
import com.example.app.ui.MainActivityViewModel
import com.example.app.ui.common.viewmodels.InventoryViewModel
import com.example.app.ui.dialogs.crazywheel.WheelOfHintsViewModel
import com.example.app.ui.encyclopedia.EncyclopediaViewModel
import com.example.app.ui.game.ElementsCatalogViewModel
import com.example.app.ui.game.GameFragmentViewModel
import com.example.app.ui.game.WorkspaceViewModel
import com.example.app.ui.main.MainFragmentViewModel
import com.example.app.ui.possiblelements.PossibleElementsViewModel
import com.example.app.ui.settings.SettingsViewModel
import com.example.app.ui.shop.ShopViewModel
import com.example.app.ui.splash.SplashFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val viewModelModule: Module = module {
  // A factory builds a new instance on every request, so no view model state is shared between
  // callers.
  factory { BillingViewModel(get(), get(), get(), get()) }
  factory { SettingsViewModel(androidApplication(), get(), get(), get(), get()) }
  factory { WheelOfHintsViewModel() }
  factory { MainActivityViewModel(androidApplication(), get(), get(), get(), get(), get(), get())}
  factory { MainFragmentViewModel(get(), get(), get()) }
  factory { GameFragmentViewModel(androidApplication(), get(), get(), get()) }
  // The workspace_state qualifier picks one definition among several possible candidates of the
  // same type.
  factory { WorkspaceViewModel(androidApplication(), get(named("workspace_state"))) }
  factory { ElementsCatalogViewModel(androidContext(), get(), get(), get(), get()) }
  factory { EncyclopediaViewModel(get(), get()) }
  factory { PossibleElementsViewModel(get(), get(), get(), get(), get(), get()) }
  factory { SplashFragmentViewModel(get()) }
  factory { InventoryViewModel(get()) }
  factory { ShopViewModel(androidApplication(), get()) }
}
