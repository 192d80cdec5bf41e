package com.mellavan.model.upnp;

/**
 * What a renderer is doing: its state, volume, mute and position.
 */
public interface IRendererState {
	enum State {
		PLAY, PAUSE, STOP
	}

	State getState();

	void setState(State state);

	int getVolume();

	void setVolume(int volume);

	boolean isMute();

	void setMute(boolean mute);

	String getPosition();

	void setPosition(String position);
}
