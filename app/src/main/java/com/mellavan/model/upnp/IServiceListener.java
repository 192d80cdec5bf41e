/*
 * Front for the UPnP service connection: holds registry listeners, returns all devices or those
 * passing a filter callable, and exposes refresh and the Android ServiceConnection.
 */
package com.mellavan.model.upnp;

import android.content.ServiceConnection;

import java.util.Collection;

public interface IServiceListener {

	void addListener(IRegistryListener listener);

	void removeListener(IRegistryListener listener);

	void clearListener();

	Collection<IUpnpDevice> getDeviceList();

	Collection<IUpnpDevice> getFilteredDeviceList(ICallableFilter filterCallable);

	void refresh();

	ServiceConnection getServiceConnexion();

}
