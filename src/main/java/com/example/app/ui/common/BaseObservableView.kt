/*
 * Makes the trebuchetview BaseObservableView importable from this app package.
 */
package com.example.app.ui.common

typealias BaseObservableView<T> = com.soldalio.trebuchetview.common.BaseObservableView<T>
