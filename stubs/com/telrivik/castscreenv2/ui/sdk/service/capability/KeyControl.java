// Replacement for the unavailable device-casting SDK: the capability of pressing the remote's keys.
package com.telrivik.castscreenv2.ui.sdk.service.capability;

import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;

public interface KeyControl {
    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);

    enum KeyCode { NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9, DASH, ENTER }
}
