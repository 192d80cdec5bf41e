package com.mellavan.model;

/**
 * A video described for the renderer, read by Gson from the JSON the screens hand to the cast.
 */
public class SCVideo {
	private String mAlbumID;
	private String mHorPic;
	private SCSite mSCSite;
	private int mSeqInAlbum;
	private String mVideoID;
	private String mVideoMID;
	private String mVideoTitle;

	public String getVideoTitle() {
		return mVideoTitle;
	}

	public String getHorPic() {
		return mHorPic;
	}

	public static class SCSite {
		private int mSiteID;
		private String mSiteName;
	}
}
