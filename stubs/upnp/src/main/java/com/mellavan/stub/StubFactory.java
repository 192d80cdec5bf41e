// Stands in for the UPnP stack behind com.mellavan's interfaces (no UPnP library or renderer host is available
// here). The factory makes one service controller and renderer commands that reach the controller's selected
// renderer.
package com.mellavan.stub;

import android.content.Context;

import com.mellavan.controller.upnp.IUpnpServiceController;
import com.mellavan.model.upnp.ARendererState;
import com.mellavan.model.upnp.IFactory;
import com.mellavan.model.upnp.IRendererCommand;
import com.mellavan.model.upnp.IRendererState;

public class StubFactory implements IFactory {

    private StubServiceController controller;

    @Override
    public IUpnpServiceController createUpnpServiceController(Context context) {
        if (controller == null) {
            controller = new StubServiceController();
        }
        return controller;
    }

    @Override
    public ARendererState createRendererState() {
        return new StubRendererState();
    }

    @Override
    public IRendererCommand createRendererCommand(IRendererState rendererState) {
        return new StubRendererCommand(controller, rendererState);
    }
}
