package com.mellavan.model.upnp;

import java.util.Collection;

/**
 * Gives access to the registered devices and notifies listeners of changes.
 */
public interface IUpnpRegistry {

	/**
	 * Returns the list of Devices registered
	 * 
	 * @return
	 */
	Collection<IUpnpDevice> getDevicesList();

	void addListener(IRegistryListener listener);

	void removeListener(IRegistryListener listener);

}
