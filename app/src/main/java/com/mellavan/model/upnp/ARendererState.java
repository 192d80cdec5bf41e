/*
 * Abstract renderer state that observers can watch through the inherited notify-all call.
 */
package com.mellavan.model.upnp;

import com.mellavan.model.CObservable;

public abstract class ARendererState extends CObservable implements IRendererState {

}
