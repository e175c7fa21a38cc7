/*
 * Implements EventPoster by handing every event to the default greenrobot EventBus instance.
 */
package com.example.app.viewmodel

import com.example.app.utility.viewmodel.EventPoster
import org.greenrobot.eventbus.EventBus

class EventBusEventPoster : EventPoster {
    override fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
