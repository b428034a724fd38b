package com.telrivik.castscreenv2.ui.fragment

/**
 * Outcome of the last media command sent to the TV, e.g. (true, 200, "VideoLaunched").
 */
class TestResponseObject(var isSuccess: Boolean = false, var httpCode: Int = 0, var message: String? = null)
