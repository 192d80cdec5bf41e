/*
 * Empty class in the db.base package; it declares no members.
 */
package zcool.fy.db.base;

public class DowmListDao {
}
