/*
 * Launches the app's screens from one shared object. Most methods ask the target activity's static
 * factory to build its Intent, passing through any id, type or url arguments, and start it from
 * the Context or Activity given. The class holds no state of its own, so calls can be made in any
 * order from any screen. startDetailsActivity picks between two detail screens by type, and
 * startBrowserIntent hands a URL to whatever app handles it. The single instance is reached
 * through getInstance.
 */
package zcool.fy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import zcool.fy.activity.BJSearchActivity;
import zcool.fy.activity.CacheActivity;
import zcool.fy.activity.CateTypeActvity;
import zcool.fy.activity.ChatRoomActivity;
import zcool.fy.activity.CsBuyActivity;
import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.activity.MyFriendActivity;
import zcool.fy.activity.PlayRecordActivity;
import zcool.fy.activity.PrefectureActivity;
import zcool.fy.activity.SearchActivity;
import zcool.fy.activity.UserActivity;
import zcool.fy.activity.user.AboutActivity;
import zcool.fy.activity.user.ActivityDetailActivity;
import zcool.fy.activity.user.AddFriendActivity;
import zcool.fy.activity.user.AppointActivity;
import zcool.fy.activity.user.CacheLocationActivity;
import zcool.fy.activity.user.CollectActivity;
import zcool.fy.activity.user.FriendDetailActivity;
import zcool.fy.activity.user.FriendSearchActivity;
import zcool.fy.activity.user.MessageActivity;
import zcool.fy.activity.user.MessageSearchActivity;
import zcool.fy.activity.user.SettingActivity;
import zcool.fy.activity.user.ThemeActivity;
import zcool.fy.activity.user.UserFeedBackActivity;
import zcool.fy.activity.user.VipActivity;

public final class Navigator {
    private static final String TAG = "Navigator";
    //我的预约
    public void startAppointActivity(Context mContext){
        mContext.startActivity(AppointActivity.creatIntent(mContext));
    }
    //我的收藏
    public void startCollectActivity(Context mContext, String type){
        mContext.startActivity(CollectActivity.createIntent(mContext,type));
    }
    //我的好友
    public void startMyFriendActivity(Activity mActivity){
        mActivity.startActivity(MyFriendActivity.createIntent(mActivity));
    }

    //消息跳转
    public void starMessageActivity(Activity mActivity){
        mActivity.startActivity(MessageActivity.createIntent(mActivity));
    }
    //消息筛选
    public void startMessageSearchActivity(Activity mActivity){
        mActivity.startActivity(MessageSearchActivity.createIntent(mActivity));
    }
    //个人设置
    public void startSettingActivity(Activity mActivity){
        mActivity.startActivity(SettingActivity.createIntent(mActivity));
    }
    //缓存位置
    public void startCacheLocation(Context context){
        context.startActivity(CacheLocationActivity.createIntent(context));
    }

    public void startPlayRecondActivity(Context mContext){
        mContext.startActivity(PlayRecordActivity.createPlayRecordActivity(mContext));
    }
    public void startDownLoadActivity(Context mContext){
        mContext.startActivity(CacheActivity.createCacheActivity(mContext));
    }
    public void startSearchActivity(Context mContext){
        mContext.startActivity(SearchActivity.createIntent(mContext));
    }

    public void startFriendDetailsActivity(Context context, String id){
       context.startActivity(FriendDetailActivity.createIntent(context, id));
    }

    public void startAddFriendActivity(Context context){
        context.startActivity(AddFriendActivity.createIntent(context));
    }

    public void startUserFeedBack(Activity mActivity){
        mActivity.startActivity(UserFeedBackActivity.createIntent(mActivity));
    }
    //搜索好友
    public void startFriendSearchActivity(Context context){
        context.startActivity(FriendSearchActivity.createIntent(context));
    }

    /**
     * The three log lines write the id, typeid and isPpq before branching, so every call to a
     * detail screen leaves a trace of its arguments.
     */
    public void startDetailsActivity(Context mContext, String id, int typeid, String name, boolean isPpq) {
        Log.e(TAG, "startDetailsActivity: "+id );
        Log.e(TAG, "startDetailsActivity: "+typeid );
        Log.e(TAG, "startDetailsActivity: "+isPpq );
        // Only typeid 6 takes this branch, and LiveDetailActivity receives just the id; name and
        // isPpq are dropped. For example, typeid 6 with id "12" opens the live screen for "12",
        // while typeid 1 with the same id falls through to DetailActivity with name and isPpq.
        if (typeid == 6){
            mContext.startActivity(LiveDetailActivity.createIntent(mContext,id));
            // Returning here keeps the DetailActivity launch below from also running for the live
            // case.
            return;
        }
        mContext.startActivity(DetailActivity.createIntent(mContext, id,name,isPpq));
    }

    /**
     * Uses the no-argument LiveDetailActivity factory, so unlike the typeid 6 branch above no id
     * is passed.
     */
    public void startLiveDetail(Context mActivity) {
        mActivity.startActivity(LiveDetailActivity.createIntent(mActivity));
    }
    //关于我们
    public void startAboutUs(Activity mActivity){
        mActivity.startActivity(AboutActivity.createIntent(mActivity));
    }
    //切换主题
    public void startThemeActivity(Activity mActivity){
        mActivity.startActivity(ThemeActivity.createIntent(mActivity));
    }
    //类别更多
    public void startCateType(Context mContext, String type){
        mContext.startActivity(CateTypeActvity.createIntent(mContext,type));
    }
    //跳转宝箭搜索
    public void startBaoJianSearchActivity(Context mContext){
        mContext.startActivity(BJSearchActivity.createIntent(mContext));
    }

    public void startUserActivity(Activity mActivity) {
        mActivity.startActivity(UserActivity.createIntent(mActivity));
    }

    public void startActivityDetail(Context mContext,String url){
        mContext.startActivity(ActivityDetailActivity.createIntent(mContext,url));
    }
    public void startChatRoomActivity(Context context,int id){
        context.startActivity(ChatRoomActivity.createIntent(context,id));
    }
    /**
     * Both ints go to the factory unchanged; their meaning is decided by PrefectureActivity.
     */
    public void startPrefectureActivity(Context context,int type,int datasource) {
        context.startActivity(PrefectureActivity.createIntent(context,type,datasource));
    }

    public void startChangshiBuyActivity(Context context) {
        context.startActivity(CsBuyActivity.createIntent(context));
    }

    /**
     * A null or empty URL shows a short toast and launches nothing; any other string, even one
     * that is not a valid URL, is parsed and sent on.
     */
    public void startBrowserIntent(Context mContext, String shortVideoUrl) {
        if (shortVideoUrl == null || shortVideoUrl.equals("")){
            Toast.makeText(mContext,"链接出错",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // This literal is the value of Intent.ACTION_VIEW, and no component is set, so the system
        // chooses the app that handles the URI's scheme.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(shortVideoUrl);
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    public void startVipIntent(Context context) {
        // startActivities with a one-element array starts the same single VipActivity screen that
        // startActivity would.
        context.startActivities(new Intent[]{VipActivity.createIntent(context)});
    }

    /**
     * The holder is loaded, and INSTANCE created, only when getInstance first reads it; JVM class
     * initialisation runs once, so every caller shares one Navigator.
     */
    private static class NaviViewHolder{
        static Navigator INSTANCE = new Navigator();
    }

    public static Navigator getInstance(){
        return NaviViewHolder.INSTANCE;
    }

}
