/*
 * Exposes the device id strings that are to be treated as test devices.
 */
package com.example.app.ads

interface TestDeviceIdsProvider {
    val testDeviceIds: List<String>
}
