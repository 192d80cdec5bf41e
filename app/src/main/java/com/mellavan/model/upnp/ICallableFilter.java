/*
 * Callable yielding a Boolean that is handed a device through setDevice; IServiceListener takes it
 * as its device-list filter.
 */
package com.mellavan.model.upnp;

import java.util.concurrent.Callable;

public interface ICallableFilter extends Callable<Boolean> {
	void setDevice(IUpnpDevice device);
}
