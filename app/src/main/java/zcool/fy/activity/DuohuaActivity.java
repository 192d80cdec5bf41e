/*
 * Shows up to four video streams at once: one main player (root) and up to three muted previews
 * (vva, vvb, vvc). Tapping a preview swaps its stream with the main one. initView reads the
 * "pip_urls" list from the launching Intent and starts a chain of requests. getPlayUrl resolves
 * entry 0 through the CDN address endpoint and plays it in root; its success callback calls
 * get2PlayUrl for entry 1, which calls get3PlayUrl for entry 2, which calls get4PlayUrl for entry
 * 3, each only if the list is long enough. Because each step starts only from the previous
 * success, a failed request or a null model stops all later previews. The resolved addresses live
 * in rooturl, urlA, urlB and urlC, which change() swaps in pairs.
 */
package zcool.fy.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.MyAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

public class DuohuaActivity extends BaseActivity {
    @BindView(R.id.video_root)
    VideoView root;
    @BindView(R.id.vv_a)
    VideoView vva;
    @BindView(R.id.vv_b)
    VideoView vvb;
    @BindView(R.id.vv_c)
    VideoView vvc;
    @BindView(R.id.rv_container)
    RecyclerView container;

	/**
	 * Resolved address now playing in root; it stays null until the first request succeeds, and
	 * change() ignores taps while it is null.
	 */
	private String rooturl;
	/**
	 * urlA, urlB and urlC pair with vva, vvb and vvc; each stays null if its request never
	 * succeeded.
	 */
	private String urlA;
	private String urlB;
    private String urlC;
    private String tempUrl = "http://baobab.wdjcdn.com/14564977406580.mp4";
    /**
     * Only get2PlayUrl appends here, so the chain adds at most one address; this list backs the
     * adapter built in initAdapter.
     */
    private List<String> data = new ArrayList<>();
    private static final String TAG = "DuohuaActivity";
    private MyAdapter myAdapter;
	@BindView(R.id.ll_bottom)
	LinearLayout bottom;
	private int type = 0;
    private String userPhone;
	private String id;
	/**
	 * Source addresses from the Intent: index 0 feeds the main player, and indexes 1 to 3 feed the
	 * previews.
	 */
	private ArrayList<String> extra;

    @Override
    protected void initView() {
        // Sets dark status-bar text and black status and navigation bars.
        Sofia.with(this).statusBarDarkFont().navigationBarBackground(ContextCompat.getColor(this, R.color.black)).statusBarBackground(ContextCompat.getColor(this, R.color.black));
        userPhone = Preferences.INSTANCE.getUserPhone();
        Intent intent = getIntent();
        // The launching Intent must carry a non-empty "pip_urls" list, since element 0 is read
        // unconditionally below.
        extra = intent.getStringArrayListExtra("pip_urls");
        id = intent.getStringExtra("LIVE_ID");
        type = intent.getIntExtra("TYPE_ID", 0);
        Log.e(TAG, "initViews: " + extra);
        // Only this first request is started here; every later one is triggered from the callback
        // before it.
        getPlayUrl(extra.get(0));
    }

    @Override
    protected int createView() {
        return R.layout.activity_duohua;

    }

    /**
     * 进行播放器的设置
     */
    private void getPlayUrl(String url_source) {
		// The source address is sent as the videoSourceURL query parameter. The body url of the
		// parsed CdnUrlRspModel is the playable address.
		Log.e("----s",url_source);
		String urll = HttpConstants.GET_CDN_URL+"?cellphone=13800000000&freetag=1&videoSourceURL="+url_source;
		Log.e("duohuaurl",urll);
		// This library delivers its callbacks on the main thread, which lets onResponse touch the
		// VideoViews directly.
		OkHttpUtils.get()//
				.url(urll)//
				.build()//
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.e("duohua获取地址eee1",e.toString());
						// A failure only shows a toast; no later preview is requested.
						DialogUIUtils.showToast("duohua获取地址失败");
					}

					@Override
					public void onResponse(String response, int id) {
                        Log.e("duohua获取地址1", response);
                        Gson gson = new Gson();
						CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
						// A null model ends the chain silently, and the bottom strip is left as it
						// is.
						if (cdnUrlRspModel != null) {
							Log.e("onResponse1", "onResponse1: "+cdnUrlRspModel.getBody().getUrl());
							rooturl = cdnUrlRspModel.getBody().getUrl();
							Log.e("----rooturl",rooturl);
							root.setVideoPath(rooturl);
							root.start();
							// Example: with three entries, entry 0 plays in root, entry 1 goes to
							// get2PlayUrl and entry 2 to get3PlayUrl; get4PlayUrl is skipped
							// because 3 is not greater than 3.
							if(extra.size() > 1){
                                get2PlayUrl(extra.get(1));
							}else {
								// With a single source there is nothing to preview, so the preview
								// strip is hidden.
								bottom.setVisibility(View.GONE);
							}
						}
					}
				});
	}

    /**
     * 进行播放器的设置
     */
    private void get2PlayUrl(String url_source) {
        // Same request as getPlayUrl, for list entry 1; the result goes to the first preview.
        String urll = HttpConstants.GET_CDN_URL + "?cellphone=13800000000&freetag=1&videoSourceURL=" + url_source;
        Log.e("urll", urll);
		OkHttpUtils.get()//
				.url(urll)//
				.build()//
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.e("duohua获取地址eee2",e.toString());
						DialogUIUtils.showToast("duohua获取地址失败");
					}

					@Override
					public void onResponse(String response, int id) {
                        Log.e("duohua获取地址2", response);
						CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
						if (cdnUrlRspModel == null) {
							return;
						}
						urlA = cdnUrlRspModel.getBody().getUrl();
						Log.e("----urla",urlA);

                        Log.e("onResponse2", "onResponse2: " + cdnUrlRspModel.getBody().getUrl());
                        // Also recorded in data so the adapter list can offer this stream.
                        data.add(cdnUrlRspModel.getBody().getUrl());
                        Log.e("-----datas-2", data.toString() + "-----" + data.size());
						vva.setVideoPath(urlA);
						// Volume and start are applied in the prepared listener because the
						// MediaPlayer only exists once the stream is prepared. This keeps every
						// preview muted so that only root is heard.
						vva.setOnPreparedListener(mp -> {
							mp.setVolume(0,0);
							mp.start();
							vva.start();
						});
                        // Continues the chain only when a third source exists.
                        if(extra.size()>2){
                            get3PlayUrl(extra.get(2));
						}
					}
				});
	}
	/**
	 * 进行播放器的设置
	 */
	private void get3PlayUrl(String url_source) {
		// Same request again, for list entry 2, feeding the second preview.
		String urll = HttpConstants.GET_CDN_URL + "?cellphone=13800000000&freetag=1&videoSourceURL=" + url_source;
        Log.e("urlll", urll);
		OkHttpUtils.get()//
				.url(urll)//
				.build()//
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.e("duohua获取地址eee3",e.toString());
						DialogUIUtils.showToast("duohua获取地址失败");
					}

					@Override
					public void onResponse(String response, int id) {
                        Log.e("duohua获取地址3", response);
						CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
						if (cdnUrlRspModel == null) {
							return;
						}
                        Log.e("onResponse3", "onResponse3: " + cdnUrlRspModel.getBody().getUrl());
						urlB = cdnUrlRspModel.getBody().getUrl();
						Log.e("----urlb",urlB);
						vvb.setVideoPath(urlB);
						vvb.setOnPreparedListener(mp -> {
							mp.setVolume(0,0);
							mp.start();
							vvb.start();
						});
                        // Continues to the last preview only when a fourth source exists.
                        if(extra.size()>3){
                            get4PlayUrl(extra.get(3));
						}
					}
				});
	}
	/**
	 * 进行播放器的设置
	 */
	private void get4PlayUrl(String url_source) {
		// Last link in the chain, for list entry 3; nothing is requested after it, so sources past
		// index 3 are never shown.
		String urll = HttpConstants.GET_CDN_URL+"?cellphone=13800000000&freetag=1&videoSourceURL="+url_source;
        Log.e("urlllll",urll);
		OkHttpUtils.get()//
				.url(urll)//
				.build()//
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.e("duohua获取地址eee4",e.toString());
						DialogUIUtils.showToast("duohua获取地址失败");
					}

					@Override
					public void onResponse(String response, int id) {
                        Log.e("duohua获取地址4", response);
						CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
						if (cdnUrlRspModel == null) {
							return;
						}
                        Log.e("onResponse4", "onResponse4: " + cdnUrlRspModel.getBody().getUrl());
						urlC = cdnUrlRspModel.getBody().getUrl();
						Log.e("----urlc",urlC);
						vvc.setVideoPath(urlC);
						vvc.setOnPreparedListener(mp -> {
							mp.setVolume(0,0);
							mp.start();
							vvc.start();
						});
					}
				});
	}

    /**
     * Shows data as a horizontal list. Picking an item moves its address into root and appends the
     * replaced root address to the end. Example: with data [X] and rooturl R, a click at 0 plays X
     * in root, data becomes [R] and rooturl becomes X.
     */
    private void initAdapter() {
        container.setVisibility(View.VISIBLE);
        Log.e("-----datasize", data.size() + "");
        for (int i = 0; i < data.size(); i++) {
            Log.e("----data", data.get(i));
        }
        myAdapter = new MyAdapter(data);
        // Overriding canScrollHorizontally to false stops the user from scrolling the list, so
        // only the items that fit on screen can be reached.
        container.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        container.setAdapter(myAdapter);
        // The item at position is removed before rooturl is appended, so the list keeps its size
        // after each swap.
        myAdapter.setVideoClickItem(new MyAdapter.VideoClickItem() {
            @Override
            public void click(int position) {
                String s = data.get(position);
                data.remove(position);
                data.add(rooturl);
                root.setVideoPath(s);
                root.start();
                rooturl = s;
                root.start();
                myAdapter.setData(data);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each preview frame swaps its address with root's, and nothing happens until both addresses
     * have been resolved. Example: with rooturl R and urlA A, tapping fl_a plays A in root and R
     * muted in vva; a second tap swaps them back.
     */
    @OnClick({R.id.fl_a, R.id.fl_b, R.id.fl_c})
    void change(View view) {
        switch (view.getId()) {
            case R.id.fl_a:
                if (rooturl != null && urlA != null) {
					// Both players are paused before their paths change.
					root.pause();
					vva.pause();
					String temp = rooturl;
                    rooturl = urlA;
                    urlA = temp;
                    root.setVideoPath(rooturl);
					root.start();
                    vva.setVideoPath(urlA);
					// The listener is set again so the stream now in the preview is also muted
					// once prepared.
					vva.setOnPreparedListener(mp -> {
						mp.setVolume(0,0);
						mp.start();
						vva.start();
					});
                }
                break;
            case R.id.fl_b:
				if (rooturl != null && urlB != null) {
					root.pause();
					vvb.pause();
					String temp = rooturl;
					rooturl = urlB;
					urlB = temp;
					root.setVideoPath(rooturl);
					root.start();
					vvb.setVideoPath(urlB);
					vvb.setOnPreparedListener(mp -> {
						mp.setVolume(0,0);
						mp.start();
						vvb.start();
					});
					vvb.start();
				}
                break;
            case R.id.fl_c:
				if (rooturl != null && urlC != null) {
					root.pause();
					vvc.pause();
					String temp = rooturl;
					rooturl = urlC;
					urlC = temp;
					root.setVideoPath(rooturl);
					root.start();
					vvc.setVideoPath(urlC);
					vvc.setOnPreparedListener(mp -> {
						mp.setVolume(0,0);
						mp.start();
						vvc.start();
					});
				}
                break;
        }
    }

}
