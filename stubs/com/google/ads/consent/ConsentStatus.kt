// Stand-in for the ads consent SDK's ConsentStatus (Google's consent library is not served).
package com.google.ads.consent

enum class ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
