/*
 * Operations sent to a renderer: mute and volume, transport commands with seek given as a relative
 * time string, launching a DIDL item or a video, and update calls for full state, volume, position
 * and status.
 */
package com.mellavan.model.upnp;

import com.mellavan.model.SCVideo;
import com.mellavan.model.upnp.didl.IDIDLItem;

/**
 * 执行命令
 */
public interface IRendererCommand {
	void setMute(boolean mute);

	void toggleMute();

	void resume();

	void pause();

	void setVolume(int volume);

	void commandPlay();

	void commandPause();

	void commandStop();

	void commandToggle();

	void commandSeek(String relTime);

	void launchItem(IDIDLItem didlItem);

	void launchSCVideo(SCVideo video, String formatText);

	void updateFull();

	void updateVolume();

	void updatePosition();

	void updateStatus();

}
