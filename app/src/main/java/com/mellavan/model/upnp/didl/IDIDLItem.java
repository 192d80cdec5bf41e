/*
 * DIDL object that also exposes a URI for its content.
 */
package com.mellavan.model.upnp.didl;

public interface IDIDLItem extends IDIDLObject {
	public String getURI();
}
