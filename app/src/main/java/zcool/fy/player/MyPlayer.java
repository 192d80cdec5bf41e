/*
 * Extends the standard GSY video player with a custom control layout that adds quality, episode,
 * multi-window, screenshot, cast, danmaku and VIP controls. init binds the views and routes their
 * clicks to onClick, which either opens a popup or posts an EventBus event for the hosting screen
 * to act on. Quality and episode choices both go through setPlayUrl, which asks an HTTP endpoint
 * for a playable URL, then calls setUp, sets the start position and starts playback. For users who
 * are neither VIP nor free, a progress listener and the seek bar handler cap playback at 5% of the
 * duration and show the VIP layout. On fullscreen, the player returned by the base class is cast
 * to MyPlayer and given this player's lists, flags and a listener of its own.
 */
package zcool.fy.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.PopuBean;
import com.dou361.dialogui.listener.TdataListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.bean.VideoQuality;
import zcool.fy.dialog.popupwindow.HJujiPopupWindow;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.model.DetaiTVjujiModel;
import zcool.fy.model.Jieping;
import zcool.fy.model.ShowDuohuaWindow;
import zcool.fy.model.ShowTraffic;
import zcool.fy.model.ShowVip;
import zcool.fy.model.Touping;
import zcool.fy.utils.BiliDanmukuParser;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

public class MyPlayer extends
        StandardGSYVideoPlayer {
    private ImageView shareh, mToogleDanmaku, jieping;
    private TextView mSendDanmaku, duohua, wifi_jx, tv_current, qingxidu, xuanji;
    private LinearLayout lay_bottom, danmuaddlayout;
    /**
     * The instance that setPlayUrl, the quality popup and getVideoThumb act on; init sets it to
     * this, and startWindowFullscreen points the fullscreen copy at itself.
     */
    private MyPlayer myPlayer;
    private SeekBar seek;
    private RelativeLayout wifilayout, back_rl, viplayout;
    /**
     * -1 until a position is given; startWindowFullscreen copies the inline player's current
     * position into the fullscreen copy.
     */
    private long mDanmakuStartSeekPosition = -1;
    private boolean mDanmaKuShow = true;
    private String title;
    private ImageView imgback;
    private Button senddanmubtn, vip_open_button;
    private EditText danmuedit;
    private ImageView touping;
    private List<VideoQuality> mList;
    private List<DetaiTVjujiModel.BodyBean.PlaysListBean> HjList;
    /**
     * Label shown on the quality button; showQuality updates it, and startWindowFullscreen copies
     * it to the fullscreen copy.
     */
    private String curQulity = "标清";
    /**
     * Set by an episode pick and read once by setPlayUrl's response, which then starts at zero
     * instead of the current position and clears the flag.
     */
    private boolean playFromStart;
    private BaseDanmakuParser mParser;
    private DanmakuContext mDanmakuContext;

    public MyPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPlayer(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        // Every id looked up in init must exist in this layout, because each view is used straight
        // after lookup.
        return R.layout.my_player_layout;
    }

    /**
     * Mutable holder for one share string; as a non-static inner class each instance keeps a
     * reference to its enclosing player.
     */
    public class ShareH {
        private String share;

        public ShareH(String share) {
            this.share = share;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }

    @Override
    protected void init(Context context) {
        // Runs first so the base player's views are set up before the custom views below are
        // looked up.
        super.init(context);
        myPlayer = this;
        GSYVideoOptionBuilder
                gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setRotateWithSystem(false);
        wifilayout = (RelativeLayout) findViewById(R.id.wifi_tip_layout);
        wifi_jx = (TextView) findViewById(R.id.continue_text);
        wifi_jx.setOnClickListener(this);
        senddanmubtn = (Button) findViewById(R.id.send_danmu_btn);
        danmuaddlayout = (LinearLayout) findViewById(R.id.add_dm_layout);
        danmuedit = (EditText) findViewById(R.id.danmu_edit);
        mSendDanmaku = (TextView) findViewById(R.id.send_danmaku);
        mToogleDanmaku = (ImageView) findViewById(R.id.toogle_danmaku);
        duohua = (TextView) findViewById(R.id.duohua);
        qingxidu = (TextView) findViewById(R.id.qingxidu);
        xuanji = (TextView) findViewById(R.id.player_xuanji);
        imgback = (ImageView) findViewById(R.id.back);
        vip_open_button = (Button) findViewById(R.id.vip_open_button);
        back_rl = (RelativeLayout) findViewById(R.id.back_rl);
        viplayout = (RelativeLayout) findViewById(R.id.vip_layout);
        jieping = (ImageView) findViewById(R.id.jieping);
        touping = (ImageView) findViewById(R.id.touping);
        lay_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        tv_current = (TextView) findViewById(R.id.current);
        seek = (SeekBar) findViewById(R.id.progress);

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long totaltime = GSYVideoManager.instance().getCurPlayerManager().getDuration();  //单位毫秒
                int seekBarData = seekBar.getProgress();
                // The bar is read as a percentage of the duration: 600000 ms total and progress 10
                // give 60000 ms.
                long currenttime = totaltime * seekBarData / 100;

                boolean isVip = Preferences.INSTANCE.getIsVip();
                boolean isFree = Preferences.INSTANCE.getIsFree();
                // Past the 5% preview, which is 30000 ms of that 600000 ms, a user who is neither
                // VIP nor free is paused, shown the VIP layout and sent back to zero.
                if (currenttime > totaltime * 0.05 && !isFree && !isVip) {
                    onVideoPause();
                    showViplayout();
                    currenttime = 0;
                }
                //currenttime 单位是毫秒
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // UTC keeps the formatter from adding the device offset, so milliseconds print as
                // elapsed time: 60000 becomes 00:01:00.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String hms = formatter.format(currenttime);
                tv_current.setText(hms);
                // setSeekOnStart stores the position for the next start, while seekTo moves the
                // running player now.
                setSeekOnStart(currenttime);
                GSYVideoManager.instance().getCurPlayerManager().seekTo(currenttime);
            }
        });

        // Enforces the preview limit during inline playback; startWindowFullscreen and
        // resolveNormalVideoShow each attach a new listener when the active view changes.
        setGSYVideoProgressListener(new MyProgressListener(myPlayer));
        // Episode, multi-window and screenshot buttons stay hidden inline; startWindowFullscreen
        // shows them on the fullscreen copy.
        xuanji.setVisibility(GONE);
        duohua.setVisibility(GONE);
        jieping.setVisibility(GONE);

        jieping.setVisibility(GONE);
        //判断该用户是否享受vip时长，如果有，则内容正常。否则自动弹出开通vip界面

        vip_open_button.setOnClickListener(this);
        // Each of these clicks lands in onClick, which tells them apart by view id.
        back_rl.setOnClickListener(this);
        mSendDanmaku.setOnClickListener(this);
        mToogleDanmaku.setOnClickListener(this);
        duohua.setOnClickListener(this);
        qingxidu.setOnClickListener(this);
        xuanji.setOnClickListener(this);
        jieping.setOnClickListener(this);
        touping.setOnClickListener(this);
        senddanmubtn.setOnClickListener(this);

        // Needs to run before showQuality opens its popup or setPlayUrl shows a toast.
        DialogUIUtils.init(context);


    }

    @Override
    public void onPrepared() {
        super.onPrepared();

    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        int currenttime = mProgressBar.getProgress() * getDuration() / 100; // 毫秒

    }

    /**
     * Lists the episodes from HjList, so setHJujiList must have been called before the episode
     * button is tapped.
     */
    private void showJuJiHPop() {
        HJujiPopupWindow hJujiPopupWindow = new HJujiPopupWindow(getActivityContext(), HjList) {
            @Override
            public void onHJujiItemClick(DetaiTVjujiModel.BodyBean.PlaysListBean jujiModel, int index) {
                MyPlayer.this.title = "第" + jujiModel.getIndex() + "集";
                // Makes setPlayUrl's response start the new episode at zero instead of at the old
                // episode's position.
                MyPlayer.this.playFromStart = true;

                // Resolves and plays the first entry of the picked episode's valid qualities.
                MyPlayer.this.setPlayUrl(jujiModel.getValidQualitys().get(0).getUrl(), "第" + jujiModel.getIndex() + "集");
            }
        };
        // Anchored to the player view at its right edge, 100 px down.
        hJujiPopupWindow.showAtLocation(myPlayer, Gravity.RIGHT, 0, 100);
    }

    public void setHJujiList(List<DetaiTVjujiModel.BodyBean.PlaysListBean> list) {
        this.HjList = list;
    }


    @Override
    public void onClick(View v) {
        // The parent handles its own controls first; ids not matched below get no extra action.
        super.onClick(v);
        int i1 = v.getId();
        if (i1 == R.id.qingxidu) {
            showQuality();

        } else if (i1 == R.id.player_xuanji) {
            showJuJiHPop();

        } else if (i1 == R.id.duohua) {
            showDuohua();
            EventBus.getDefault().post(new ShowDuohuaWindow("1"));

        } else if (i1 == R.id.jieping) {
            EventBus.getDefault().post(new Jieping("1", null));
        } else if (i1 == R.id.touping) {
            // Sends the source URL last given to setUp, which is the resolved stream URL.
            EventBus.getDefault().post(new Touping("1", mOriginUrl));
        } else if (i1 == R.id.back_rl) {
            // Closes the VIP overlay and starts playback again from the current source.
            hideViplayout();
            startPlayLogic();
        } else if (i1 == R.id.vip_open_button) {
            EventBus.getDefault().post(new ShowVip("2"));

        }else if (i1 == R.id.continue_text) {
            EventBus.getDefault().post(new ShowTraffic("2"));

        }

    }

    /**
     * Keeps the player it was built for, so reset and the VIP layout act on that instance after
     * inline and fullscreen swaps.
     */
    private class MyProgressListener implements GSYVideoProgressListener {
        MyPlayer player;

        public MyProgressListener() {
        }

        public MyProgressListener(MyPlayer player) {
            this.player = player;
        }

        @Override
        public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            double currentProgress;
            double progress5;
            double currentTime = currentPosition;
            // Both sides are divided by 300, so the test is just currentPosition above 5% of
            // duration: with 600000 ms the limit is 30000 ms.
            currentProgress = (currentTime / 300);
            progress5 = ((duration * 0.05) / 300);

            Log.i("setProgressAndTime", "currentProgress:" + currentProgress + ",progress5:" + progress5 + ",progress:" + progress + ",secProgress:" + secProgress + ",currentTime:" + currentPosition + ",totalTime:" + duration);

            boolean isVip = Preferences.INSTANCE.getIsVip();
            boolean isFree = Preferences.INSTANCE.getIsFree();
            if (currentProgress > progress5 && !isFree && !isVip) {
                // Resets the player rather than pausing it as the seek bar handler does, then
                // shows the VIP layout.
                player.onVideoReset();
                player.showViplayout();
            }
        }

    }

    /**
     * Grabs the frame at the current playback position from the source URL; returns null if the
     * retriever throws.
     */
    public Bitmap getVideoThumb() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // Passing a header map makes the retriever load the string as a network URL.
            media.setDataSource(mOriginUrl, new HashMap<String, String>());
            // getFrameAtTime expects microseconds
            bitmap = media.getFrameAtTime(myPlayer.getCurrentPositionWhenPlaying() * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Errors while releasing are swallowed so the frame, or null, is still returned.
                media.release();
            } catch (RuntimeException | java.io.IOException e) {
            }
        }
        return bitmap;
    }

    private void showQuality() {
        // Popup 300 wide, anchored to the quality label and aligned right; mList must be set
        // through setQualitys first.
        DialogUIUtils.showPopuWindow(mContext, 300, Gravity.RIGHT, qingxidu, new TdataListener() {
            @Override
            public void initPupoData(List<PopuBean> data) {
                for (int i = 0; i < mList.size(); i++) {
                    PopuBean popu = new PopuBean();
                    popu.setTitle(mList.get(i).getQname());
                    // The id is the list index, so onItemClick's position maps straight back into
                    // mList.
                    popu.setId(i);
                    data.add(popu);
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position) {
                curQulity = mList.get(position).getQname();
                qingxidu.setText(curQulity);
                // playFromStart stays false on this path, so the new quality resumes at the
                // current position.
                myPlayer.setPlayUrl(mList.get(position).getUrl(), myPlayer.getTitle());

            }
        });
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The returned view is a separate player, so everything set on this instance in init or
        // later must be copied over below.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);

        Log.e("gsyBaseVideoPlayer", gsyBaseVideoPlayer + "");
        if (gsyBaseVideoPlayer != null) {
            MyPlayer gsyDanmaVideoPlayer = (MyPlayer) gsyBaseVideoPlayer;
            // The fullscreen copy starts its danmaku at the inline player's position and keeps the
            // same show or hide state.
            gsyDanmaVideoPlayer.setDanmakuStartSeekPosition(getCurrentPositionWhenPlaying());
            gsyDanmaVideoPlayer.setDanmaKuShow(getDanmaKuShow());
            gsyDanmaVideoPlayer.mList = mList;
            gsyDanmaVideoPlayer.HjList = HjList;
            // Without this the copy's setPlayUrl, quality and thumbnail calls would act on the
            // inline player.
            gsyDanmaVideoPlayer.myPlayer = gsyDanmaVideoPlayer;
            // Shows the buttons that init hides on every instance, including the copy.
            gsyDanmaVideoPlayer.showXuanji();
            gsyDanmaVideoPlayer.showDuohua();
            gsyDanmaVideoPlayer.showTjping();
            gsyDanmaVideoPlayer.qingxidu.setText(curQulity);
            // A listener bound to the copy applies the preview limit while in fullscreen.
            gsyDanmaVideoPlayer.setGSYVideoProgressListener(new MyProgressListener(gsyDanmaVideoPlayer));
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            MyPlayer gsyDanmaVideoPlayer = (MyPlayer) gsyVideoPlayer;
            //这里对弹幕设置了跟随状态
            setDanmaKuShow(gsyDanmaVideoPlayer.getDanmaKuShow());
        }
        setGSYVideoProgressListener(new MyProgressListener(myPlayer));
        hideViplayout();
    }

    private void initDanmaku() {
    }

    /**
     * 解析本地弹幕
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;

    }


    public BaseDanmakuParser getParser() {
        return mParser;
    }

    public DanmakuContext getDanmakuContext() {
        return mDanmakuContext;
    }

    public long getDanmakuStartSeekPosition() {
        return mDanmakuStartSeekPosition;
    }

    public void setDanmakuStartSeekPosition(long danmakuStartSeekPosition) {
        this.mDanmakuStartSeekPosition = danmakuStartSeekPosition;
    }

    public void setDanmaKuShow(boolean danmaKuShow) {
        this.mDanmaKuShow = danmaKuShow;
    }


    public boolean getDanmaKuShow() {
        return this.mDanmaKuShow;
    }


    public void showXuanji() {
        xuanji.setVisibility(VISIBLE);
    }

    public void showDuohua() {
        duohua.setVisibility(VISIBLE);
    }

    public void hideXuanji() {
        xuanji.setVisibility(GONE);
    }

    public void hideDuohua() {
        duohua.setVisibility(GONE);
    }

    /**
     * Only changes visibility; callers pause or reset playback themselves before showing it.
     */
    public void showViplayout() {
        viplayout.setVisibility(VISIBLE);

    }

    public void hideViplayout() {
        viplayout.setVisibility(GONE);
    }


    /**
     * Shows the screenshot and cast buttons, hidden until the player goes fullscreen.
     */
    public void showTjping() {
        jieping.setVisibility(VISIBLE);
        touping.setVisibility(VISIBLE);
    }

    public void hideTjping() {
        jieping.setVisibility(GONE);
        touping.setVisibility(GONE);
    }

    /**
     * Hides screenshot, episode, quality, danmaku toggle and title views; the cast and
     * multi-window buttons are left as they are.
     */
    public void liveSetting() {
        jieping.setVisibility(GONE);
        xuanji.setVisibility(GONE);
        qingxidu.setVisibility(GONE);
        mToogleDanmaku.setVisibility(GONE);
        mTitleTextView.setVisibility(GONE);
    }

    /**
     * Shows the Wi-Fi tip and posts ShowTraffic("1"); tapping its continue text posts
     * ShowTraffic("2") from onClick.
     */
    public void showWifi() {
        wifilayout.setVisibility(VISIBLE);
        EventBus.getDefault().post(new ShowTraffic("1"));
    }

    public void hiddenWifi() {
        wifilayout.setVisibility(GONE);
    }

    /**
     * setPlayUrl passes this title to setUp, so it must be set before any quality or episode
     * change.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the reference, so the fullscreen copy that receives it in startWindowFullscreen
     * shares the same list.
     */
    public void setQualitys(List<VideoQuality> qualitysMap) {
        this.mList = qualitysMap;

    }

    public void setPlayUrl(String cdnurl, String vfname) {

        // cdnurl is appended as the last query parameter of the lookup request.
        String url = HttpConstants.GET_CDN_URL + "?cellphone=13000000000&freetag=1&videoSourceURL=" + cdnurl;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获取地址00", e.toString());
                // Clearing the flag on failure stops a failed episode pick from making a later
                // quality change restart at zero.
                MyPlayer.this.playFromStart = false;
                DialogUIUtils.showToast("获取地址失败");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("获取地址", response);
                Log.e("**获取地址**", response);
                CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                // The position is read before setUp replaces the source, so the new stream resumes
                // where the old one was, unless a new episode was chosen, which starts at zero.
                long currentTime = MyPlayer.this.playFromStart ? 0 : myPlayer.getCurrentPositionWhenPlaying();
                MyPlayer.this.playFromStart = false;
                Log.e("**当前播放**", myPlayer.getCurrentPositionWhenPlaying() + "");
                Log.e("**视频长度**", myPlayer.getDuration() + "");
                // cacheWithPlay is false, so the library plays the returned URL without caching
                // it.
                myPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, MyPlayer.this.title);
                // Stored before startPlayLogic so the position is applied when the new source
                // starts.
                myPlayer.setSeekOnStart(currentTime);
                myPlayer.startPlayLogic();
            }

        });


    }


}
