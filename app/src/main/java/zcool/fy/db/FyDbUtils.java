/*
 * Eager singleton that opens an xUtils DbManager from the application's DAO config and saves or
 * deletes a String entity, printing and swallowing any DbException so callers get no failure
 * signal.
 */
package zcool.fy.db;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zcool.fy.FyApplication;

public class FyDbUtils {

    /**
     * Created when the class loads, so every getInstance call returns this one instance and its
     * single DbManager.
     */
    private static final FyDbUtils single = new FyDbUtils();

    private FyApplication application = new FyApplication();
    DbManager db;

    private FyDbUtils() {
        db = x.getDb(application.getDaoConfig());
    }


    public static FyDbUtils getInstance() {
        return single;
    }

    public void insertDuohua(String duohua){
        try {
            db.save(duohua);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteDuohua(String duohua){
        try {
            db.delete(duohua);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
