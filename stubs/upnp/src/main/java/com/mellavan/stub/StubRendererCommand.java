// Stands in for the renderer commands of the UPnP stack behind com.mellavan's interfaces (no UPnP stack is available
// here). A launch goes to the controller's selected renderer, when it is the stand-in device; play, pause, stop and
// mute are mirrored in the renderer state. The renderer's volume and position are not kept (nothing reads them), so
// setting them does nothing. Nothing is polled: the state already holds what was sent, so the update calls have
// nothing to fetch, and resume/pause (of polling) have nothing to start or stop.
package com.mellavan.stub;

import com.mellavan.controller.upnp.IUpnpServiceController;
import com.mellavan.model.SCVideo;
import com.mellavan.model.upnp.IRendererCommand;
import com.mellavan.model.upnp.IRendererState;
import com.mellavan.model.upnp.didl.IDIDLItem;

public class StubRendererCommand implements IRendererCommand {

    private final IUpnpServiceController controller;
    private final IRendererState state;

    public StubRendererCommand(IUpnpServiceController controller, IRendererState state) {
        this.controller = controller;
        this.state = state;
    }

    private StubRendererDevice renderer() {
        if (controller != null && controller.getSelectedRenderer() instanceof StubRendererDevice) {
            return (StubRendererDevice) controller.getSelectedRenderer();
        }
        return null;
    }

    @Override
    public void setMute(boolean mute) {
        state.setMute(mute);
    }

    @Override
    public void toggleMute() {
        setMute(!state.isMute());
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void setVolume(int volume) {
    }

    @Override
    public void commandPlay() {
        state.setState(IRendererState.State.PLAY);
    }

    @Override
    public void commandPause() {
        state.setState(IRendererState.State.PAUSE);
    }

    @Override
    public void commandStop() {
        state.setState(IRendererState.State.STOP);
    }

    @Override
    public void commandToggle() {
        if (state.getState() == IRendererState.State.PLAY) {
            commandPause();
        } else {
            commandPlay();
        }
    }

    @Override
    public void commandSeek(String relTime) {
    }

    @Override
    public void launchItem(IDIDLItem didlItem) {
        launch(didlItem.getURI());
    }

    /**
     * The video description is not sent on; the renderer is told to play formatText, the address the screens pass.
     */
    @Override
    public void launchSCVideo(SCVideo video, String formatText) {
        launch(formatText);
    }

    private void launch(String url) {
        StubRendererDevice device = renderer();
        if (device != null) {
            device.launch(url);
        }
        state.setState(IRendererState.State.PLAY);
    }

    @Override
    public void updateFull() {
    }

    @Override
    public void updateVolume() {
    }

    @Override
    public void updatePosition() {
    }

    @Override
    public void updateStatus() {
    }
}
