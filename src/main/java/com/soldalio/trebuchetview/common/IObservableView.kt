/*
 * Extends IView with registering and unregistering listeners of type T.
 */
package com.soldalio.trebuchetview.common

interface IObservableView <in T> : IView {
    fun registerListener(listener:T)
    fun unregisterListener(listener: T)
}
