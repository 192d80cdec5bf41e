// Stands in for the renderer state of the UPnP stack behind com.mellavan's interfaces (no UPnP stack is available
// here). Every change notifies the observers.
package com.mellavan.stub;

import com.mellavan.model.upnp.ARendererState;

public class StubRendererState extends ARendererState {

    private State state = State.STOP;
    private int volume;
    private boolean mute;
    private String position = "00:00:00";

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
    public int getVolume() {
        return volume;
    }

    @Override
    public void setVolume(int volume) {
        this.volume = volume;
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

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public void setPosition(String position) {
        this.position = position;
        notifyAllObservers();
    }
}
