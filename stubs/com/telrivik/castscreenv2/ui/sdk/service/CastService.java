// Replacement for the unavailable device-casting SDK: registration only. The service of Chromecast devices (Google's own TLS + protobuf protocol); its provider, CastDiscoveryProvider, finds none here, so none is ever made.
package com.telrivik.castscreenv2.ui.sdk.service;

public abstract class CastService extends DeviceService {
    private CastService() {
        super(null, null);
    }
}
