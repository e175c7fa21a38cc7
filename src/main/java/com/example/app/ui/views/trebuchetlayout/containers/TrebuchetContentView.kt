/*
 * Combines the ViewGroup-rooted view contract with touch handling for content views.
 */
package com.example.app.ui.views.trebuchetlayout.containers

import com.example.app.ui.views.trebuchetlayout.Touchable

interface TrebuchetContentView : IViewGroup, Touchable
