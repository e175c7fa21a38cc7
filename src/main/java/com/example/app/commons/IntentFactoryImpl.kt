/*
 * Builds ACTION_VIEW intents with market scheme URIs that open a store details page.
 */
package com.example.app.commons

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class IntentFactoryImpl(private val context: Context): IntentFactory {
    override fun createShowAlchemyIntent(): Intent {
        // Uses this app's own package name from the context, while the other two intents use fixed
        // package ids.
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
    }

    override fun createShowColorByNumberIntent(): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.soldalio.colorbynumber"))
    }

    override fun createShowGreatAlchemy2Intent(): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.soldalio.greatalchemy2"))
    }
}
