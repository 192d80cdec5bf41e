package zcool.fy.bean;

/**
 * One playable quality of a video: its label and its stream address. The level the callers give (1 流畅 to
 * 4 超清) is not read.
 */
public class VideoQuality {

    private String qname;
    private String url;

    /**
     * The id is accepted but not kept, so two qualities differ only by label and url.
     */
    public VideoQuality(int id, String qname, String url) {
        this.qname = qname;
        this.url = url;
    }

    public String getQname() {
        return qname;
    }

    public String getUrl() {
        return url;
    }
}
