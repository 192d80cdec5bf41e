package zcool.fy.model;

/**
 * Reply of mblLive/getEpgsBackUrl; the reply is not read.
 */
public class HuiKanModel {
}
