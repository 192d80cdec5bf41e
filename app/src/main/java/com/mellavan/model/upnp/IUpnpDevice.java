package com.mellavan.model.upnp;

/**
 * A device found on the network.
 */
public interface IUpnpDevice {
	String getDisplayString();

	String getFriendlyName();

	String getExtendedInformation();

	/**
	 * True when the device offers the named service, such as "RenderingControl".
	 */
	boolean asService(String service);
}
