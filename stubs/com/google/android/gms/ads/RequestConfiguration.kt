// Stand-in for Google Mobile Ads' RequestConfiguration (ad services are not rebuilt).
package com.google.android.gms.ads

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {

    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(testDeviceIds: List<String>) = apply { this.testDeviceIds = testDeviceIds.toList() }

        fun build() = RequestConfiguration(testDeviceIds)
    }
}
