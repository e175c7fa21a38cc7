// Stand-in for com.soldalio.backstackpressedmanager (not served): an activity that holds an ActivityAdapter.
package com.soldalio.backstackpressedmanager.api

import com.soldalio.backstackpressedmanager.ActivityAdapter

interface ActivityAdapterProvider {
    val activityAdapter: ActivityAdapter
}
