package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import git.dzc.downloadmanagerlib.download.DownloadManager;
import git.dzc.downloadmanagerlib.download.DownloadTask;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zcool.fy.activity.CacheActivity;
import zcool.fy.activity.PlayActivity;
import zcool.fy.utils.HttpConstants;

/** Job 45: the download list (Me tab, 缓存), offline play of a finished download, and deleting downloads. */
public class DownloadListJobsTest extends MeJobsTestBase {

    /** Adds a download the way DetailActivity.download does: id "<vfid>_csimg_<img>", into the external cache dir. */
    private static DownloadTask download(String vfid, String name, String url) {
        Application app = RuntimeEnvironment.getApplication();
        DownloadTask task = new DownloadTask();
        task.setFileName(name);
        // The id is "<vfid>_csimg_<cover path>", e.g. vfid 9001 gives
        // "9001_csimg_/img/vf/9001.png".
        task.setId(vfid + "_csimg_/img/vf/" + vfid + ".png");
        task.setSaveDirPath(app.getExternalCacheDir() + "/");
        task.setUrl(url);
        DownloadManager.getInstance(app).addDownloadTask(task, null);
        return task;
    }

    private static boolean kept(DownloadTask task) {
        return DownloadManager.getInstance(RuntimeEnvironment.getApplication()).loadAllTask().contains(task);
    }

    private static CacheActivity openDownloads() {
        tap(openMeTab().findViewById(R.id.cache));
        return startedActivity(CacheActivity.class);
    }

    /** A finished download is listed as done; its cover plays the saved file; the swipe menu deletes it and its file, and no other. */
    @Test
    public void finishedDownloadPlaysOfflineThenIsDeleted() {
        DownloadTask task = download("9001", "乐比 第6集", HttpConstants.BASE_IMG_URL + "/vedio/le_bi/6.mp4");
        DownloadTask other = download("9003", "乐比 第7集", HttpConstants.BASE_IMG_URL + "/vedio/le_bi/7.mp4");
        // Both tasks must reach status 5, the status the list shows as 已完成, before the list is
        // opened.
        waitFor(() -> task.getDownloadStatus() == 5 && other.getDownloadStatus() == 5);
        CacheActivity downloads = openDownloads();
        RecyclerView list = downloads.findViewById(R.id.cache_list);
        View row = row(list, "乐比 第6集");
        assertEquals("已完成", ((TextView) row.findViewById(R.id.chache_progress_num)).getText().toString());
        // the live tab behind starts its own player when its address comes: let that happen first
        drainRequests();

        tap(row.findViewById(R.id.chache_img));
        PlayActivity play = startedActivity(PlayActivity.class);
        File file = new File(play.getIntent().getStringExtra("fileUrl"));
        // The saved file is the save dir joined with the task's file name.
        assertEquals(new File(task.getSaveDirPath(), "乐比 第6集"), file);
        assertTrue(file.length() > 0);
        // The file player being the manager's listener shows that this screen, not the live tab,
        // owns playback.
        assertSame(play.findViewById(R.id.file_player), GSYVideoManager.instance().listener());
        assertTrue(GSYVideoManager.instance().isPlaying());

        tap(needViewWithText(row, "删除"));
        assertTrue(noRow(list, "乐比 第6集"));
        // Deleting removes both the task and its file.
        assertFalse(kept(task));
        assertFalse(file.exists());
        // the other finished download stays listed
        assertFalse(noRow(list, "乐比 第7集"));
    }

    /** A download that failed does not play; edit mode counts the checked rows and deletes them. */
    @Test
    public void failedDownloadDoesNotPlayAndEditModeDeletes() {
        // a host the stand-in does not serve: the download fails as it would with no network
        DownloadTask task = download("9002", "无此文件", "http://unserved.example/vedio/1.mp4");
        // With an unserved host, the task ends at status 6 instead of 5.
        waitFor(() -> task.getDownloadStatus() == 6);
        CacheActivity downloads = openDownloads();
        RecyclerView list = downloads.findViewById(R.id.cache_list);
        View row = row(list, "无此文件");
        // Cleared so that the null below proves the tap started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(row.findViewById(R.id.chache_img));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        TextView edit = downloads.findViewById(R.id.page_edit);
        tap(edit);
        // In edit mode the label turns to 取消 and the bottom delete bar shows.
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.ll_play_bottom).getVisibility());
        tap(row(list, "无此文件").findViewById(R.id.chache_edit_state));
        TextView delete = downloads.findViewById(R.id.tv_cache_delete);
        // The count in the label is the number of checked rows, here 1.
        assertEquals("删除(1)", delete.getText().toString());
        tap(delete);
        assertTrue(noRow(list, "无此文件"));
        assertFalse(kept(task));
        // Deleting ends edit mode, so the label goes back to 编辑.
        assertEquals("编辑", edit.getText().toString());
    }
}
