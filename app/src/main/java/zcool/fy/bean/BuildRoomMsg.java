package zcool.fy.bean;

/**
 * Holder for the details of a room being built; the build dialog only declares a field of it.
 */
public class BuildRoomMsg {
}
