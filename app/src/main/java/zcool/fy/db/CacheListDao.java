/*
 * Empty class in the db package; it declares no fields or methods.
 */
package zcool.fy.db;

public class CacheListDao {
}
