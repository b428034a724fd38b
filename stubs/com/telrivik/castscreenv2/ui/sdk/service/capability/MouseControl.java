// Replacement for the unavailable device-casting SDK: the capability of moving the TV's pointer (distances in pixels).
package com.telrivik.castscreenv2.ui.sdk.service.capability;

public interface MouseControl {
    void connectMouse();

    void move(float dx, float dy);

    void scroll(float dx, float dy);

    void scroll(int dx, int dy);

    void click();
}
