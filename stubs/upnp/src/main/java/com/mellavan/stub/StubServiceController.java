// Stands in for the UPnP service controller behind com.mellavan's interfaces (no UPnP stack is available here).
// There is no Android service to bind, so pause and resume have nothing to do.
package com.mellavan.stub;

import android.app.Activity;

import com.mellavan.controller.upnp.IUpnpServiceController;
import com.mellavan.model.upnp.IServiceListener;
import com.mellavan.model.upnp.IUpnpDevice;

public class StubServiceController implements IUpnpServiceController {

    private final StubServiceListener serviceListener = new StubServiceListener();
    private IUpnpDevice selectedRenderer;

    @Override
    public void setSelectedRenderer(IUpnpDevice renderer) {
        this.selectedRenderer = renderer;
    }

    @Override
    public IUpnpDevice getSelectedRenderer() {
        return selectedRenderer;
    }

    @Override
    public IServiceListener getServiceListener() {
        return serviceListener;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume(Activity activity) {
    }
}
