package zcool.fy.bean;

/**
 * One playable quality of a video: its level (1 流畅 to 4 超清), its label and its stream address.
 */
public class VideoQuality {

    private int id;
    private String qname;
    private String url;

    public VideoQuality(int id, String qname, String url) {
        this.id = id;
        this.qname = qname;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getQname() {
        return qname;
    }

    public String getUrl() {
        return url;
    }
}
