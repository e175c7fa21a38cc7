package com.soldalio.trebuchetview.common

import java.util.concurrent.CopyOnWriteArraySet

abstract class BaseObservableView<T> : BaseView(), IObservableView<T> {
    /**
     * A set, so registering the same listener again adds nothing; copy-on-write, so a listener may
     * unregister while the others are being called.
     */
    protected val listeners: MutableSet<T> = CopyOnWriteArraySet()

    override fun registerListener(listener: T) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: T) {
        listeners.remove(listener)
    }
}
