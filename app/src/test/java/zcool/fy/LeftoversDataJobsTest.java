package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import zcool.fy.db.base.BaseDao;
import zcool.fy.download.TasksManager;
import zcool.fy.download.TasksManagerModel;
import zcool.fy.model.DetaiTVjujiModel;
import zcool.fy.utils.HttpConstants;

/**
 * Job 63: the download task registry and the app database's DAO, which nothing in the app calls,
 * used as the episode download of the detail screen uses its download manager: an episode the
 * server serves, saved under its play id, name and cover.
 */
public class LeftoversDataJobsTest extends FyTestBase {

    /** An episode of the series the server serves, as the detail screen's download list has it. */
    private static DetaiTVjujiModel.BodyBean.PlaysListBean episode(int index) {
        // The list is the episodes of series 202. index picks one of them.
        return new Gson().fromJson(standIn("mblVf/getPlaysListIncludeMzByVf?vfid=202", null),
                DetaiTVjujiModel.class).getBody().getPlaysList().get(index);
    }

    private static boolean listed(List<TasksManagerModel> tasks, int id) {
        for (TasksManagerModel task : tasks) {
            if (task.getId() == id) return true;
        }
        return false;
    }

    /** A column of the task stored under a play id, as the app database holds it. */
    private static String stored(String playid, String column) throws DbException {
        // This reads the row straight from the app database by play id, so the check sees what was
        // stored rather than what the registry keeps in memory.
        return x.getDb(new FyApplication().getDaoConfig()).selector(TasksManagerModel.class)
                .select(column).where("playid", "=", playid).findFirst().getString(column);
    }

    /** The registry keeps an episode's task unfinished until marked done, then deletes it with its file. */
    @Test
    public void downloadRegistryKeepsAnEpisodeUntilDeleted() throws Exception {
        launchApp();
        DetaiTVjujiModel.BodyBean.PlaysListBean episode = episode(2);
        TasksManager tasks = TasksManager.getImpl();
        // Arguments are address, name, play id and cover. The play id of episode(2) is "20203".
        TasksManagerModel task = tasks.addTask(HttpConstants.BASE_IMG_URL + "/vedio/le_bi/6.mp4",
                episode.getName(), episode.getId(), episode.getImg());
        assertEquals(task.getId(), tasks.get("20203").getId());
        assertEquals("长街灯火 第3集", stored("20203", "name"));
        assertEquals("/img/vf/202.png", stored("20203", "img"));
        assertTrue(listed(tasks.getUnFinishedTask(), task.getId()));
        assertFalse(listed(tasks.getFinishedTask(), task.getId()));
        // not downloaded yet: the downloader knows nothing of it
        assertFalse(tasks.isDownloaded(tasks.getStatus(task.getId(), task.getPath())));
        assertEquals(0, tasks.getSoFar(task.getId()));

        // the file the download writes at the task's path
        File file = new File(task.getPath());
        // A file is written at the task's path so deleteTask has a file to remove.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // upDateState, keyed by play id, moves the task from unfinished to finished.
        tasks.upDateState("20203");
        assertTrue(listed(tasks.getFinishedTask(), task.getId()));
        assertFalse(listed(tasks.getUnFinishedTask(), task.getId()));

        tasks.deleteTask("20203");
        assertNull(tasks.get("20203"));
        assertFalse(listed(tasks.getFinishedTask(), task.getId()));
        // Deleting the task also removes its file.
        assertFalse(file.exists());
    }

    /** A task needs an address; the same address and path give back the stored task, another path a second one. */
    @Test
    public void downloadRegistryAddsEachAddressAndPathOnce() throws Exception {
        launchApp();
        DetaiTVjujiModel.BodyBean.PlaysListBean episode = episode(3);
        TasksManager tasks = TasksManager.getImpl();
        int count = tasks.getTaskCounts();
        // An empty address gives null, and nothing is stored under the play id.
        assertNull(tasks.addTask("", episode.getName(), episode.getId(), episode.getImg()));
        assertNull(tasks.get(episode.getId()));

        String url = HttpConstants.BASE_IMG_URL + "/vedio/zhen_he/7.mp4";
        TasksManagerModel first = tasks.addTask(url, episode.getName(), episode.getId(), episode.getImg());
        // With the same address and path, the first task comes back. Its stored name stays, and
        // "other" is never stored.
        TasksManagerModel again = tasks.addTask(url, "另一个名字", "other", episode.getImg());
        assertEquals(first.getId(), again.getId());
        assertEquals(episode.getName(), stored(episode.getId(), "name"));
        assertNull(tasks.get("other"));
        assertEquals(count + 1, tasks.getTaskCounts());

        // The five-argument form takes an explicit path. A different path makes a second task.
        TasksManagerModel elsewhere = tasks.addTask(url, first.getPath() + ".2", episode.getName(), "other", episode.getImg());
        assertNotEquals(first.getId(), elsewhere.getId());
        assertEquals(count + 2, tasks.getTaskCounts());
        // Both tasks are removed so later tests start from the same task count.
        tasks.deleteTask(episode.getId());
        tasks.deleteTask("other");
    }

    /** A DAO over the app database saves a task the registry then lists, and its update stores the changed state. */
    @Test
    public void daoSavesAndUpdatesTasksTheRegistryLists() throws Exception {
        launchApp();
        DetaiTVjujiModel.BodyBean.PlaysListBean episode = episode(4);
        // The DAO uses the same database config as the app, so the registry sees what it saves.
        BaseDao<TasksManagerModel> dao = new BaseDao<>(x.getDb(new FyApplication().getDaoConfig()), TasksManagerModel.class);
        TasksManagerModel task = new TasksManagerModel();
        // The id is set by hand, so the registry lookups below can name it.
        task.setId(20205);
        String url = HttpConstants.BASE_IMG_URL + "/vedio/xiao_long/3.mp4";
        task.setUrl(url);
        task.setPath(TasksManager.getImpl().createPath(url));
        task.setName(episode.getName());
        task.setPlayid(episode.getId());
        dao.save(task);
        assertEquals(20205, TasksManager.getImpl().get(episode.getId()).getId());
        assertTrue(listed(TasksManager.getImpl().getUnFinishedTask(), 20205));

        // State 1 is what moves a task from the unfinished list to the finished one.
        task.setState(1);
        dao.update(task);
        assertTrue(listed(TasksManager.getImpl().getFinishedTask(), 20205));
        assertFalse(listed(TasksManager.getImpl().getUnFinishedTask(), 20205));
        // The task is removed by play id so it does not linger into other tests.
        TasksManager.getImpl().deleteTask(episode.getId());
    }
}
