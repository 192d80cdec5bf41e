package zcool.fy.download;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One stored download task: its FileDownloader id (made from url and path), the address, the file
 * path, the episode name, the play id, the cover image, and whether it has finished (state 1).
 */
@Table(name = "tasks_manager")
public class TasksManagerModel {

    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "url")
    private String url;
    @Column(name = "path")
    private String path;
    @Column(name = "name")
    private String name;
    /**
     * Tasks are looked up, marked finished and deleted by this column, not by id.
     */
    @Column(name = "playid")
    private String playid;
    @Column(name = "img")
    private String img;
    /**
     * 0 means unfinished and 1 finished, matching the constants in TasksManagerDBController.
     */
    @Column(name = "state")
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayid(String playid) {
        this.playid = playid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setState(int state) {
        this.state = state;
    }
}
