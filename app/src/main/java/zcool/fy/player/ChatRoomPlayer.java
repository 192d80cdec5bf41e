package zcool.fy.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat room's player: the live player without the multi-picture and screenshot buttons,
 * which the chat room does not handle.
 */
public class ChatRoomPlayer extends LivePlayer {

    public ChatRoomPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ChatRoomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The buttons exist only after super.init has run. The fullscreen copy takes over these
        // hidden visibilities.
        super.init(context);
        hideDuohua();
        hideTjping();
    }
}
