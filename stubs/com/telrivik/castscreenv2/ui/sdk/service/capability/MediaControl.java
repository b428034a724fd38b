// Replacement for the unavailable device-casting SDK: the capability of controlling the medium playing on the device (times in milliseconds).
package com.telrivik.castscreenv2.ui.sdk.service.capability;

import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    /** The listener hears the play state now and each time it changes. */
    void subscribePlayState(PlayStateListener listener);

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering, Finished }
}
