// Replacement for the unavailable device-casting SDK: the capability of changing the TV's channel.
package com.telrivik.castscreenv2.ui.sdk.service.capability;

import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
