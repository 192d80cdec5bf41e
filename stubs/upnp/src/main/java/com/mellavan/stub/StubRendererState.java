// Stands in for the renderer state of the UPnP stack behind com.mellavan's interfaces (no UPnP stack is available
// here). Every change notifies the observers.
package com.mellavan.stub;

import com.mellavan.model.upnp.ARendererState;

public class StubRendererState extends ARendererState {

    private State state = State.STOP;
    private boolean mute;

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setState(State state) {
        this.state = state;
        notifyAllObservers();
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        notifyAllObservers();
    }
}
