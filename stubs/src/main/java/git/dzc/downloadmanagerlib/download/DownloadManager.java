// Stand-in for downloadmanagerlib's DownloadManager (git.dzc.downloadmanagerlib.download): holds
// the tasks in memory and downloads each task's URL to saveDirPath + fileName over okhttp3 on a
// background thread, telling the task's listeners on the main thread.
package git.dzc.downloadmanagerlib.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final Map<String, Call> calls = new LinkedHashMap<>();

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void addDownloadTask(final DownloadTask task, DownloadTaskListener listener) {
        task.addDownloadListener(listener);
        synchronized (this) {
            tasks.put(task.getId(), task);
        }
        task.setDownloadStatus(DownloadTask.STATUS_PREPARE);
        report(task, DownloadTask.STATUS_PREPARE, 0);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        });
    }

    /** Stops the task's download, forgets the task and deletes its file. */
    public void cancel(String id) {
        DownloadTask task;
        Call call;
        synchronized (this) {
            task = tasks.remove(id);
            call = calls.remove(id);
        }
        if (call != null) call.cancel();
        if (task == null) return;
        task.setDownloadStatus(DownloadTask.STATUS_CANCEL);
        new File(task.getSaveDirPath(), task.getFileName()).delete();
        report(task, DownloadTask.STATUS_CANCEL, 0);
    }

    public synchronized List<DownloadTask> loadAllTask() {
        return new ArrayList<>(tasks.values());
    }

    private void download(DownloadTask task) {
        Call call = client.newCall(new Request.Builder().url(task.getUrl()).build());
        synchronized (this) {
            if (tasks.get(task.getId()) != task) return;
            calls.put(task.getId(), call);
        }
        Response response = null;
        try {
            response = call.execute();
            if (!response.isSuccessful()) {
                fail(task, response.code());
                return;
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            task.setToolSize(total);
            task.setCompletedSize(0);
            task.setDownloadStatus(DownloadTask.STATUS_START);
            report(task, DownloadTask.STATUS_START, 0);

            File dir = new File(task.getSaveDirPath());
            dir.mkdirs();
            File file = new File(dir, task.getFileName());
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                task.setDownloadStatus(DownloadTask.STATUS_DOWNLOADING);
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    task.setCompletedSize(done);
                    if (total > 0) {
                        task.setPercent(done * 100f / total);
                    }
                    int whole = (int) task.getPercent();
                    if (whole != lastPercent) {
                        lastPercent = whole;
                        report(task, DownloadTask.STATUS_DOWNLOADING, 0);
                    }
                }
            } finally {
                out.close();
            }
            if (total <= 0) task.setToolSize(task.getCompletedSize());
            task.setPercent(100f);
            task.setDownloadStatus(DownloadTask.STATUS_COMPLETED);
            report(task, DownloadTask.STATUS_COMPLETED, 0);
        } catch (Exception e) {
            if (!call.isCanceled()) fail(task, -1);
        } finally {
            if (response != null) response.close();
            synchronized (this) {
                calls.remove(task.getId());
            }
        }
    }

    private void fail(DownloadTask task, int code) {
        task.setDownloadStatus(DownloadTask.STATUS_ERROR);
        report(task, DownloadTask.STATUS_ERROR, code);
    }

    /**
     * onPause is never reported, since this stub cannot pause a task; the library can.
     */
    private void report(final DownloadTask task, final int status, final int errorCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadTaskListener l : task.copyListeners()) {
                    switch (status) {
                        case DownloadTask.STATUS_PREPARE: l.onPrepare(task); break;
                        case DownloadTask.STATUS_START: l.onStart(task); break;
                        case DownloadTask.STATUS_DOWNLOADING: l.onDownloading(task); break;
                        case DownloadTask.STATUS_CANCEL: l.onCancel(task); break;
                        case DownloadTask.STATUS_COMPLETED: l.onCompleted(task); break;
                        default: l.onError(task, errorCode); break;
                    }
                }
            }
        });
    }
}
