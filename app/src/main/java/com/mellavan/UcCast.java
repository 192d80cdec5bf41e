package com.mellavan;

import com.mellavan.controller.upnp.IUpnpServiceController;
import com.mellavan.model.upnp.IFactory;

/**
 * Holds the UPnP factory and service controller that the screens share; the application sets both
 * at start-up.
 */
public class UcCast {
	/**
	 * Both stay null until FyApplication.onCreate sets them, so code that runs earlier reads null.
	 */
	public static IUpnpServiceController upnpServiceController = null;
	public static IFactory factory = null;
}
