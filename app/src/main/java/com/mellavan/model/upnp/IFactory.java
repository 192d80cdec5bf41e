/*
 * Creates the UPnP service controller for an Android context, a new observable renderer state, and
 * a renderer command bound to a given state.
 */
package com.mellavan.model.upnp;

import android.content.Context;

import com.mellavan.controller.upnp.IUpnpServiceController;

public interface IFactory {

	// Controllers
	IUpnpServiceController createUpnpServiceController(
        Context context);

	ARendererState createRendererState();
	IRendererCommand createRendererCommand(IRendererState rendererState);


}
