// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder (the library is not served here).
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {

    /**
     * The stand-in player never follows the system's rotation setting, so this changes nothing.
     */
    public GSYVideoOptionBuilder setRotateWithSystem(boolean rotateWithSystem) {
        return this;
    }
}
