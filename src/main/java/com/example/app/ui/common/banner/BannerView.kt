/*
 * A banner ad: a view to attach and a call that loads it.
 */
package com.example.app.ui.common.banner

import android.view.View

interface BannerView {
    val rootView: View

    fun loadAd()
}
