/*
 * Getters shared by every DIDL entry: title, description, ids, icon and count.
 */
package com.mellavan.model.upnp.didl;

public interface IDIDLObject {

	public String getTitle();

	public String getDescription();

	public String getId();

	public String getParentID();

	public int getIcon();

	public String getCount();
}
