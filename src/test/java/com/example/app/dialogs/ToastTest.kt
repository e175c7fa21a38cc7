/*
 * Posts ShowToast events on the event bus and follows the toast container as the looper clock
 * advances. A new toast replaces the one showing and sits at vertical bias 0.875. A long toast is
 * still shown 2,200 ms after it is posted and gone by 3,200 ms.
 */
package com.example.app.dialogs

import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.app.AppRule
import com.example.app.R
import com.example.app.eventbus.ShowToast
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToastTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun aToastReplacesTheOneShowingAndGoesAway() {
        app.start()
        EventBus.getDefault().post(ShowToast("first"))
        val container = app.activity.findViewById<ViewGroup>(R.id.toast_container)!!
        assertEquals(0.875f, (container.getChildAt(0).layoutParams as ConstraintLayout.LayoutParams).verticalBias)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(listOf("first"), app.toasts())

        EventBus.getDefault().post(ShowToast("second", Toast.LENGTH_LONG))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(listOf("second"), app.toasts())
        // This is 500 plus 1,700 ms after the long toast was posted, so it must still be shown.
        ShadowLooper.idleMainLooper(1700, TimeUnit.MILLISECONDS)
        assertEquals(listOf("second"), app.toasts())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // One more second brings the total to 3,200 ms, and the container is empty.
        assertEquals(0, container.childCount)
    }
}
