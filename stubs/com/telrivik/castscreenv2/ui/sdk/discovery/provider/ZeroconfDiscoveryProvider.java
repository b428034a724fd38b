// Replacement for the unavailable device-casting SDK: registration only. It would look for AirPlay receivers by mDNS/Zeroconf. None can be had here (no AirPlay device, and its protocol is Apple's own), so it finds no device.
package com.telrivik.castscreenv2.ui.sdk.discovery.provider;

import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryManager;
import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryProvider;

public class ZeroconfDiscoveryProvider extends DiscoveryProvider {
    public ZeroconfDiscoveryProvider(DiscoveryManager manager) {
        super(manager);
    }

    @Override
    public void start() {
    }
}
