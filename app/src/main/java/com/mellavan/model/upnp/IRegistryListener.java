/*
 * Callbacks for devices added to or removed from the registry; UpnpDebugListener implements them
 * by logging.
 */
package com.mellavan.model.upnp;

public interface IRegistryListener {
	abstract void deviceAdded(IUpnpDevice cr);

	abstract void deviceRemoved(IUpnpDevice cr);
}
