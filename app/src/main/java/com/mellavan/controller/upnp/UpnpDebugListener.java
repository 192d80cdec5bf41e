/*
 * Registry listener that only writes an info-level log line, under one tag, with the display
 * string of each device added to or removed from the registry.
 */
package com.mellavan.controller.upnp;

import android.util.Log;

import com.mellavan.model.upnp.IRegistryListener;
import com.mellavan.model.upnp.IUpnpDevice;

/**
 * Logs devices appearing in and disappearing from the registry
 */
public class UpnpDebugListener implements IRegistryListener {

	/**
	 * Protected so subclasses can log under the same tag.
	 */
	protected static final String TAG = "ClingDebugListener";

	@Override
	public void deviceAdded(IUpnpDevice device) {
		Log.i(TAG, "New device detected : " + device.getDisplayString());
	}

	@Override
	public void deviceRemoved(IUpnpDevice device) {
		Log.i(TAG, "Device removed : " + device.getDisplayString());
	}

}
