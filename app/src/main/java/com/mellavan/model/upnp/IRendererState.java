package com.mellavan.model.upnp;

/**
 * What a renderer is doing: its state and mute.
 */
public interface IRendererState {
	/**
	 * The three play states a renderer can be in; mute is kept apart from them.
	 */
	enum State {
		PLAY, PAUSE, STOP
	}

	State getState();

	void setState(State state);

	boolean isMute();

	void setMute(boolean mute);
}
