// Replacement for the unavailable device-casting SDK: the capability of turning the TV off.
package com.telrivik.castscreenv2.ui.sdk.service.capability;

import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;

public interface PowerControl {
    void powerOff(ResponseListener<Object> listener);
}
