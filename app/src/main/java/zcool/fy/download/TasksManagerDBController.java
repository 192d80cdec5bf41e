/*
 * Reads and writes TasksManagerModel rows through one xUtils DbManager opened when the controller
 * is built. addTask creates a row, getTaskByPlayid finds one by play id, updateState flips that
 * row's state, and deleteTask removes rows by play id. The list queries go through getByState and
 * orEmpty, so callers never receive a null list.
 */
package zcool.fy.download;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.FyApplication;

/**
 * The download tasks table, kept in the app database through xUtils (like FyDbUtils). A task is
 * unfinished (state 0) until updateState marks it finished (state 1). Failures are printed and
 * give empty results.
 */
public class TasksManagerDBController {
    /**
     * These two values are the only states this class writes; getByState filters on them.
     */
    private static final int STATE_UNFINISHED = 0;
    private static final int STATE_FINISHED = 1;

    /**
     * Set once in the constructor and shared by every query, so all methods use the same database.
     */
    private final DbManager db;

    public TasksManagerDBController() {
        // Builds a FyApplication object only to read its DaoConfig, which tells xUtils which
        // database to open.
        db = x.getDb(new FyApplication().getDaoConfig());
    }

    public List<TasksManagerModel> getAllTasks() {
        try {
            // findAll may return null when nothing matches, so orEmpty turns that into an empty
            // list.
            return orEmpty(db.selector(TasksManagerModel.class).findAll());
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** Stores a new unfinished task; null when it cannot be stored. */
    public TasksManagerModel addTask(String url, String path, String name, String playid, String img) {
        TasksManagerModel model = new TasksManagerModel();
        // FileDownloader derives the id from url and path together, so adding the same pair twice
        // gives the same id. Because the id column is declared with autoGen false, that second row
        // collides with the first.
        model.setId(FileDownloadUtils.generateId(url, path));
        model.setUrl(url);
        model.setPath(path);
        model.setName(name);
        model.setPlayid(playid);
        model.setImg(img);
        model.setState(STATE_UNFINISHED);
        try {
            // Any DbException, such as a rejected duplicate id, is caught below, and the method
            // returns null.
            db.save(model);
            return model;
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public TasksManagerModel getTaskByPlayid(String playid) {
        try {
            // findFirst returns only the first matching row, or null when none matches. The key is
            // the id, not playid, so several rows could share one playid.
            return db.selector(TasksManagerModel.class).where("playid", "=", playid).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void deleteTask(String playid) {
        try {
            // Deletes every row with this playid, not only the first one that getTaskByPlayid
            // would return.
            db.delete(TasksManagerModel.class, WhereBuilder.b("playid", "=", playid));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<TasksManagerModel> getFinishedTask() {
        return getByState(STATE_FINISHED);
    }

    public List<TasksManagerModel> getUnfinishTask() {
        return getByState(STATE_UNFINISHED);
    }

    /** Marks the task of the play id finished. */
    public void updateState(String playid) {
        // Reuses the lookup, so an unknown play id, or a lookup that fails, ends the method
        // without writing anything.
        TasksManagerModel model = getTaskByPlayid(playid);
        if (model == null) {
            return;
        }
        model.setState(STATE_FINISHED);
        try {
            // Naming only the state column leaves the other stored columns of the row as they are.
            db.update(model, "state");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private List<TasksManagerModel> getByState(int state) {
        try {
            // Shared by both state lists; the same null-to-empty and exception-to-empty rules
            // apply to each.
            return orEmpty(db.selector(TasksManagerModel.class).where("state", "=", state).findAll());
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static List<TasksManagerModel> orEmpty(List<TasksManagerModel> list) {
        // Returns the given list itself when it is not null; only a null becomes a new, mutable
        // ArrayList.
        return list == null ? new ArrayList<TasksManagerModel>() : list;
    }
}
