package zcool.fy;

import android.app.Application;

import com.dou361.dialogui.DialogUIUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.mellavan.UcCast;
import com.mellavan.stub.StubFactory;

import org.xutils.DbManager;
import org.xutils.x;

import zcool.fy.utils.Preferences;

/**
 * Starts what the screens expect ready: the preferences, xUtils with its database, the file
 * downloader, the dialogs and the UPnP controller that casting uses.
 */
public class FyApplication extends Application {

    private DbManager.DaoConfig daoConfig;

    /**
     * The config is built on the first call and the same object is returned after that: database
     * fy.db at version 1.
     */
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
        DialogUIUtils.init(this);
        // The factory has to be set first, because the next line creates the controller through
        // it.
        UcCast.factory = new StubFactory();
        UcCast.upnpServiceController = UcCast.factory.createUpnpServiceController(this);
    }
}
