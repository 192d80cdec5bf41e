/*
 * Declares callbacks to open an episode window and change quality.
 */
package zcool.fy.player;

public interface PlayerInterface{

    void showJUjiWindow();

    void changeQuality(int currentPosition);
}
