// Stand-in for com.soldalio.backstackpressedmanager (not served): a fragment that holds a FragmentAdapter.
package com.soldalio.backstackpressedmanager.api

import com.soldalio.backstackpressedmanager.FragmentAdapter

interface FragmentAdapterProvider {
    var fragmentAdapter: FragmentAdapter
}
