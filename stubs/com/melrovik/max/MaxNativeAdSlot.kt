// Stand-in base for the ad library's MAX native ad slot views below: a frame that no ad ever fills, so it shows nothing.
package com.melrovik.max

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class MaxNativeAdSlot(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * There is no placeholder to animate: the slot holds only what the caller adds.
     */
    fun showShimmer(isShow: Boolean) {}

    fun hideAdsAndShimmer() {}
}
