/*
 * Container type marking a parent; it adds no methods.
 */
package com.mellavan.model.upnp.didl;

public interface IDIDLParentContainer extends IDIDLContainer {

}
