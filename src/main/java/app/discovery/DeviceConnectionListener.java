/*
 * Declares four callbacks: a device update with its saved record and a pairing flag, a device
 * removal, a numeric error code, and disconnection.
 */
package app.discovery;

import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice;

import app.discovery2.UuidHolderBase;

public interface DeviceConnectionListener {
    void onDeviceUpdated(UuidHolderBase device, SavedContactableDevice savedDevice, boolean isFromPairing);
    void onDeviceRemoved(UuidHolderBase device);
    void onErrorCode(int errorCode);
    void onDisconnected();
}
