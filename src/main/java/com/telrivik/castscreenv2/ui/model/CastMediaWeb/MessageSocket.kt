package com.telrivik.castscreenv2.ui.model.CastMediaWeb

/**
 * EventBus event for a text the receiver page sent that is not a state report, e.g.
 * "Web_browser_cast" when the page connects.
 */
class MessageSocket(val mss: String)
