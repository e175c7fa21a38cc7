/*
 * Alias for trebuchetview's IObservableView, keeping imports within the app package.
 */
package com.example.app.ui.common

typealias IObservableView<T> = com.soldalio.trebuchetview.common.IObservableView<T>
