// Replacement for the unavailable device-casting SDK: the capability of showing an image or playing a video or audio medium on the device.
package com.telrivik.castscreenv2.ui.sdk.service.capability;

import com.telrivik.castscreenv2.ui.sdk.core.MediaInfo;
import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession;

public interface MediaPlayer {
    void displayImage(MediaInfo mediaInfo, LaunchListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    /** The listener hears the device's current medium now and each time it changes. */
    void subscribeMediaInfo(MediaInfoListener listener);

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    interface MediaInfoListener extends ResponseListener<MediaInfo> {
    }

    class MediaLaunchObject {
        public LaunchSession launchSession;
        public MediaControl mediaControl;
        public PlaylistControl playlistControl;

        public MediaLaunchObject(LaunchSession launchSession, MediaControl mediaControl, PlaylistControl playlistControl) {
            this.launchSession = launchSession;
            this.mediaControl = mediaControl;
            this.playlistControl = playlistControl;
        }
    }
}
