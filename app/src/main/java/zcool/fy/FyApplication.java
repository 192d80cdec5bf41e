package zcool.fy;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

import org.xutils.DbManager;
import org.xutils.x;

import zcool.fy.utils.Preferences;

/**
 * Starts what the screens expect ready: the preferences, xUtils with its database, and the file
 * downloader.
 */
public class FyApplication extends Application {

    private DbManager.DaoConfig daoConfig;

    public DbManager.DaoConfig getDaoConfig() {
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("fy.db")
                    .setDbVersion(1);
        }
        return daoConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Preferences.INSTANCE.init(this);
        x.Ext.init(this);
        FileDownloader.setup(this);
    }
}
