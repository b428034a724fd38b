// Replacement for the unavailable device-casting SDK: hears devices found, changed and lost (on the main thread).
package com.telrivik.castscreenv2.ui.sdk.discovery;

import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;

public interface DiscoveryManagerListener {
    void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device);

    void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device);

    void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error);
}
