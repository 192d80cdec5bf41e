package zcool.fy.model;

/**
 * Reply of mblLive/getEpgsBackUrl: the programme's recording address in body.url.
 */
public class HuiKanModel {

    /**
     * Null when the reply carries no body, so check it before calling getUrl().
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
