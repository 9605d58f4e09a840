// Stand-in for Google Mobile Ads, which no registry here serves: there is no ad network, so the
// banner stays a blank strip. Only the members that renkBulucu calls are here.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

object MobileAds {

    fun initialize(context: Context, listener: () -> Unit) {
        listener()
    }
}

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError

/**
 * The banner: a plain View that layouts inflate. loadAd has no network to ask, so nothing shows.
 */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var adUnitId: String? = null

    fun loadAd(adRequest: AdRequest) {
    }
}
