// Replacement for the unavailable device-casting SDK: registration only. The service of AirPlay receivers (Apple's own protocol); its provider, ZeroconfDiscoveryProvider, finds none here, so none is ever made.
package com.telrivik.castscreenv2.ui.sdk.service;

public abstract class AirPlayService extends DeviceService {
    private AirPlayService() {
        super(null, null);
    }
}
