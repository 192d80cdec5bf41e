package zcool.fy.model;

/**
 * Reply of mblCollection/saveMyColl; the reply is not read.
 */
public class CollectModel {
}
