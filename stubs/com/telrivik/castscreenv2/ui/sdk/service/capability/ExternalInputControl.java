// Replacement for the unavailable device-casting SDK: the capability of switching the TV's inputs (no member is used); no service here offers it.
package com.telrivik.castscreenv2.ui.sdk.service.capability;

public interface ExternalInputControl {
}
