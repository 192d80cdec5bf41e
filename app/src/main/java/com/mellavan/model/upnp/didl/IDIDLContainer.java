/*
 * DIDL object that also reports how many children it holds.
 */
package com.mellavan.model.upnp.didl;

public interface IDIDLContainer extends IDIDLObject {
	public int getChildCount();
}
