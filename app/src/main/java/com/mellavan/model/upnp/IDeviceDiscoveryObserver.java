/*
 * Callback pair told when a device is added or removed.
 */
package com.mellavan.model.upnp;

public interface IDeviceDiscoveryObserver {
	public void addedDevice(IUpnpDevice device);
	public void removedDevice(IUpnpDevice device);
}
