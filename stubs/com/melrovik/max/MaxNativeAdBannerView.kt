// Stands in for the ad library's MaxNativeAdBannerView: the small MAX native ad slot, which stays empty.
package com.melrovik.max

import android.content.Context
import android.util.AttributeSet

class MaxNativeAdBannerView(context: Context, attrs: AttributeSet?) : MaxNativeAdSlot(context, attrs)
