// Stand-in for downloadmanagerlib's DownloadTask (git.dzc.downloadmanagerlib.download): one
// download (id, url, target file) with its progress and status and its listeners.
package git.dzc.downloadmanagerlib.download;

import java.util.ArrayList;
import java.util.List;

public class DownloadTask {
    static final int STATUS_PREPARE = 1;
    static final int STATUS_START = 2;
    static final int STATUS_DOWNLOADING = 3;
    static final int STATUS_CANCEL = 4;
    static final int STATUS_COMPLETED = 5;
    static final int STATUS_ERROR = 6;

    private String id;
    private String url;
    private String fileName;
    private String saveDirPath;
    private volatile long toolSize;
    private volatile long completedSize;
    private volatile float percent;
    private volatile int downloadStatus;
    private final List<DownloadTaskListener> listeners = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSaveDirPath() {
        return saveDirPath;
    }

    public void setSaveDirPath(String saveDirPath) {
        this.saveDirPath = saveDirPath;
    }

    public long getToolSize() {
        return toolSize;
    }

    void setToolSize(long toolSize) {
        this.toolSize = toolSize;
    }

    long getCompletedSize() {
        return completedSize;
    }

    void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public float getPercent() {
        return percent;
    }

    void setPercent(float percent) {
        this.percent = percent;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void addDownloadListener(DownloadTaskListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadTaskListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    List<DownloadTaskListener> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }
}
