/*
 * Generic DAO that forwards save and update for entities of type T to a supplied xUtils DbManager
 * and lets any DbException reach the caller.
 */
package zcool.fy.db.base;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zcool.fy.FyApplication;

public class BaseDao<T> {

    private FyApplication app = new FyApplication();


    protected DbManager dbManager;

    protected Class<T> mClass;

    public BaseDao(DbManager dbManager, Class<T> mClass) {
        this.dbManager = dbManager;
        this.mClass = mClass;
        x.getDb(app.getDaoConfig());
    }

    public void save(T entity) throws DbException {
        dbManager.save(entity);
    }

    public void update(T entity) throws DbException {
        // saveOrUpdate inserts the entity when no matching row exists, so update also works for
        // entities that were never saved.
        dbManager.saveOrUpdate(entity);
    }
}
