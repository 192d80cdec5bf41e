// Stands in for a UPnP media renderer on the network (no such host is available here). It offers the renderer
// services and keeps the addresses launched on it, so a cast can be checked through getLaunchedUrls.
package com.mellavan.stub;

import com.mellavan.model.upnp.IUpnpDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StubRendererDevice implements IUpnpDevice {

    private static final String FRIENDLY_NAME = "Stand-in renderer";

    private final List<String> launchedUrls = new ArrayList<>();

    @Override
    public String getDisplayString() {
        return FRIENDLY_NAME + " (MediaRenderer)";
    }

    @Override
    public String getFriendlyName() {
        return FRIENDLY_NAME;
    }

    @Override
    public String getExtendedInformation() {
        return " (MediaRenderer)";
    }

    @Override
    public boolean asService(String service) {
        return "RenderingControl".equals(service) || "AVTransport".equals(service);
    }

    /** The addresses launched on this renderer, in order. */
    public List<String> getLaunchedUrls() {
        return Collections.unmodifiableList(launchedUrls);
    }

    void launch(String url) {
        launchedUrls.add(url);
    }
}
