/*
 * Central table of backend URLs, plus helpers for form posts, emptiness checks and image URLs.
 * Most endpoints are built by joining paths onto FY_BASE_URL. The host of FY_BASE_URL is chosen
 * once, at class initialization, from the contents of isWlan.txt, and so is BASE_IMG_URL. formPost
 * turns a parameter map into a form POST against that base, dropping values that isNullOrEmpty
 * calls empty. getRealImgUrl makes relative image paths absolute. CURRENT_USER is a static slot
 * shared by the whole app.
 */
package zcool.fy.utils;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import zcool.fy.model.LoginModel;

public class HttpConstants {
    public static final  String PPQ_BASE_URL = "http://203.0.113.10:8080/Chinaunicom/";
    /**
     * PPQ_BASE_URL is a compile-time constant, so this concatenation is folded at compile time and
     * does not depend on field order.
     */
    public static final  String PPQ_LIST_URL = HttpConstants.PPQ_BASE_URL+"quecp.do";
    /**
     * Read once, when the class is first initialized. FY_BASE_URL and BASE_IMG_URL copy the choice
     * at that moment, so assigning isWLan later or editing the file does not move them until the
     * process restarts.
     */
    public static String isWLan = FileUtils.read("isWlan.txt");
    /**
     * Any non-empty value other than "0" selects the internal host; null, "" or "0" selects the
     * public one. This field is not a compile-time constant, and static fields initialize in
     * textual order. It must therefore stay below isWLan and above every field built from it, or
     * those fields would start with "null".
     */
    public static final String FY_BASE_URL = (!StringUtils.isEmpty(isWLan)&&!isWLan.equals("0"))?"http://172.16.2.37:8080/wsp-web-restservice/":"http://203.0.113.10:8080/wsp-web-restservice/";
    /**
     * Uses a fixed host of its own, so unlike USER_LOGIN it ignores the isWlan switch.
     */
    public static final String USER_LOGINs="http://192.168.1.130:8080/wsp-web-restservice/mblUser/login";

    public static final String HOME_DATA_URL = FY_BASE_URL + "mblIndex/getVfDicType?typeId=1";
    public static final String HOT_DATA_URL = FY_BASE_URL +"mblVf/getVfListByType/v2?dicTypeId=94";
    public static final String VIP_DATA_URL = FY_BASE_URL +"mblIndex/getVfDicType?typeId=21";
    /**
     * Ends with "dicTypeId=", so callers append the type id. Other constants ending in "=" or "?"
     * likewise expect the value or query string appended.
     */
    public static final String HOME_TAB_URL = FY_BASE_URL +"mblVf/getVfListByType/v2?dicTypeId=";
    public static final String FRIEND_LIST = FY_BASE_URL+"mblUser/getFriendList?";//获取好友信息
    public static final String FRIEND_DELETE = FY_BASE_URL+"mblUser/delFriend?";//删除好友信息
    public static final String FRIEND_SEARCH = FY_BASE_URL+"mblUser/searchFriend?";//搜索系统用户信息
    public static final String FRIEND_ADD = FY_BASE_URL+"mblUser/addFriend?";//添加好友信息
    public static final String FRIEND_HAND = FY_BASE_URL+"mblUser/handleFriendAdd?";//处理好友添加
    public static final String FRIEND_CHANGE_NAME = FY_BASE_URL+"mblUser/changeFriendName?";//修改好友昵称
    public static final String MESSAGE_URL = FY_BASE_URL+"mblUser/myComments?";//获取评论列表
    public static final String DELETE_MESSAGE_URL = FY_BASE_URL+"mblUser/delComments?";//删除评论
    public static final String USER_FEEDBACK_UEL = FY_BASE_URL+"mblUser/opinion";//用户反馈
    public static final String HOT_WORD = FY_BASE_URL+"mblVf/getHistoryAndHot";//查询历史记录，热门搜索
    public static final String SEARCH_RESULT_URL = FY_BASE_URL+"mblVf/getVfByName";//根据名称搜索
    public static final String BAOJIAN_URL = FY_BASE_URL+"mblRoom/getRoomList?";//获取包间列表
    public static final String BUILD_ROOM_URL = FY_BASE_URL+"mblLive/getLivesByProperty?";
    public static final String BAOJIAN_SEARCH = FY_BASE_URL+"mblRoom/searchRoom?param=";//搜索包间列表
    public static final String PLAY_HISTORY = FY_BASE_URL+"mblUserRecord/getUserRecord?";//获取播放历史
    public static final String PLAY_HISTORY_DELETE  = FY_BASE_URL+"mblUserRecord/delUserRecord?";//删除播放历史
    public static final String PLAY_COLLECT  = FY_BASE_URL+"mblCollection/collList?";//获取收藏列表
    /**
     * Resolves to the same string as PLAY_COLLECT; changing one does not change the other.
     */
    public static final String LIVE_COLLECT = FY_BASE_URL+"mblCollection/collList?";//获取收藏的直播列表
    public static final String PLAY_COLLECT_DELETE  = FY_BASE_URL+"mblCollection/cancelMyColls?";//取消收藏
    public static final String VERSION_NAME = FY_BASE_URL+"mblVersion/getVersionInfo?";//获取版本号
    public static final String APPOINT_URL = FY_BASE_URL+"mblLive/getAppointEpgList?userId=";//预约列表
    public static final String IS_APPOINT = FY_BASE_URL+"mblLive/appointEpg?";//预约与取消预约
    public static final String CHECK_FRIEND_MSG = FY_BASE_URL+"mblUser/checkFriendMessage?userId=";//好友信息
    public static final String FRIEND_DETAILS = FY_BASE_URL+"mblUser/profile?userId=";//好友详情
    public static final String APPOINT_TUIJIAN = FY_BASE_URL+"mblLive/getOrderTvs?userId=";
    public static final String CATE_TYPE = FY_BASE_URL+"mblDictionary/getVfDict?";//栏目分类的标签

    public static final String FRIEND_INFO = FY_BASE_URL+"mblUser/friendInfo?";
    public static final String USER_LOGIN = FY_BASE_URL + "mblUser/login";
    public static final String USER_YZM_LOGIN = FY_BASE_URL + "";//APP手机号码登录:
    public static final String USER_REGISTER = FY_BASE_URL + "mblUser/register";
    public static final String GET_USER_INFO = FY_BASE_URL + "mblUser/profile";
    public static final String EDIT_USER_INFO = FY_BASE_URL + "mblUser/editProfile";
    public static final String UPLOAD_USER_IMG = FY_BASE_URL + "mblUser/uploadHead?userId=";
    public static final String CHANGE_PASSWORD = FY_BASE_URL + "mblUser/upPass";
    public static final String GET_YZM = FY_BASE_URL + "mblUser/code";
    /**
     * Same isWlan switch as FY_BASE_URL, but the host has no trailing slash. Relative image paths
     * passed to getRealImgUrl therefore need a leading "/".
     */
    public static final String BASE_IMG_URL =  (!StringUtils.isEmpty(isWLan)&&!isWLan.equals("0"))?"http://172.16.2.36:8080":"http://203.0.113.11:8080";
    /**
     * Fixed host, not affected by the isWlan switch.
     */
    public static final String GET_YANCODE = "http://203.0.113.12:8092/videoif/smsNumber.do?" ;
    public static final String CS_YZM = FY_BASE_URL+"mblOrder/sendSmsCode";
    public static final String CS_SMS_CODE = FY_BASE_URL+"mblOrder/smsNumber?userPhone=";
    public static final String CS_DEAL = FY_BASE_URL+"mblOrder/smsOrder?userPhone=";
    public static final String CS_QUERY = FY_BASE_URL+"mblOrderRelation/search?startTime=";
    public static final String CS_PRODUCT = FY_BASE_URL+"mblOrder/getList";
    public static final String CS_DAte = FY_BASE_URL+"mblOrderRelation/getOrderTime?userCode=";

    public static final String GET_REPLAY_URL = FY_BASE_URL+"mblLive/getEpgsBackUrl?epgId=";//根据回看id获取回看连接
    public static final String GET_LIVE_CHANNEL = FY_BASE_URL+"mblLive/getLivesByProperty?property=";//获取直播频道
    public static final String GET_LIVE_JIEMUDAN = FY_BASE_URL+"mblLive/getEpgsByLvId?";//根据直播频道获取节目单

    public static final String GET_DETAIL_IFO = FY_BASE_URL+"mblVf/getVfInfo"; //获取详情信息
    public static final String YUYUE_LIVE = FY_BASE_URL+"mblLive/appointEpg?epgId=";//预约直播
    public static final String GET_DETAIL_TUIJIAN = FY_BASE_URL+"mblVf/getRecommendListByVfTag";//请求推荐
    public static final String GET_DETAIL_COMMENT = FY_BASE_URL+"mblVf/viewComment";//获取评论列表
    public static final String ACTIVITY_CENTAL = FY_BASE_URL+"mblUser/userActivity";
    /**
     * Used by CaiUtils, which appends the user id right after "userId=" and then the vote
     * parameters.
     */
    public static final String GET_DETAIL_COMMENT_ZAN = FY_BASE_URL+"mblVf/clickZan?userId=";//发送顶踩事件
    public static final String SAVE_RECORD = FY_BASE_URL+"mblVf/addHit?userId=";//提交播放历史记录
    public static final String GET_DETAIL_COMMENT_REPLY = FY_BASE_URL+"mblVf/addComment";//评论回复
    public static final String GET_DETAIL_TV_JUJI = FY_BASE_URL+"mblVf/getPlaysListIncludeMzByVf";//获取节目剧集列表
    public static final String GET_DETAIL_REAL_URL = FY_BASE_URL+"mblVf/getPlaysListIncludeMzByVf?vfid=0LWWIaD7ZsDZ0SOc5TaJ0LTL33c1oc8I&userId=5l3y7yJwUpN4pdtjCFZYBpYFOt54Hfpz&cellphone=13000000000&freetag=1";//根据剧集id获取播放链接
    public static final String GET_CDN_URL = FY_BASE_URL+"mblIndex/getPlayVideoURL";//获取播放链接

    public static final String LOGOUT = FY_BASE_URL+"mblUser/logout?token=";//退出登录
    /**
     * Used by CollectUtils, which appends the user id right after "userId=".
     */
    public static final String COLLECT_SOURCE =  FY_BASE_URL+"mblCollection/saveMyColl?userId=";//节目收藏

    public static final String CREAT_QUIZ =  FY_BASE_URL+"mblRoom/addRoomGuess";// 创建竞猜
    public static final String CREAT_ROOM =  FY_BASE_URL+"mblRoom/addRoom?videoId=";
    public static final String GET_ROOM_INFO =  FY_BASE_URL+"mblRoom/getRoom?roomID=";// 获取房间信息
    public static final String GET_ROOM_QUIZ_LIST =  FY_BASE_URL+"mblRoom/getRoomGuessByRoomId?roomID=";// 竞猜列表
    public static final String GET_ROOM_QUIZ_DETAIL =  FY_BASE_URL+"mblRoom/getRoomGuessById?guessID=";// 竞猜详情
    public static final String JION_IN_QUIZ =  FY_BASE_URL+"mblRoom/addGuessUserAnswer";// 参加竞猜
    public static final String GET_QUIZ_USER_ANSWER =  FY_BASE_URL+"mblRoom/getGuessUserAnswerList?guessID=";// 根据竞猜id获取竞猜用户答题情况
    public static final String GET_QUIZ_LIVE_URL =  FY_BASE_URL+"mblLive/getLivesByTvId?liveTvId=";//这是获取Url
    public static final String GET_QUIZ_ROOM_USER =  FY_BASE_URL+"mblRoom/listRoomUser?roomID=";//这是获取房间用户
    public static final String THIRD_LOGIN =  FY_BASE_URL+"mblUser/third/login";//微信注册，绑定，登录
    public static final String VIP_OPEN =  FY_BASE_URL+"mblUser/openVip";
    public static final String ZHUANGQU_DATA =  FY_BASE_URL+"mblVf/getMemberVf?dateSource=";//获取专区列表
    public static final String VIP_DINGGOU =  FY_BASE_URL+"/mblOrder/userVipOrder";
    public static final String PPQ_CUBS_URL =  FY_BASE_URL+"mblOrder/checkUserBrandState";
    public static final String PPQ_BUY_URL =  FY_BASE_URL+"mblOrder/userBrandPurchase";
    public static final String PPQ_CONFIRM_URL =  FY_BASE_URL+"mblOrder/getConfirmFlag";
    public static final String PPQ_DETAIL_TUIJIAN =  FY_BASE_URL+"mblVf/getVfInfoByCpId?cpId=";

    /**
     * Static, non-final holder for the logged-in user, shared across the app; it starts as null.
     */
    public static LoginModel CURRENT_USER;

    /**
     * Builds a form POST to FY_BASE_URL plus the given relative path and hands the callback to
     * execute. Each entry whose value is not null or empty is sent as a parameter, using the
     * value's toString. Example: {a:"1", b:"", c:null, d:[]} sends only a=1.
     */
    public static void formPost(String url, Map<String, Object> maps, Callback callback) {
        Log.e("formPostUrl", HttpConstants.getAbsoluteApiUrl(url));
        PostFormBuilder builder = OkHttpUtils.post()
                .url(HttpConstants.getAbsoluteApiUrl(url));

        // The size check only skips the loop for an empty map; a null map would throw
        // NullPointerException here.
        if (maps.size() > 0) {
            Set<String> keys = maps.keySet();
            for (String key : keys) {
                // Only null, empty text, empty collections or maps, and arrays of such values are
                // dropped. Values such as 0 or false are still sent, as "0" and "false".
                if (!isNullOrEmpty(maps.get(key)))
                    builder.addParams(key, maps.get(key).toString());

            }

        }

        Log.e("/**builder**/", builder.toString());
        builder.build()
                .execute(callback);

    }

    /**
     * String.format copies partUrl into %s as-is, so a "%" in partUrl stays literal, and a null
     * partUrl gives the base followed by "null". Example: getAbsoluteApiUrl("mblUser/login")
     * equals USER_LOGIN.
     */
    public static String getAbsoluteApiUrl(String partUrl) {
        return String.format(FY_BASE_URL + "%s", partUrl);
    }

    /**
     * Returns true for null, an empty CharSequence, an empty Collection or Map, and an Object[]
     * whose elements are all empty by this same test. Any other object, including numbers, Boolean
     * and primitive arrays such as int[], counts as non-empty.
     */
    public static boolean isNullOrEmpty(Object obj){
        // The starting value never decides the result, because every branch below either returns
        // or assigns empty.
        boolean empty =true;
        if (obj == null) return true;

        if (obj instanceof CharSequence) {
            empty = ((CharSequence) obj).length() == 0;
        } else if (obj instanceof Collection) {
            empty = ((Collection<?>) obj).isEmpty();
        } else if (obj instanceof Map) {
            empty = ((Map<?, ?>) obj).isEmpty();
        } else if (obj instanceof Object[]) {
            // Checked recursively: {null, ""} is empty, and so is {new Object[0]}. For {"", "x"}
            // the loop stops at "x" and returns false.
            Object[] object = (Object[]) obj;
            if (object.length == 0) {
                return true;
            }
            empty = true;
            for (int i = 0; i < object.length; i++) {
                if (!isNullOrEmpty(object[i])) {
                    empty = false;
                    break;
                }
            }
        } else {
            empty = false;
        }

        return empty;
    }


    public static String getRealImgUrl(String img){

        // startsWith("http") also matches "https" links, which are returned unchanged. A null img
        // fails this test.
        if (img != null&&img.startsWith("http")){
            return img;
        }
        // Example: "/upload/a.jpg" becomes BASE_IMG_URL + "/upload/a.jpg". A null img yields
        // BASE_IMG_URL followed by "null".
        return BASE_IMG_URL+img;
    }

}
