/*
 * Reports whether the device given to setDevice offers RenderingControl; before any device is set,
 * call answers false.
 */
package com.mellavan.model.upnp;

/**
 * Keeps the devices that can render media.
 */
public class CallableRendererFilter implements ICallableFilter {

	private IUpnpDevice device;

	@Override
	public void setDevice(IUpnpDevice device) {
		this.device = device;
	}

	@Override
	public Boolean call() throws Exception {
		return device != null && device.asService("RenderingControl");
	}
}
