package com.mellavan.controller.upnp;

import android.app.Activity;

import com.mellavan.model.upnp.IServiceListener;
import com.mellavan.model.upnp.IUpnpDevice;

/**
 * Keeps the UPnP service and the renderer that casting goes to.
 */
public interface IUpnpServiceController {
	/**
	 * Sets the renderer that casting goes to.
	 */
	void setSelectedRenderer(IUpnpDevice renderer);

	IUpnpDevice getSelectedRenderer();

	IServiceListener getServiceListener();

	// Pause the service while the screen is in the background
	void pause();

	/**
	 * Undoes pause and takes the activity that is coming back to the foreground.
	 */
	void resume(Activity activity);
}
