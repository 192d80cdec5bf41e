/*
 * Acts as a process-wide front for FileDownloader tasks whose records live in a database behind
 * TasksManagerDBController. Construction loads all stored tasks into modelList once, and addTask
 * appends newly created rows to it. getById, get and the finished/unfinished queries read the
 * database on each call. deleteTask leaves modelList untouched, so getTaskCounts counts the tasks
 * loaded at start plus those added since. Status, total bytes and bytes so far come straight from
 * FileDownloader, keyed by task id.
 */
package zcool.fy.download;

import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.List;

public class TasksManager {
    private TasksManagerDBController dbController;
    private List<TasksManagerModel> modelList;

    /**
     * This is the holder idiom: the single instance is created on the first getImpl call, and
     * class initialisation makes that creation happen once even across threads.
     */
    private static final class HolderClass {
        private static final TasksManager INSTANCE = new TasksManager();
    }

    public static TasksManager getImpl() {
        return HolderClass.INSTANCE;
    }

    private TasksManager() {
        dbController = new TasksManagerDBController();
        modelList = dbController.getAllTasks();
    }

    public TasksManagerModel addTask(final String url, String name, String palyid, String img) {
        // The save path is derived from the url alone, so every call with the same url targets the
        // same file.
        return addTask(url, createPath(url), name, palyid, img);
    }

    public TasksManagerModel addTask(final String url, final String path, String name, String palyid, String img) {
        // A null or empty url or path returns null before any id is generated or database access
        // happens.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path))
            return null;
        // The id depends on url and path together, so adding the same pair twice returns the
        // existing model instead of inserting a second row.
        final int id = FileDownloadUtils.generateId(url, path);
        TasksManagerModel model = getById(id);
        if (model == null) {
            TasksManagerModel newModel = dbController.addTask(url, path, name, palyid, img);
            // If the controller returns null, nothing is cached and null is returned to the
            // caller.
            if (newModel != null)
                modelList.add(newModel);
            model = newModel;
        }

        return model;
    }

    public String createPath(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        return FileDownloadUtils.getDefaultSaveFilePath(url);
    }

    public TasksManagerModel getById(final int id) {
        // This reloads the whole task table on every lookup and then scans it in order, returning
        // the first model with a matching id.
        final List<TasksManagerModel> models = dbController.getAllTasks();
        for (TasksManagerModel model : models) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    public boolean isDownloaded(int status) {
        // Only the completed status counts, so paused, pending or failed tasks all return false.
        return status == FileDownloadStatus.completed;
    }

    public int getStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public TasksManagerModel get(String palyid) {
        return dbController.getTaskByPlayid(palyid);
    }

    public long getTotal(final int id) {
        return FileDownloader.getImpl().getTotal(id);
    }


    public long getSoFar(final int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public int getTaskCounts() {
        return modelList.size();
    }

    public void deleteTask(String playid) {
        // The file path is read from the stored record before that record is deleted, because
        // afterwards there is nothing left to look it up from.
        File  file= new File(getImpl().get(playid).getPath());
        dbController.deleteTask(playid);
        file.delete();
    }

    public List<TasksManagerModel> getFinishedTask() {
        return dbController.getFinishedTask();
    }
    public List<TasksManagerModel> getUnFinishedTask() {
        return dbController.getUnfinishTask();
    }
    public void upDateState(String playid) {
        dbController.updateState(playid);
    }

}
