/*
 * Plays a video in one player view, either straight from a file URL or from a live id, both read
 * from the launching intent. A file URL is handed to the player and started at once. A live id
 * starts a chain of two requests: the first fetches the live info (stream URL and channel name),
 * the second turns that stream URL into a CDN address, and only that second reply starts the
 * player. If both extras are present, the CDN reply sets up the same player again after the file
 * video has started.
 */
package zcool.fy.activity;

import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.model.QuizLiveURLModel;
import zcool.fy.utils.HttpConstants;

public class PlayActivity extends BaseActivity {


    /**
     * The single player view, used for both the file URL and the CDN address resolved from a live
     * id.
     */
    @BindView(R.id.file_player)
    StandardGSYVideoPlayer filePlayer;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Null when the intent has no "fileUrl" extra, which skips direct playback.
     */
    private String url;
    private String liveid;
    private QuizLiveURLModel quizLiveURLModel;

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(this).transparentBar().init();
        // Binding must come before initPlayer, since initPlayer uses filePlayer.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("fileUrl");
        liveid = getIntent().getStringExtra("liveid");
        initPlayer();
    }

    @Override
    protected int createView() {
        return R.layout.activity_play;
    }


    private void initPlayer() {
        if (url != null) {
            // The file path plays under a fixed title, while the live path takes its title from
            // the server.
            filePlayer.setUp(url, false, null, "测试视频");
            filePlayer.startPlayLogic();
        }
        if (liveid != null) {
            getLiveData(liveid);
        }

    }

    private void getLiveData(String liveid) {
        OkHttpUtils.get().url(HttpConstants.GET_QUIZ_LIVE_URL + liveid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("直播信息", response);
                Gson gson = new Gson();
                // A reply that is empty or lacks a body part is skipped.
                quizLiveURLModel = gson.fromJson(response, QuizLiveURLModel.class);
                if (quizLiveURLModel == null || quizLiveURLModel.getBody() == null) {
                    return;
                }
                QuizLiveURLModel.BodyBean bean = quizLiveURLModel.getBody();
                // tvName is carried into the second request so the player title comes from the
                // live info.
                setPlayUrl(bean.getUrl(), bean.getTvName());
            }
        });

    }

    private void setPlayUrl(String url, final String tvName) {
        // The stream URL from the live info goes into the videoSourceURL query value, after two
        // fixed parameters.
        String cdnurl = HttpConstants.GET_CDN_URL + "?cellphone=10000000000&freetag=1&videoSourceURL=" + url;
        OkHttpUtils.get().url(cdnurl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUIUtils.showToast("获取地址失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("获取地址", response);
                CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                // Replaces whatever the player held with the resolved address, titled with the
                // channel name.
                filePlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, tvName);
                filePlayer.startPlayLogic();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the main player and the shared preview player manager when the screen closes.
        GSYVideoManager.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
