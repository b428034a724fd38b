// Stands in for the ad library's MaxNativeAdLargeView: the large MAX native ad slot, which stays empty.
package com.melrovik.max

import android.content.Context
import android.util.AttributeSet

class MaxNativeAdLargeView(context: Context, attrs: AttributeSet?) : MaxNativeAdSlot(context, attrs)
