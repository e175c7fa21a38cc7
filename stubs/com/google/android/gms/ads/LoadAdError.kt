// Stand-in for Google Mobile Ads' LoadAdError (ad services are not rebuilt).
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String) : AdError(code, message)
