/*
 * Registers the billing objects with Koin as singletons, each bound to its interface type. Every
 * get() is resolved by the type of the matching constructor parameter when that singleton is first
 * requested, so the order of declarations does not matter.
 */
package com.example.app.di

import com.example.app.billings.AppSkuProvider
import com.example.app.billings.BillingRepository
import com.example.app.billings.BillingRepositoryImpl
import com.example.app.billings.NativeKeyProvider
import com.soldalio.billing.BillingManager
import com.soldalio.billing.KeyProvider
import com.soldalio.billing.ProductIdProvider
import com.soldalio.billing.PurchaseValidator
import com.soldalio.billing.impl.DefaultBillingManager
import com.soldalio.billing.impl.DefaultPurchaseValidator
import com.soldalio.billing.impl.PlayStoreDataSource
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val billingModule = module {
    single<ProductIdProvider> { AppSkuProvider() }
    single<KeyProvider> { NativeKeyProvider() }

    single<PurchaseValidator> { DefaultPurchaseValidator(get()) }

    // androidApplication() only resolves if Koin was started with androidContext.
    single<PlayStoreDataSource> {
        PlayStoreDataSource(
            androidApplication(),
            get(),
            get()
        )
    }

    single<BillingManager> { DefaultBillingManager(get()) }

    // BillingRepositoryImpl receives no injected arguments here.
    single<BillingRepository> { BillingRepositoryImpl() }
}
