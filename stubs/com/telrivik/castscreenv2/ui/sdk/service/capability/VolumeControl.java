// Replacement for the unavailable device-casting SDK: the capability of the device's volume (0..1) and mute.
package com.telrivik.castscreenv2.ui.sdk.service.capability;

import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceSubscription;

public interface VolumeControl {
    void setVolume(float volume, ResponseListener<Object> listener);

    /** The listener hears the volume now and each time it changes, until the returned handle unsubscribes. */
    ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener);

    void getMute(MuteListener listener);

    void setMute(boolean mute, ResponseListener<Object> listener);

    interface VolumeListener extends ResponseListener<Float> {
    }

    interface MuteListener extends ResponseListener<Boolean> {
    }
}
