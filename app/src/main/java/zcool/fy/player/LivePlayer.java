package zcool.fy.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.PopuBean;
import com.dou361.dialogui.listener.TdataListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.bean.VideoQuality;
import zcool.fy.model.ChangeQuality;
import zcool.fy.model.Jieping;
import zcool.fy.model.ShowDuohuaWindow;
import zcool.fy.model.Touping;

/**
 * The live channel player, on the same layout as MyPlayer. Its side buttons do not act by
 * themselves but post events for the screen: a quality pick posts ChangeQuality (the screen
 * resolves the new address), the multi-picture button ShowDuohuaWindow("1"), the screenshot
 * button Jieping("1", null), and the cast button Touping("1", the played address).
 */
public class LivePlayer extends StandardGSYVideoPlayer {
    /**
     * None of these fields may get an initializer. init() fills them during the super constructor,
     * and an initializer would reset them afterwards.
     */
    private TextView duohua, qingxidu, xuanji, mSendDanmaku;
    private ImageView mToogleDanmaku, jieping, touping;
    private View wifilayout, viplayout;
    private List<VideoQuality> mList;
    // No initializer: init() runs inside the super constructor, before field initializers.
    private String curQulity;
    private boolean liveSetting;

    public LivePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LivePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_player_layout;
    }

    @Override
    protected void init(Context context) {
        // super.init inflates getLayoutId(), and the lookups below need the views it creates.
        super.init(context);
        wifilayout = findViewById(R.id.wifi_tip_layout);
        viplayout = findViewById(R.id.vip_layout);
        mSendDanmaku = (TextView) findViewById(R.id.send_danmaku);
        mToogleDanmaku = (ImageView) findViewById(R.id.toogle_danmaku);
        duohua = (TextView) findViewById(R.id.duohua);
        qingxidu = (TextView) findViewById(R.id.qingxidu);
        xuanji = (TextView) findViewById(R.id.player_xuanji);
        jieping = (ImageView) findViewById(R.id.jieping);
        touping = (ImageView) findViewById(R.id.touping);

        // A live stream has no episodes, no paywall and no data-use prompt.
        xuanji.setVisibility(GONE);
        wifilayout.setVisibility(GONE);
        viplayout.setVisibility(GONE);
        duohua.setVisibility(VISIBLE);
        jieping.setVisibility(VISIBLE);
        touping.setVisibility(VISIBLE);

        // These clicks arrive in onClick below. The base player's own controls keep their handling
        // through super.onClick.
        qingxidu.setOnClickListener(this);
        duohua.setOnClickListener(this);
        jieping.setOnClickListener(this);
        touping.setOnClickListener(this);

        // The dialog utilities must be initialised before the quality popup is shown.
        DialogUIUtils.init(context);
    }

    @Override
    public void onClick(View v) {
        // The base player handles its own controls first; the ids tested below exist only in this
        // layout.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.qingxidu) {
            showQuality();
        } else if (i == R.id.duohua) {
            EventBus.getDefault().post(new ShowDuohuaWindow("1"));
        } else if (i == R.id.jieping) {
            EventBus.getDefault().post(new Jieping("1", null));
        } else if (i == R.id.touping) {
            // mOriginUrl is the address given to setUp, sent as the target to cast.
            EventBus.getDefault().post(new Touping("1", mOriginUrl));
        }
    }

    /**
     * Lists the qualities given through setQualitys; a pick shows its name and posts
     * ChangeQuality with its index, name and address.
     */
    private void showQuality() {
        // With no qualities, or an empty list, the button does nothing.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        DialogUIUtils.showPopuWindow(mContext, 300, Gravity.RIGHT, qingxidu, new TdataListener() {
            @Override
            public void initPupoData(List<PopuBean> data) {
                for (int i = 0; i < mList.size(); i++) {
                    PopuBean popu = new PopuBean();
                    popu.setTitle(mList.get(i).getQname());
                    // The id is the list index, so a clicked position maps straight back into
                    // mList.
                    popu.setId(i);
                    data.add(popu);
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position) {
                // mList is read at pick time. A setQualitys call while the popup is open changes
                // which quality a position means.
                VideoQuality quality = mList.get(position);
                curQulity = quality.getQname();
                qingxidu.setText(curQulity);
                // Posts the position in mList, counted from 0, not the quality's own number. The
                // screen has to read it against the same list.
                EventBus.getDefault().post(new ChangeQuality(position, quality.getQname(), quality.getUrl()));
            }
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player is a separate instance, so every setting below has to be carried
        // over by hand.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer instanceof LivePlayer) {
            // The fullscreen copy shares the quality list and shows the same controls.
            LivePlayer full = (LivePlayer) gsyBaseVideoPlayer;
            // Both players share the list object. A later setQualitys on either one replaces only
            // that player's reference.
            full.mList = mList;
            // With nothing picked yet, the fullscreen label keeps the layout's default text rather
            // than the first quality.
            if (curQulity != null) {
                full.qingxidu.setText(curQulity);
            }
            // Rerun rather than copied, so the danmaku controls and the title are hidden on the
            // copy as well.
            if (liveSetting) {
                full.liveSetting();
            }
            // Copying the visibilities keeps the buttons ChatRoomPlayer hides hidden in fullscreen
            // too.
            full.xuanji.setVisibility(xuanji.getVisibility());
            full.duohua.setVisibility(duohua.getVisibility());
            full.jieping.setVisibility(jieping.getVisibility());
            full.touping.setVisibility(touping.getVisibility());
        }
        return gsyBaseVideoPlayer;
    }

    /**
     * Sets the right-hand controls up for a live channel: the quality, multi-picture and screenshot
     * buttons stay, the episode and danmaku controls and the title go.
     */
    public void liveSetting() {
        // This flag lets startWindowFullscreen repeat the same setup on the fullscreen copy.
        liveSetting = true;
        xuanji.setVisibility(GONE);
        mToogleDanmaku.setVisibility(GONE);
        mSendDanmaku.setVisibility(GONE);
        // The title view may be absent, so it is hidden only when present.
        if (mTitleTextView != null) {
            mTitleTextView.setVisibility(GONE);
        }
    }

    /** Sets the qualities the popup offers; until one is picked the label shows the first. */
    public void setQualitys(List<VideoQuality> qualitys) {
        this.mList = qualitys;
        // Once a quality has been picked, its label stays. A null or empty list clears the choices
        // without touching the label.
        if (curQulity == null && qualitys != null && !qualitys.isEmpty()) {
            qingxidu.setText(qualitys.get(0).getQname());
        }
    }

    public void hideXuanji() {
        xuanji.setVisibility(GONE);
    }

    public void hideDuohua() {
        duohua.setVisibility(GONE);
    }

    public void hideTjping() {
        jieping.setVisibility(GONE);
        touping.setVisibility(GONE);
    }
}
