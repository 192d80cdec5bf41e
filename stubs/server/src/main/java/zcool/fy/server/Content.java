/*
 * Stands in for the app's content server: the endpoints under FY_BASE_URL and the two pages on
 * the content host, answered from the seed data (seed.json next to this class) and the state the
 * app changes, kept in memory. Replies follow the app's models: {head:{rspCode,rspMsg}, body:...},
 * rspCode "0" on success.
 */
package zcool.fy.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Content {

    private static final String REST = "/wsp-web-restservice/";
    private static final String SVPLAY = "svplay";

    private final FyServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    // ---------------------------------------------------------------- seed data
    private final JsonObject seed;
    private final String imgHost;
    private final Map<String, JsonObject> titles = new LinkedHashMap<>();
    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, JsonObject> brands = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> modules = new LinkedHashMap<>();
    private final Map<String, Integer> episodeHits = new HashMap<>();

    // ---------------------------------------------------------------- state the app changes
    private final Map<String, User> users = new LinkedHashMap<>();
    private int nextUserId = 10001;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    /** userId -> "cp:<cpId>" (monthly) or "vf:<vfid>" (per view) */
    private final Map<String, Set<String>> brandPurchases = new HashMap<>();
    /** userId -> friendId -> remark name */
    private final Map<String, Map<String, String>> friends = new HashMap<>();
    private final List<FriendRequest> requests = new ArrayList<>();
    private final Map<String, List<Coll>> collections = new HashMap<>();
    private final Set<String> zans = new HashSet<>();       // userId|vfId
    private final Set<String> cais = new HashSet<>();       // userId|vfId
    private final Set<String> commentZans = new HashSet<>(); // userId|commentId
    private final Map<String, LinkedHashMap<String, Long>> history = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private int nextCommentId = 1;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private int nextRoomId = 1001;
    private final Map<Integer, Quiz> quizzes = new LinkedHashMap<>();
    private int nextQuizId = 1;
    private final List<Answer> answers = new ArrayList<>();
    private int nextAnswerId = 1;
    private final Map<String, LinkedHashSet<Long>> appointments = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, LinkedList<String>> searchHistory = new HashMap<>();
    private final Map<String, Integer> searchCounts = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUpload = 1;

    Content(FyServer server) {
        this.server = server;
        InputStream in = Content.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("zcool/fy/server/seed.json is not on the class path");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        imgHost = seed.get("imgHost").getAsString();
        for (JsonElement e : seed.getAsJsonArray("titles")) titles.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("channels")) channels.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("brands")) brands.put(str(e.getAsJsonObject(), "cp_id"), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> feed : seed.getAsJsonObject("feeds").entrySet()) {
            for (JsonElement m : feed.getValue().getAsJsonArray()) {
                modules.put(m.getAsJsonObject().get("id").getAsInt(), m.getAsJsonObject());
            }
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User(str(o, "id"));
            u.phoneNo = str(o, "phoneNo");
            u.passWord = str(o, "passWord");
            u.nickName = str(o, "nickName");
            u.headImg = abs(str(o, "headImg"));
            u.introduction = str(o, "introduction");
            u.sex = str(o, "sex");
            u.city = str(o, "city");
            u.birthday = str(o, "birthday");
            if (o.has("isVip")) u.isVip = str(o, "isVip");
            u.ctime = now;
            if (o.has("vipDays")) u.vipEndTime = now + o.get("vipDays").getAsLong() * 24L * 3600 * 1000;
            if (o.has("history")) {
                LinkedHashMap<String, Long> h = history.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
                for (JsonElement w : o.getAsJsonArray("history")) {
                    JsonObject watched = w.getAsJsonObject();
                    h.put(str(watched, "vfid"), now - watched.get("minutesAgo").getAsLong() * 60000L);
                }
            }
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.id) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("friends")) {
            JsonArray pair = e.getAsJsonArray();
            makeFriends(pair.get(0).getAsString(), pair.get(1).getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment(nextCommentId++, str(o, "vfId"), str(o, "userId"), str(o, "comment"), "",
                    now - o.get("minutesAgo").getAsLong() * 60000L);
            comments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject o = e.getAsJsonObject();
            Room r = new Room(nextRoomId++, str(o, "name"), str(o, "userId"), o.get("type").getAsInt(), str(o, "videoId"),
                    o.get("maxnum").getAsInt(), str(o, "password"), now);
            for (JsonElement m : o.getAsJsonArray("users")) r.users.add(m.getAsString());
            rooms.put(r.id, r);
        }
    }

    // ---------------------------------------------------------------- test hooks

    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized void setPaid(String userId, boolean isPaid) {
        if (isPaid) paid.add(userId); else paid.remove(userId);
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    synchronized List<String> feedback() {
        List<String> list = new ArrayList<>();
        for (JsonObject f : feedback) list.add(f.toString());
        return list;
    }

    // ---------------------------------------------------------------- dispatch

    /** Answers one request for a content-host path; null when the path is not served. */
    synchronized String call(String path, FyServer.Req req) {
        P p = new P(req);
        String ep;
        if (path.startsWith(REST)) {
            ep = path.substring(REST.length());
        } else {
            ep = path;
        }
        while (ep.endsWith("/")) ep = ep.substring(0, ep.length() - 1);
        JsonElement r;
        switch (ep) {
            // pages on the content host
            case "/app/html/byActivityquery.do": r = promo(); break;
            case "/service/quecp.do":
            case "/Chinaunicom/quecp.do": r = brandList(); break;
            // home, feeds, detail
            case "mblIndex/getVfDicType": r = dicType(p); break;
            case "mblVf/getVfListByType/v2": r = feed(p); break;
            case "mblIndex/changeByModule": r = changeByModule(p); break;
            case "mblVf/getVfInfo": r = vfInfo(p); break;
            case "mblVf/getRecommendListByVfTag": r = recommend(); break;
            case "mblVf/getVfInfoByCpId": r = byCp(p); break;
            case "mblVf/getPlaysListIncludeMzByVf": r = plays(p); break;
            case "mblIndex/getPlayVideoURL": r = playUrl(req); break;
            case "mblVf/addHit": r = addHit(p); break;
            case "mblCollection/saveMyColl": r = saveColl(p); break;
            case "mblVf/clickZan": r = clickZan(p); break;
            case "mblVf/viewComment": r = viewComment(p); break;
            case "mblVf/addComment": r = addComment(p); break;
            case "mblVf/getHistoryAndHot": r = historyAndHot(p); break;
            case "mblVf/getVfByName": r = search(p); break;
            case "mblVf/getMemberVf": r = memberVf(p); break;
            case "mblDictionary/getVfDict": r = vfDict(p); break;
            // billing
            case "mblOrder/checkUserBrandState": r = brandState(p); break;
            case "mblOrder/getConfirmFlag": r = confirmFlag(); break;
            case "mblOrder/userBrandPurchase": r = brandPurchase(p); break;
            case "mblOrder/userVipOrder": r = vipOrder(p); break;
            case "mblOrder/getList": r = csProducts(); break;
            case "mblOrderRelation/getOrderTime": r = csOrderTime(p); break;
            case "mblOrderRelation/search": r = csStatistics(p); break;
            case "mblOrder/sendSmsCode": r = csSendCode(p); break;
            case "mblOrder/smsNumber": r = csSmsNumber(p); break;
            case "mblOrder/smsOrder": r = csOrder(p); break;
            // users
            case "mblUser/login": r = login(p); break;
            case "mblUser/code": r = code(p); break;
            case "mblUser/register": r = register(p); break;
            case "mblUser/third/login": r = thirdLogin(p); break;
            case "mblUser/profile": r = profile(p); break;
            case "mblUser/editProfile": r = editProfile(p); break;
            case "mblUser/uploadHead": r = uploadHead(p, req); break;
            case "mblUser/upPass": r = upPass(p); break;
            case "mblUser/logout": r = logout(p); break;
            case "mblUser/userActivity": r = userActivity(); break;
            case "mblUser/opinion": r = opinion(p); break;
            case "mblUser/myComments": r = myComments(p); break;
            case "mblUser/delComments": r = delComments(p); break;
            // friends
            case "mblUser/getFriendList": r = friendList(p); break;
            case "mblUser/delFriend": r = delFriend(p); break;
            case "mblUser/searchFriend": r = searchFriend(p); break;
            case "mblUser/addFriend": r = addFriend(p); break;
            case "mblUser/handleFriendAdd": r = handleFriendAdd(p); break;
            case "mblUser/changeFriendName": r = changeFriendName(p); break;
            case "mblUser/checkFriendMessage": r = checkFriendMessage(p); break;
            case "mblUser/friendInfo": r = friendInfo(p); break;
            // records and collections
            case "mblUserRecord/getUserRecord": r = userRecord(p); break;
            case "mblUserRecord/delUserRecord": r = delUserRecord(p); break;
            case "mblCollection/collList": r = collList(p); break;
            case "mblCollection/cancelMyColls": r = cancelColls(p); break;
            // live
            case "mblLive/getLivesByProperty": r = livesByProperty(p); break;
            case "mblLive/getLivesByTvId": r = liveByTvId(p); break;
            case "mblLive/getEpgsByLvId": r = epgs(p); break;
            case "mblLive/getEpgsBackUrl": r = epgBackUrl(p); break;
            case "mblLive/appointEpg": r = appoint(p); break;
            case "mblLive/getAppointEpgList": r = appointList(p); break;
            case "mblLive/getOrderTvs": r = orderTvs(p); break;
            // rooms and quizzes
            case "mblRoom/getRoomList": r = roomList(p); break;
            case "mblRoom/searchRoom": r = searchRoom(p); break;
            case "mblRoom/addRoom": r = addRoom(p); break;
            case "mblRoom/getRoom": r = getRoom(p); break;
            case "mblRoom/listRoomUser": r = roomUsers(p); break;
            case "mblRoom/getRoomGuessByRoomId": r = roomQuizzes(p); break;
            case "mblRoom/getRoomGuessById": r = quizDetail(p); break;
            case "mblRoom/addRoomGuess": r = addQuiz(p); break;
            case "mblRoom/addGuessUserAnswer": r = addAnswer(p); break;
            case "mblRoom/getGuessUserAnswerList": r = answerList(p); break;
            default: return null;
        }
        return gson.toJson(r);
    }

    // ---------------------------------------------------------------- reply helpers

    private static JsonObject head(String code, String msg) {
        JsonObject h = new JsonObject();
        h.addProperty("rspCode", code);
        h.addProperty("rspMsg", msg);
        h.addProperty("msgCount", "");
        h.addProperty("appVersion", "1.0");
        h.addProperty("dataVersion", "1.0");
        h.addProperty("deployVersion", "1.0");
        return h;
    }

    private static JsonObject ok(JsonElement body) {
        JsonObject o = new JsonObject();
        o.add("head", head("0", "成功"));
        if (body != null) o.add("body", body);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement body) {
        JsonObject o = new JsonObject();
        o.add("head", head("0", msg));
        if (body != null) o.add("body", body);
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.add("head", head(code, msg));
        return o;
    }

    private static JsonObject fail(String code, String msg, JsonElement body) {
        JsonObject o = fail(code, msg);
        if (body != null) o.add("body", body);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, null);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** Makes an image path absolute on the image host (for fields the app loads without getRealImgUrl). */
    private String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return imgHost + (path.startsWith("/") ? "" : "/") + path;
    }

    private static <T> List<T> page(List<T> all, int pageNum, int numPerPage) {
        if (numPerPage <= 0) return all;
        int from = (Math.max(pageNum, 1) - 1) * numPerPage;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + numPerPage)));
    }

    private static int pageCount(int total, int numPerPage) {
        if (numPerPage <= 0) return 1;
        return Math.max(1, (total + numPerPage - 1) / numPerPage);
    }

    private static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    // ---------------------------------------------------------------- titles and items

    /** A title as a list item; the field names are those of the feed, search, history and recommendation beans. */
    private JsonObject item(JsonObject t) {
        JsonObject o = new JsonObject();
        String id = str(t, "id");
        o.addProperty("id", id);
        o.addProperty("vfinfo_id", id);
        o.addProperty("name", str(t, "name"));
        o.addProperty("img", str(t, "img"));
        o.addProperty("hImg", str(t, "hImg"));
        o.addProperty("hengImg", str(t, "hImg"));
        o.addProperty("subtitle", str(t, "subtitle"));
        o.addProperty("isfree", str(t, "isfree"));
        o.addProperty("vip", "1".equals(str(t, "isfree")) ? 0 : 1);
        o.addProperty("jjs", episodes(t).size());
        o.addProperty("typeId", num(t, "typeId"));
        o.addProperty("typeName", typeName(num(t, "typeId")));
        o.addProperty("mediaType", str(t, "mediaType"));
        o.addProperty("shortVideoUrl", str(t, "shortVideoUrl"));
        o.addProperty("score", num(t, "score"));
        o.addProperty("hit", num(t, "hit"));
        o.addProperty("timelong", str(t, "timeLong"));
        o.addProperty("timeLong", str(t, "timeLong"));
        o.addProperty("gxzt", episodes(t).size() > 1 ? "更新至" + episodes(t).size() + "集" : "");
        o.addProperty("director", str(t, "director"));
        o.addProperty("stars", str(t, "stars"));
        o.addProperty("showtime", str(t, "showtime"));
        o.addProperty("language", str(t, "language"));
        o.addProperty("dq", str(t, "dq"));
        o.addProperty("area", str(t, "dq"));
        o.addProperty("lx", str(t, "lx"));
        o.addProperty("nd", str(t, "nd"));
        o.addProperty("tag", str(t, "lx"));
        o.addProperty("introduction", str(t, "introduction"));
        o.addProperty("cpId", str(t, "cpId"));
        JsonObject b = brands.get(str(t, "cpId"));
        o.addProperty("cpname", b == null ? "" : str(b, "cp_name"));
        o.addProperty("commcount", commentCount(id));
        o.addProperty("isLive", 0);
        o.addProperty("isCollect", 0);
        o.addProperty("isZan", 0);
        o.addProperty("isOrder", 0);
        o.addProperty("epgId", 0);
        return o;
    }

    /** A live channel as a list item (typeId 6 opens the live detail screen). */
    private JsonObject channelItem(JsonObject c) {
        JsonObject o = new JsonObject();
        String id = str(c, "id");
        o.addProperty("id", id);
        o.addProperty("vfinfo_id", id);
        o.addProperty("name", str(c, "tvName"));
        o.addProperty("img", str(c, "logo"));
        o.addProperty("hImg", str(c, "poster"));
        o.addProperty("hengImg", str(c, "poster"));
        JsonObject now = currentProgramme(c);
        o.addProperty("subtitle", now == null ? "" : "正在播出：" + str(now, "name"));
        o.addProperty("isfree", "1");
        o.addProperty("vip", 0);
        o.addProperty("jjs", 0);
        o.addProperty("typeId", 6);
        o.addProperty("typeName", "直播");
        o.addProperty("mediaType", "6");
        o.addProperty("shortVideoUrl", "");
        o.addProperty("score", 0);
        o.addProperty("hit", 0);
        o.addProperty("isLive", 1);
        o.addProperty("isCollect", 0);
        o.addProperty("isZan", 0);
        o.addProperty("isOrder", 0);
        o.addProperty("epgId", 0);
        return o;
    }

    private static String typeName(int typeId) {
        switch (typeId) {
            case 1: return "电影";
            case 2: return "电视剧";
            case 3: return "综艺";
            case 4: return "体育";
            case 5: return "短剧";
            case 6: return "直播";
            default: return "";
        }
    }

    /** The episode names of a title; "episodes" is a count or a list of names. */
    private static List<String> episodes(JsonObject t) {
        List<String> out = new ArrayList<>();
        JsonElement e = t.get("episodes");
        if (e == null) {
            out.add(str(t, "name"));
        } else if (e.isJsonArray()) {
            for (JsonElement n : e.getAsJsonArray()) out.add(n.getAsString());
        } else {
            int n = e.getAsInt();
            for (int i = 1; i <= n; i++) out.add(n == 1 ? str(t, "name") : str(t, "name") + " 第" + i + "集");
        }
        return out;
    }

    private String source(String kind, String id, int index, String quality) {
        return imgHost + "/" + kind + "/" + id + "/" + index + "/" + quality + ".mp4";
    }

    private int commentCount(String vfId) {
        int n = 0;
        for (Comment c : comments) if (c.vfId.equals(vfId)) n++;
        return n;
    }

    private JsonObject title(String id) {
        return id == null ? null : titles.get(id.trim());
    }

    // ---------------------------------------------------------------- home and feeds

    private JsonElement promo() {
        JsonObject pr = seed.getAsJsonObject("promo");
        JsonObject datas = obj("type", num(pr, "type"), "id", num(pr, "id"), "img", abs(str(pr, "img")), "url", str(pr, "url"),
                "name", str(pr, "name"));
        return obj("success", "true", "errorMsg", "", "datas", datas);
    }

    private JsonElement brandList() {
        JsonArray arr = new JsonArray();
        for (JsonObject b : brands.values()) {
            JsonObject o = b.deepCopy();
            o.addProperty("cp_logo", abs(str(b, "cp_logo")));
            arr.add(o);
        }
        return obj("success", "true", "errorMsg", "", "datas", arr);
    }

    private JsonElement dicType(P p) {
        JsonArray types = seed.getAsJsonObject("dicTypes").getAsJsonArray(p.s("typeId"));
        if (types == null) return fail("1", "暂无数据", obj("type", new JsonArray()));
        return ok(obj("type", types.deepCopy()));
    }

    /** The modules of one dic type (a tab, a VIP tab, a brand zone or a short-video list). */
    private JsonElement feed(P p) {
        String dic = p.s("dicTypeId");
        JsonArray mods = seed.getAsJsonObject("feeds").getAsJsonArray(dic);
        JsonArray out = new JsonArray();
        if (mods != null) {
            for (JsonElement m : mods) out.add(module(m.getAsJsonObject(), dic));
        } else {
            JsonObject brand = null;
            for (JsonObject b : brands.values()) if (str(b, "cp_dic_typeid").equals(dic)) brand = b;
            if (brand == null) return fail("1", "暂无数据", obj("moudleDicType", out));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : titles.values()) if (str(t, "cpId").equals(str(brand, "cp_id"))) items.add(item(t));
            JsonArray arr = new JsonArray();
            for (JsonObject i : items) arr.add(i);
            out.add(obj("id", 0, "moudletype", "M", "name", str(brand, "cp_name"), "title", str(brand, "cp_name"),
                    "style", "1", "action", "vfplay", "descS", "", "upBanner", arr, "recommendation", arr.deepCopy()));
            out.add(obj("id", 0, "moudletype", "E", "name", str(brand, "cp_name") + "精选", "title", str(brand, "cp_name"),
                    "style", "1", "action", "vfplay", "descS", "", "recommendation", arr.deepCopy()));
        }
        return ok(obj("moudleDicType", out));
    }

    private JsonObject module(JsonObject m, String dic) {
        String type = str(m, "moudletype");
        JsonObject o = obj("id", num(m, "id"), "moudletype", type, "name", str(m, "name"), "title", str(m, "name"),
                "style", str(m, "style"), "action", str(m, "action"), "descS", str(m, "descS"));
        if ("O".equals(type)) {
            JsonArray tags = new JsonArray();
            int i = 1;
            for (JsonElement t : m.getAsJsonArray("tags")) {
                tags.add(obj("id", num(m, "id") * 100 + i, "name", t.getAsString(), "code", dic + "-" + i, "parent", Integer.parseInt(dic),
                        "seq", i, "ctime", System.currentTimeMillis()));
                i++;
            }
            o.add("videoTag", tags);
            return o;
        }
        JsonArray items = "L".equals(type) ? liveOrderItems(m, null) : moduleItems(m.getAsJsonArray("items"));
        o.add("recommendation", items);
        if ("M".equals(type) || "N".equals(type) || "R".equals(type)) o.add("upBanner", items.deepCopy());
        if (m.has("down")) o.add("downBanner", moduleItems(m.getAsJsonArray("down")));
        return o;
    }

    /** Items named in a module: title ids, or "live:<channel id>". */
    private JsonArray moduleItems(JsonArray refs) {
        JsonArray arr = new JsonArray();
        if (refs == null) return arr;
        for (JsonElement e : refs) {
            String ref = e.getAsString();
            if (ref.startsWith("live:")) {
                JsonObject c = channels.get(ref.substring(5));
                if (c != null) arr.add(channelItem(c));
            } else {
                JsonObject t = titles.get(ref);
                if (t != null) arr.add(item(t));
            }
        }
        return arr;
    }

    /** The "节目预约" module: the next programme of each channel it names. */
    private JsonArray liveOrderItems(JsonObject m, String userId) {
        JsonArray arr = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("channels")) {
            JsonObject c = channels.get(e.getAsString());
            if (c == null) continue;
            Epg next = nextProgramme(c);
            if (next == null) continue;
            arr.add(orderItem(c, next, userId));
        }
        return arr;
    }

    private JsonObject orderItem(JsonObject c, Epg e, String userId) {
        JsonObject o = channelItem(c);
        o.addProperty("name", e.name);
        o.addProperty("subtitle", str(c, "tvName") + " " + e.date + " " + e.st);
        o.addProperty("epgId", e.id);
        int ordered = userId != null && appointments.getOrDefault(userId, new LinkedHashSet<>()).contains(e.id) ? 1 : 0;
        o.addProperty("isOrder", ordered);
        return o;
    }

    private JsonElement changeByModule(P p) {
        JsonObject m = modules.get(p.i("moudleId", -1));
        if (m == null) return fail("1", "模块不存在", obj("page", obj("pageCount", 0), "content", new JsonArray()));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : moduleItems(m.getAsJsonArray("items"))) all.add(e.getAsJsonObject());
        int pageNum = p.i("pageNum", 1), num = p.i("numPerPage", 7);
        JsonArray content = new JsonArray();
        for (JsonObject o : page(all, pageNum, num)) content.add(o);
        JsonObject pg = obj("pageCount", pageCount(all.size(), num), "pageNum", Math.max(pageNum, 1), "numPerPage", num,
                "totalCount", all.size());
        return ok(obj("page", pg, "content", content));
    }

    private JsonElement vfInfo(P p) {
        JsonObject t = title(p.s("vfid"));
        if (t == null) return fail("1", "节目不存在");
        JsonObject v = item(t);
        String u = p.s("userId");
        String id = str(t, "id");
        v.addProperty("isZan", zans.contains(u + "|" + id) ? 1 : 0);
        v.addProperty("isBullshit", cais.contains(u + "|" + id) ? 1 : 0);
        v.addProperty("isCollect", isCollected(u, id, 0) ? 1 : 0);
        v.addProperty("zan", countLikes(zans, id));
        v.addProperty("bullshit", countLikes(cais, id));
        v.addProperty("keywords", str(t, "lx"));
        return ok(obj("vfinfo", v));
    }

    private static int countLikes(Set<String> set, String id) {
        int n = 0;
        for (String s : set) if (s.endsWith("|" + id)) n++;
        return n;
    }

    /** Recommendations: the most played long-form titles outside the brand zones. */
    private JsonElement recommend() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : titles.values()) {
            if (str(t, "cpId").isEmpty() && num(t, "typeId") != 5) list.add(t);
        }
        list.sort(Comparator.comparingInt((JsonObject t) -> num(t, "hit")).reversed());
        JsonArray arr = new JsonArray();
        for (JsonObject t : page(list, 1, 6)) arr.add(item(t));
        return ok(obj("typeList", arr));
    }

    private JsonElement byCp(P p) {
        JsonArray arr = new JsonArray();
        for (JsonObject t : titles.values()) if (!p.s("cpId").isEmpty() && str(t, "cpId").equals(p.s("cpId"))) arr.add(item(t));
        return ok(obj("typeList", arr));
    }

    private JsonElement plays(P p) {
        JsonObject t = title(p.s("vfid"));
        if (t == null) return fail("1", "节目不存在", obj("playsList", new JsonArray()));
        String id = str(t, "id");
        JsonArray arr = new JsonArray();
        List<String> names = episodes(t);
        JsonArray qualities = t.getAsJsonArray("qualities");
        for (int i = 1; i <= names.size(); i++) {
            String epId = String.valueOf(Integer.parseInt(id) * 100 + i);
            JsonObject e = new JsonObject();
            e.addProperty("id", epId);
            e.addProperty("vfId", id);
            e.addProperty("name", names.get(i - 1));
            e.addProperty("index", i);
            e.addProperty("img", str(t, "img"));
            e.addProperty("timeLong", str(t, "timeLong"));
            e.addProperty("isfree", str(t, "isfree"));
            e.addProperty("introduction", str(t, "introduction"));
            e.addProperty("hitCount", episodeHits.getOrDefault(epId, 0));
            e.addProperty("zan", 0);
            e.addProperty("bullshit", 0);
            e.addProperty("contentId", epId);
            String kind = num(t, "typeId") == 5 ? "short" : "vod";
            for (JsonElement q : qualities) {
                String name = q.getAsString();
                String src = source(kind, id, i, name);
                switch (name) {
                    case "smooth": e.addProperty("cdnSmoothUrl", src); e.addProperty("fluentUrl", src); e.addProperty("smoothUrl", src); break;
                    case "standard": e.addProperty("cdnStandardUrl", src); e.addProperty("standardUrl", src); break;
                    case "high": e.addProperty("cdnHighUrl", src); e.addProperty("highUrl", src); break;
                    case "ultra": e.addProperty("cdnUltraUrl", src); e.addProperty("ultraUrl", src); e.addProperty("superUrl", src); break;
                    default: break;
                }
            }
            arr.add(e);
        }
        return ok(obj("playsList", arr));
    }

    /** Resolves a source URL to a playback URL on this server; the source is the raw rest of the query. */
    private JsonElement playUrl(FyServer.Req req) {
        String q = req.rawQuery == null ? "" : req.rawQuery;
        int at = q.indexOf("videoSourceURL=");
        String src = at < 0 ? "" : FyServer.decode(q.substring(at + "videoSourceURL=".length())).trim();
        if (src.isEmpty() || "null".equals(src)) return fail("1", "播放地址为空", obj("url", ""));
        String path = src;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "" : path.substring(slash + 1);
        }
        while (path.startsWith("/")) path = path.substring(1);
        if (path.isEmpty()) return fail("1", "播放地址无效", obj("url", ""));
        return ok(obj("url", server.selfBase() + "/play/" + path));
    }

    private JsonElement addHit(P p) {
        String playsId = p.s("playsId");
        String vfid = null;
        try {
            int n = Integer.parseInt(playsId);
            vfid = String.valueOf(n / 100);
        } catch (NumberFormatException ignored) {
        }
        JsonObject t = title(vfid);
        if (t == null) return fail("1", "剧集不存在");
        t.addProperty("hit", num(t, "hit") + 1);
        episodeHits.merge(playsId, 1, Integer::sum);
        User u = users.get(p.s("userId"));
        if (u != null) {
            LinkedHashMap<String, Long> h = history.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            h.remove(vfid);
            h.put(vfid, System.currentTimeMillis());
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- collections, likes, comments

    private boolean isCollected(String userId, String id, int type) {
        for (Coll c : collections.getOrDefault(userId, Collections.emptyList())) {
            if (c.id.equals(id) && c.type == type) return true;
        }
        return false;
    }

    /** The same request collects and uncollects: it toggles. */
    private JsonElement saveColl(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "请先登录");
        String id = p.s("vfid");
        int type = p.i("type", 0);
        if (type == 1 ? !channels.containsKey(id) : title(id) == null) return fail("1", "节目不存在");
        List<Coll> list = collections.computeIfAbsent(u.id, k -> new ArrayList<>());
        for (Iterator<Coll> it = list.iterator(); it.hasNext(); ) {
            Coll c = it.next();
            if (c.id.equals(id) && c.type == type) {
                it.remove();
                return ok("取消收藏", obj("isCollect", 0));
            }
        }
        list.add(0, new Coll(id, type, p.s("mediaType"), System.currentTimeMillis()));
        return ok("收藏成功", obj("isCollect", 1));
    }

    /** source 0: type 0 likes, type 1 dislikes the title vfId; source 1: likes the comment vfplayId. Each call toggles. */
    private JsonElement clickZan(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "请先登录");
        if ("1".equals(p.s("source"))) {
            String cid = p.s("vfplayId");
            if (findComment(cid) == null) return fail("1", "评论不存在");
            String key = u.id + "|" + cid;
            boolean on = commentZans.add(key);
            if (!on) commentZans.remove(key);
            return ok(on ? "点赞成功" : "取消点赞", obj("isZan", on ? 1 : 0));
        }
        String vfId = p.s("vfId").isEmpty() ? p.s("vfplayId") : p.s("vfId");
        if (title(vfId) == null) return fail("1", "节目不存在");
        Set<String> set = "1".equals(p.s("type")) ? cais : zans;
        String key = u.id + "|" + vfId.trim();
        boolean on = set.add(key);
        if (!on) set.remove(key);
        return ok(on ? "操作成功" : "已取消", obj("isZan", on ? 1 : 0));
    }

    private Comment findComment(String id) {
        for (Comment c : comments) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    private JsonObject commentJson(Comment c, String viewer) {
        User u = users.get(c.userId);
        int replies = 0;
        for (Comment x : comments) if (x.parentId.equals(String.valueOf(c.id))) replies++;
        int good = 0;
        for (String k : commentZans) if (k.endsWith("|" + c.id)) good++;
        boolean friend = viewer != null && friends.getOrDefault(viewer, Collections.emptyMap()).containsKey(c.userId);
        return obj("id", c.id, "userId", c.userId, "vfId", c.vfId, "commentId", c.parentId,
                "nickName", u == null ? "" : u.nickName, "headImg", u == null ? "" : u.headImg,
                "comment", c.comment, "goodCount", good, "commentCount", replies,
                "isZan", viewer != null && commentZans.contains(viewer + "|" + c.id) ? 1 : 0,
                "isFriend", friend ? 1 : 0, "ctime", c.ctime, "createTime", fmt(c.ctime));
    }

    private JsonElement viewComment(P p) {
        String vfId = p.s("vfId");
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.vfId.equals(vfId)) list.add(c);
        list.sort(Comparator.comparingLong((Comment c) -> c.ctime).reversed());
        String viewer = p.s("userId").isEmpty() ? null : p.s("userId");
        int pageNum = p.i("pageNum", 1), num = p.i("numPerPage", 10);
        JsonArray arr = new JsonArray();
        for (Comment c : page(list, pageNum, num)) arr.add(commentJson(c, viewer));
        return ok(obj("commentList", arr, "totalCount", list.size(), "pageCount", pageCount(list.size(), num)));
    }

    private JsonElement addComment(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "请先登录");
        if (title(p.s("vfId")) == null) return fail("1", "节目不存在");
        String text = p.s("comment").trim();
        if (text.isEmpty()) return fail("1", "评论不能为空");
        String parent = p.s("commentId").trim();
        if ("0".equals(parent)) parent = ""; // the app sends 0 for a top-level comment
        if (!parent.isEmpty() && findComment(parent) == null) return fail("1", "回复的评论不存在");
        Comment c = new Comment(nextCommentId++, p.s("vfId").trim(), u.id, text, parent, System.currentTimeMillis());
        comments.add(c);
        return ok("评论成功", obj("id", c.id));
    }

    private JsonElement myComments(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在", new JsonArray());
        String param = p.s("param").trim();
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (!c.userId.equals(u.id)) continue;
            JsonObject t = titles.get(c.vfId);
            if (!param.isEmpty() && !c.comment.contains(param) && (t == null || !str(t, "name").contains(param))) continue;
            list.add(c);
        }
        list.sort(Comparator.comparingLong((Comment c) -> c.ctime).reversed());
        JsonArray arr = new JsonArray();
        for (Comment c : list) {
            JsonObject o = commentJson(c, u.id);
            JsonObject t = titles.get(c.vfId);
            o.addProperty("vfName", t == null ? "" : str(t, "name"));
            arr.add(o);
        }
        return ok(arr);
    }

    private JsonElement delComments(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在");
        Set<String> ids = csv(p.s("commnetIds"));
        comments.removeIf(c -> c.userId.equals(u.id) && ids.contains(String.valueOf(c.id)));
        return ok("删除成功", null);
    }

    private static Set<String> csv(String s) {
        Set<String> out = new LinkedHashSet<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private JsonElement collList(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在", obj("collList", new JsonArray()));
        int type = p.i("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Coll c : collections.getOrDefault(u.id, Collections.emptyList())) {
            if (c.type != type) continue;
            JsonObject o;
            if (type == 1) {
                JsonObject ch = channels.get(c.id);
                if (ch == null) continue;
                o = channelItem(ch);
            } else {
                JsonObject t = titles.get(c.id);
                if (t == null) continue;
                o = item(t);
            }
            o.addProperty("iid", c.id);
            o.addProperty("isCollect", 1);
            o.addProperty("type", String.valueOf(type));
            o.addProperty("ctime", c.time);
            list.add(o);
        }
        int pageNum = p.i("pageNum", 1), num = p.i("numPerPage", 10);
        JsonArray arr = new JsonArray();
        for (JsonObject o : page(list, pageNum, num)) arr.add(o);
        return ok(obj("collList", arr, "totalCount", list.size(), "pageCount", pageCount(list.size(), num)));
    }

    /** type 0 removes all title favourites of the user; type 1 those listed in vfids. */
    private JsonElement cancelColls(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在");
        List<Coll> list = collections.computeIfAbsent(u.id, k -> new ArrayList<>());
        if ("0".equals(p.s("type"))) {
            list.removeIf(c -> c.type == 0);
        } else {
            Set<String> ids = csv(p.s("vfids"));
            list.removeIf(c -> c.type == 0 && ids.contains(c.id));
        }
        return ok("取消收藏成功", null);
    }

    private JsonElement userRecord(P p) {
        User u = users.get(p.s("userId"));
        JsonArray today = new JsonArray(), yesterday = new JsonArray(), longAgo = new JsonArray();
        JsonObject body = obj("todayList", today, "yesterdayList", yesterday, "longAgoList", longAgo);
        if (u == null) return fail("1", "用户不存在", body);
        long startOfToday = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long startOfYesterday = startOfToday - 24L * 3600 * 1000;
        List<Map.Entry<String, Long>> entries = new ArrayList<>(history.getOrDefault(u.id, new LinkedHashMap<>()).entrySet());
        Collections.reverse(entries);
        for (Map.Entry<String, Long> e : entries) {
            JsonObject t = titles.get(e.getKey());
            if (t == null) continue;
            JsonObject o = item(t);
            o.addProperty("ctime", e.getValue());
            o.addProperty("utime", e.getValue());
            if (e.getValue() >= startOfToday) today.add(o);
            else if (e.getValue() >= startOfYesterday) yesterday.add(o);
            else longAgo.add(o);
        }
        return ok(body);
    }

    private JsonElement delUserRecord(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在");
        LinkedHashMap<String, Long> h = history.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        if ("0".equals(p.s("type"))) h.clear();
        else for (String id : csv(p.s("videoIds"))) h.remove(id);
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- search, zones, categories

    private JsonElement historyAndHot(P p) {
        String userId = p.s("userId");
        if ("1".equals(p.s("type"))) {
            searchHistory.remove(userId);
            return ok("清空成功", obj("history", new JsonArray(), "hotword", hotwords(), "filterMap", filterMap()));
        }
        JsonArray hist = new JsonArray();
        for (String w : searchHistory.getOrDefault(userId, new LinkedList<>())) hist.add(w);
        return ok(obj("history", hist, "hotword", hotwords(), "filterMap", filterMap()));
    }

    /** Hot words: the most searched words first, then the seeded ones. */
    private JsonArray hotwords() {
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(searchCounts.entrySet());
        counted.sort((a, b) -> b.getValue() - a.getValue());
        LinkedHashSet<String> words = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> e : counted) words.add(e.getKey());
        for (JsonElement e : seed.getAsJsonArray("hotwords")) words.add(e.getAsString());
        JsonArray arr = new JsonArray();
        int n = 0;
        for (String w : words) {
            if (n++ >= 10) break;
            arr.add(w);
        }
        return arr;
    }

    private JsonObject filterMap() {
        return seed.getAsJsonObject("filterMap").deepCopy();
    }

    /** Titles and channels whose name contains the word; TV series go to listTvs, the rest to list. */
    private JsonElement search(P p) {
        String word = p.s("vfname").trim();
        JsonArray list = new JsonArray(), listTvs = new JsonArray();
        JsonObject body = obj("list", list, "listTvs", listTvs);
        if (word.isEmpty()) return fail("1", "请输入搜索内容", body);
        searchCounts.merge(word, 1, Integer::sum);
        String userId = p.s("userId");
        if (users.containsKey(userId)) {
            LinkedList<String> h = searchHistory.computeIfAbsent(userId, k -> new LinkedList<>());
            h.remove(word);
            h.addFirst(word);
            while (h.size() > 10) h.removeLast();
        }
        List<JsonObject> tvs = new ArrayList<>(), others = new ArrayList<>();
        for (JsonObject t : titles.values()) {
            if (!str(t, "name").contains(word)) continue;
            if (num(t, "typeId") == 2) tvs.add(item(t)); else others.add(item(t));
        }
        for (JsonObject c : channels.values()) if (str(c, "tvName").contains(word)) others.add(channelItem(c));
        int pageNum = p.i("pageNum", 1), num = p.i("numPerPage", 10);
        for (JsonObject o : page(tvs, pageNum, num)) listTvs.add(o);
        for (JsonObject o : page(others, pageNum, num)) list.add(o);
        body.addProperty("totalCount", tvs.size() + others.size());
        return ok(body);
    }

    /** Zone page: the titles of a type in a tab; keyword 0 all, 1 most played, 2 best rated. */
    private JsonElement memberVf(P p) {
        String tab = p.s("dateSource");
        int typeId = p.i("typeId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : titles.values()) {
            if (typeId != 0 && num(t, "typeId") != typeId) continue;
            list.add(t);
        }
        List<JsonObject> inTab = new ArrayList<>();
        for (JsonObject t : list) if (inTab(t, tab)) inTab.add(t);
        if (!inTab.isEmpty()) list = inTab;
        int keyword = p.i("keyword", 0);
        if (keyword == 1) list.sort(Comparator.comparingInt((JsonObject t) -> num(t, "hit")).reversed());
        if (keyword == 2) {
            List<JsonObject> good = new ArrayList<>();
            for (JsonObject t : list) if (num(t, "score") >= 8) good.add(t);
            list = good;
            list.sort(Comparator.comparingInt((JsonObject t) -> num(t, "score")).reversed());
        }
        int pageNum = p.i("pageNum", 1), num = p.i("numPerPage", 100);
        JsonArray arr = new JsonArray();
        for (JsonObject t : page(list, pageNum, num)) arr.add(item(t));
        JsonObject pb = obj("recordList", arr, "pageCount", pageCount(list.size(), num), "totalCount", list.size(),
                "pageNum", Math.max(pageNum, 1), "numPerPage", num);
        return ok(obj("pb", pb));
    }

    /** Whether a title appears in any module of the tab's feed. */
    private boolean inTab(JsonObject t, String tab) {
        JsonArray mods = seed.getAsJsonObject("feeds").getAsJsonArray(tab);
        if (mods == null) return false;
        JsonPrimitive id = new JsonPrimitive(str(t, "id"));
        for (JsonElement m : mods) {
            JsonObject mo = m.getAsJsonObject();
            if (mo.has("items") && mo.getAsJsonArray("items").contains(id)) return true;
            if (mo.has("down") && mo.getAsJsonArray("down").contains(id)) return true;
        }
        return false;
    }

    /** Category browse: type 1 film, 2 TV, 3 variety, 4 sports (type 1 also serves the "推荐" page). */
    private JsonElement vfDict(P p) {
        int type = p.i("type", 1);
        JsonObject cats = seed.getAsJsonObject("categories").getAsJsonObject(String.valueOf(type));
        if (cats == null) cats = seed.getAsJsonObject("categories").getAsJsonObject("1");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : titles.values()) if (num(t, "typeId") == type && str(t, "cpId").isEmpty()) list.add(t);
        if ("1".equals(p.s("style"))) list.sort(Comparator.comparingInt((JsonObject t) -> num(t, "hit")).reversed());
        int pageNum = p.i("pageNum", 1), num = p.i("numPerPage", 12);
        JsonArray arr = new JsonArray();
        for (JsonObject t : page(list, pageNum, num)) arr.add(item(t));
        JsonObject body = new JsonObject();
        for (String k : new String[]{"category", "dq", "lx", "nd"}) {
            JsonArray names = new JsonArray();
            for (JsonElement e : cats.getAsJsonArray(k)) names.add(obj("name", e.getAsString()));
            body.add(k, names);
        }
        body.add("pb", obj("recordList", arr, "pageCount", pageCount(list.size(), num), "totalCount", list.size(),
                "pageNum", Math.max(pageNum, 1), "numPerPage", num));
        return ok(body);
    }

    // ---------------------------------------------------------------- billing

    /** head.rspCode "1": bought (or no brand to buy), "0": not bought, "2": not logged in. */
    private JsonElement brandState(P p) {
        User u = users.get(p.s("userId"));
        JsonObject t = title(p.s("vf_id"));
        String cpId = p.s("cp_id_mz").isEmpty() && t != null ? str(t, "cpId") : p.s("cp_id_mz");
        JsonObject b = brands.get(cpId);
        JsonObject body = obj("cp_name", b == null ? "" : str(b, "cp_name"), "cp_id", cpId);
        if (u == null) return obj("head", head("2", "请先登录"), "body", body);
        if (b == null) return obj("head", head("1", "无需订购"), "body", body);
        Set<String> bought = brandPurchases.getOrDefault(u.id, Collections.emptySet());
        if (bought.contains("cp:" + cpId) || (t != null && bought.contains("vf:" + str(t, "id")))) {
            return obj("head", head("1", "已订购"), "body", body);
        }
        return obj("head", head("0", "未订购"), "body", body);
    }

    private JsonElement confirmFlag() {
        return obj("head", head("0", str(seed, "brandConfirmFlag")));
    }

    /** Billing stand-in: only a user a test marked paid gets the purchase. */
    private JsonElement brandPurchase(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("2", "请先登录");
        String cpId = p.s("cp_id_mz");
        if (!brands.containsKey(cpId)) return fail("3", "品牌不存在");
        if (!paid.contains(u.id)) return fail("1", "订购失败：未完成支付");
        Set<String> bought = brandPurchases.computeIfAbsent(u.id, k -> new HashSet<>());
        if ("2".equals(p.s("purchaseType"))) bought.add("cp:" + cpId);
        else bought.add("vf:" + p.s("vf_id"));
        return ok("订购成功！", null);
    }

    /** Billing stand-in for VIP opening. */
    private JsonElement vipOrder(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("2", "用户不存在");
        if (!"1".equals(p.s("operType"))) return fail("3", "不支持的操作");
        if (!paid.contains(u.id)) return fail("1", "开通vip失败：未完成支付");
        u.isVip = "1";
        u.vipEndTime = 0;
        return ok("开通vip成功", null);
    }

    private JsonElement csProducts() {
        JsonArray arr = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("partnerApps")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("logo", abs(str(o, "logo")));
            arr.add(o);
        }
        return ok(obj("list", arr));
    }

    private JsonElement csOrderTime(P p) {
        String code = p.s("userCode");
        for (User u : users.values()) {
            if (!code.isEmpty() && code.equals(u.userCode) && u.changshi != 0) {
                return ok(obj("startTime", day(u.csStart), "endTime", day(u.csEnd), "userCode", code,
                        "state", u.changshi));
            }
        }
        return fail("1", "未订购");
    }

    /**
     * Package statistics of the days startTime..endTime (yyyy-MM-dd, both included): the users
     * holding the package at the end of the last day, the orders and the cancellations made in them.
     */
    private JsonElement csStatistics(P p) {
        long from, to;
        try {
            from = LocalDate.parse(p.s("startTime").trim()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            to = LocalDate.parse(p.s("endTime").trim()).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return fail("1", "日期格式错误");
        }
        int total = 0, added = 0, cancelled = 0;
        for (User u : users.values()) {
            if (u.changshi == 0) continue;
            if (u.csStart < to && (u.csCancel == 0 || u.csCancel >= to)) total++;
            if (u.csStart >= from && u.csStart < to) added++;
            if (u.csCancel >= from && u.csCancel < to) cancelled++;
        }
        return ok(obj("totalNum", total, "newNum", added, "tuidingNum", cancelled));
    }

    private JsonElement csSendCode(P p) {
        String phone = p.s("userPhone").trim();
        if (!phone.matches("1\\d{10}")) return fail("1", "请输入正确的手机号码");
        smsCodes.put(phone, newCode());
        return ok("验证码已发送", null);
    }

    private JsonElement csSmsNumber(P p) {
        String phone = p.s("userPhone").trim();
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(p.s("vcode").trim())) {
            return ok(obj("resultcode", "1", "errorinfo", "验证码错误", "userid", "", "remaintime", 0, "endtime", "", "flowwarn", ""));
        }
        smsCodes.remove(phone);
        return ok(obj("resultcode", "0", "errorinfo", "", "userid", "CS" + phone, "remaintime", 0, "endtime", "", "flowwarn", ""));
    }

    /** ordertype 0 orders the package (billing: only a paid user), 1 cancels it. */
    private JsonElement csOrder(P p) {
        String phone = p.s("userPhone").trim();
        User u = null;
        for (User x : users.values()) if (!phone.isEmpty() && phone.equals(x.phoneNo)) u = x;
        JsonObject refused = obj("resultcode", "1", "errorinfo", "", "userid", p.s("userid"), "remaintime", 0, "endtime", "", "flowwarn", "");
        if (u == null) {
            refused.addProperty("errorinfo", "用户不存在");
            return fail("2", "该手机号未注册", refused);
        }
        if ("1".equals(p.s("ordertype"))) {
            if (u.changshi != 1) {
                refused.addProperty("errorinfo", "未订购");
                return fail("1", "退订失败：未订购", refused);
            }
            u.changshi = 2;
            u.csCancel = System.currentTimeMillis();
            return ok("退订成功", obj("resultcode", "0", "errorinfo", "", "userid", u.userCode, "remaintime", 0,
                    "endtime", day(u.csEnd), "flowwarn", ""));
        }
        if (!paid.contains(u.id)) {
            refused.addProperty("errorinfo", "未完成支付");
            return fail("1", "订购失败：未完成支付", refused);
        }
        u.changshi = 1;
        u.userCode = p.s("userid").isEmpty() ? "CS" + phone : p.s("userid");
        u.csStart = System.currentTimeMillis();
        u.csCancel = 0;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        u.csEnd = c.getTimeInMillis();
        return ok("订购成功", obj("resultcode", "0", "errorinfo", "", "userid", u.userCode, "remaintime", 0,
                "endtime", day(u.csEnd), "flowwarn", ""));
    }

    // ---------------------------------------------------------------- users

    private String newCode() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.phoneNo)) return u;
        return null;
    }

    private User newUser(String phone) {
        User u = new User(String.valueOf(nextUserId++));
        u.phoneNo = phone;
        u.nickName = phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + u.id;
        u.ctime = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    private JsonObject loginReply(String msg, User u) {
        return ok(msg, obj("user", userJson(u)));
    }

    private JsonObject userJson(User u) {
        return obj("id", u.id, "phoneNo", u.phoneNo, "nickName", u.nickName, "headImg", u.headImg,
                "introduction", u.introduction, "sex", u.sex, "birthday", u.birthday, "city", u.city, "email", u.email,
                "token", u.token, "ay", u.ay, "vipEndTime", u.vipEndTime, "isVip", u.isVip, "changshi", u.changshi,
                "userCode", u.userCode, "ctime", u.ctime);
    }

    /** type 1: password (md5 as sent by the app); type 2: SMS code (a new phone gets an account). */
    private JsonElement login(P p) {
        String phone = p.s("phone").trim();
        if (phone.isEmpty()) return fail("1", "手机号不能为空");
        User u = byPhone(phone);
        if ("2".equals(p.s("type"))) {
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(p.s("auth").trim())) return fail("2", "验证码错误");
            smsCodes.remove(phone);
            if (u == null) u = newUser(phone);
        } else {
            if (u == null) return fail("3", "用户不存在");
            if (u.passWord.isEmpty() || !u.passWord.equals(p.s("passWord"))) return fail("4", "密码错误");
        }
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return loginReply("登录成功", u);
    }

    /** Makes and keeps a code per phone; the SMS itself is an outside service, so nothing is sent. */
    private JsonElement code(P p) {
        String phone = p.s("phone").trim();
        if (!phone.matches("1\\d{10}")) return fail("1", "手机号格式不正确");
        String type = p.s("type");
        if ("2".equals(type) && byPhone(phone) == null) return fail("2", "该手机号未注册");
        if ("1".equals(type) && byPhone(phone) != null) return fail("3", "该手机号已注册");
        smsCodes.put(phone, newCode());
        return ok("验证码已发送", null);
    }

    /** type 1 registers a phone, type 2 resets its password; both need the phone's SMS code. */
    private JsonElement register(P p) {
        String phone = p.s("phone").trim();
        String pass = p.s("passWord");
        if (phone.isEmpty() || pass.isEmpty()) return fail("1", "手机号和密码不能为空");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(p.s("auth").trim())) return fail("2", "验证码错误");
        User u = byPhone(phone);
        if ("2".equals(p.s("type"))) {
            if (u == null) return fail("3", "该手机号未注册");
            u.passWord = pass;
            smsCodes.remove(phone);
            return ok("重置密码成功", null);
        }
        if (u != null) return fail("4", "该手机号已注册");
        u = newUser(phone);
        u.passWord = pass;
        smsCodes.remove(phone);
        return ok("注册成功", obj("user", userJson(u)));
    }

    private JsonElement thirdLogin(P p) {
        String wx = p.s("weixinid"), qq = p.s("qqid"), wb = p.s("weiboid");
        if (wx.isEmpty() && qq.isEmpty() && wb.isEmpty()) return fail("1", "缺少第三方账号");
        User u = null;
        for (User x : users.values()) {
            if ((!wx.isEmpty() && wx.equals(x.weixinid)) || (!qq.isEmpty() && qq.equals(x.qqid)) || (!wb.isEmpty() && wb.equals(x.weiboid))) u = x;
        }
        if (u == null) {
            u = newUser("");
            u.weixinid = wx;
            u.qqid = qq;
            u.weiboid = wb;
            if (!p.s("nickName").isEmpty()) u.nickName = p.s("nickName");
            u.headImg = p.s("headImg");
            u.sex = p.s("sex").isEmpty() ? "2" : p.s("sex");
        }
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return loginReply("登录成功", u);
    }

    private JsonElement profile(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) u = byPhone(p.s("phone"));
        if (u == null) return fail("1", "用户不存在");
        return loginReply("成功", u);
    }

    private JsonElement editProfile(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在");
        if (p.s("nickName").trim().isEmpty()) return fail("2", "昵称不能为空");
        u.nickName = p.s("nickName").trim();
        u.email = p.s("email");
        u.city = p.s("city");
        u.birthday = p.s("birthday");
        u.sex = p.s("sex");
        u.introduction = p.s("introduction");
        return ok("修改信息成功", obj("user", userJson(u)));
    }

    /** Keeps the uploaded picture on the image host and makes it the user's avatar. */
    private JsonElement uploadHead(P p, FyServer.Req req) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在");
        if (req.file == null || req.file.length == 0) return fail("2", "没有上传文件");
        String path = "/upload/head/" + u.id + "-" + (nextUpload++) + ".png";
        uploads.put(path, req.file);
        u.headImg = imgHost + path;
        return ok("上传成功", obj("headImg", u.headImg));
    }

    private JsonElement upPass(P p) {
        User u = byPhone(p.s("phone").trim());
        if (u == null) return fail("1", "用户不存在");
        if (!u.passWord.isEmpty() && !u.passWord.equals(p.s("oldPassWord"))) return fail("2", "原密码错误");
        if (p.s("passWord").isEmpty()) return fail("3", "新密码不能为空");
        u.passWord = p.s("passWord");
        return ok("修改成功", null);
    }

    private JsonElement logout(P p) {
        String token = p.s("token");
        for (User u : users.values()) {
            if (!token.isEmpty() && token.equals(u.token)) {
                u.token = "";
                return ok("退出成功", null);
            }
        }
        return fail("1", "未登录");
    }

    private JsonElement userActivity() {
        JsonArray arr = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            arr.add(o);
        }
        return ok(arr);
    }

    private JsonElement opinion(P p) {
        if (p.s("description").trim().isEmpty()) return fail("1", "详细情况不能为空");
        JsonObject f = obj("userId", p.s("userId"), "opinType", p.s("opinType"), "phone", p.s("phone"),
                "content", p.s("content"), "description", p.s("description"), "ctime", System.currentTimeMillis());
        feedback.add(f);
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- friends

    private void makeFriends(String a, String b) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, "");
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).putIfAbsent(a, "");
    }

    private JsonObject friendJson(User f, String remark) {
        return obj("id", f.id, "userId", f.id, "friendId", f.id, "nickName", f.nickName, "remarkName", remark,
                "headImg", f.headImg, "phoneNo", f.phoneNo, "introduction", f.introduction);
    }

    private JsonElement friendList(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在", new JsonArray());
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, String> e : friends.getOrDefault(u.id, Collections.emptyMap()).entrySet()) {
            User f = users.get(e.getKey());
            if (f != null) arr.add(friendJson(f, e.getValue()));
        }
        return ok(arr);
    }

    private JsonElement delFriend(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在");
        for (String id : csv(p.s("friendIds"))) {
            friends.getOrDefault(u.id, new HashMap<>()).remove(id);
            friends.getOrDefault(id, new HashMap<>()).remove(u.id);
        }
        return ok("删除成功", null);
    }

    /** Users other than the caller whose nick name, phone number or id contains the word. */
    private JsonElement searchFriend(P p) {
        String me = p.s("userId");
        String word = p.s("param").trim();
        if (word.isEmpty()) return fail("1", "请输入搜索内容", new JsonArray());
        JsonArray arr = new JsonArray();
        for (User x : users.values()) {
            if (x.id.equals(me)) continue;
            if (x.nickName.contains(word) || x.phoneNo.contains(word) || x.id.equals(word)) {
                boolean friend = friends.getOrDefault(me, Collections.emptyMap()).containsKey(x.id);
                arr.add(obj("id", x.id, "nickName", x.nickName, "headImg", x.headImg, "isFriend", friend ? 1 : 0));
            }
        }
        return ok(arr);
    }

    private JsonElement addFriend(P p) {
        User u = users.get(p.s("userId"));
        User f = users.get(p.s("friendId"));
        if (u == null || f == null) return failMsg("1", "用户不存在");
        if (u.id.equals(f.id)) return failMsg("2", "不能添加自己为好友");
        if (friends.getOrDefault(u.id, Collections.emptyMap()).containsKey(f.id)) return failMsg("3", "对方已经是您的好友");
        for (FriendRequest r : requests) {
            if (r.from.equals(u.id) && r.to.equals(f.id)) return failMsg("4", "已发送过好友请求");
        }
        // a request the other side already sent is accepted by this one
        for (Iterator<FriendRequest> it = requests.iterator(); it.hasNext(); ) {
            FriendRequest r = it.next();
            if (r.from.equals(f.id) && r.to.equals(u.id)) {
                it.remove();
                makeFriends(u.id, f.id);
                JsonObject o = ok("已添加好友", null);
                o.getAsJsonObject("head").addProperty("msgCount", "已添加好友");
                return o;
            }
        }
        requests.add(new FriendRequest(u.id, f.id, System.currentTimeMillis()));
        JsonObject o = ok("已发送", null);
        o.getAsJsonObject("head").addProperty("msgCount", "已发送");
        return o;
    }

    /** AcceptMsgBean shows head.msgCount as the reason. */
    private static JsonObject failMsg(String code, String msg) {
        JsonObject o = fail(code, msg);
        o.getAsJsonObject("head").addProperty("msgCount", msg);
        return o;
    }

    /** type 0 accepts the request friendId sent to userId; any other type refuses it. */
    private JsonElement handleFriendAdd(P p) {
        String me = p.s("userId"), from = p.s("friendId");
        for (Iterator<FriendRequest> it = requests.iterator(); it.hasNext(); ) {
            FriendRequest r = it.next();
            if (r.from.equals(from) && r.to.equals(me)) {
                it.remove();
                if ("0".equals(p.s("type"))) {
                    makeFriends(me, from);
                    return ok("已添加好友", null);
                }
                return ok("已拒绝", null);
            }
        }
        return failMsg("1", "没有该好友请求");
    }

    private JsonElement changeFriendName(P p) {
        Map<String, String> mine = friends.get(p.s("userId"));
        if (mine == null || !mine.containsKey(p.s("friendId"))) return fail("1", "对方不是您的好友");
        mine.put(p.s("friendId"), p.s("remarkName").trim());
        return ok("修改成功", null);
    }

    private JsonElement checkFriendMessage(P p) {
        String me = p.s("userId");
        JsonArray arr = new JsonArray();
        for (FriendRequest r : requests) {
            if (!r.to.equals(me)) continue;
            User f = users.get(r.from);
            if (f != null) arr.add(obj("userId", f.id, "nickName", f.nickName, "headImg", f.headImg, "ctime", r.ctime));
        }
        return ok(obj("message", arr));
    }

    private JsonElement friendInfo(P p) {
        User f = users.get(p.s("friendId"));
        if (f == null) return fail("1", "用户不存在");
        String remark = friends.getOrDefault(p.s("userId"), Collections.emptyMap()).getOrDefault(f.id, "");
        JsonObject user = friendJson(f, remark);
        user.addProperty("isFriend", friends.getOrDefault(p.s("userId"), Collections.emptyMap()).containsKey(f.id) ? 1 : 0);
        return ok(obj("user", user));
    }

    // ---------------------------------------------------------------- live

    private static final class Epg {
        long id;
        String channelId;
        int dayCode;
        String date;
        String st;
        String et;
        String name;
        long start;
        long end;
    }

    private static long epgId(int channel, LocalDate date, int index) {
        return ((long) channel * 100000L + date.toEpochDay()) * 100L + index;
    }

    /** The guide of one channel for one date, from the channel's daily programme list. */
    private List<Epg> guide(JsonObject c, LocalDate date) {
        List<Epg> out = new ArrayList<>();
        JsonArray progs = c.getAsJsonArray("programs");
        int ch = num(c, "id");
        for (int i = 0; i < progs.size(); i++) {
            JsonArray pr = progs.get(i).getAsJsonArray();
            LocalTime st = LocalTime.parse(pr.get(0).getAsString());
            LocalDateTime start = date.atTime(st);
            LocalDateTime end = i + 1 < progs.size()
                    ? date.atTime(LocalTime.parse(progs.get(i + 1).getAsJsonArray().get(0).getAsString()))
                    : date.plusDays(1).atStartOfDay();
            Epg e = new Epg();
            e.id = epgId(ch, date, i + 1);
            e.channelId = str(c, "id");
            e.dayCode = (int) (date.toEpochDay() - LocalDate.now().toEpochDay());
            e.date = date.toString();
            e.st = pr.get(0).getAsString();
            e.et = i + 1 < progs.size() ? progs.get(i + 1).getAsJsonArray().get(0).getAsString() : "24:00";
            e.name = pr.get(1).getAsString();
            e.start = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            e.end = end.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            out.add(e);
        }
        return out;
    }

    private Epg findEpg(long id) {
        int index = (int) (id % 100);
        long rest = id / 100;
        long epochDay = rest % 100000;
        String ch = String.valueOf(rest / 100000);
        JsonObject c = channels.get(ch);
        if (c == null || index < 1) return null;
        List<Epg> g = guide(c, LocalDate.ofEpochDay(epochDay));
        return index <= g.size() ? g.get(index - 1) : null;
    }

    private JsonObject currentProgramme(JsonObject c) {
        long now = System.currentTimeMillis();
        for (Epg e : guide(c, LocalDate.now())) if (e.start <= now && now < e.end) return obj("name", e.name, "id", e.id);
        return null;
    }

    private Epg nextProgramme(JsonObject c) {
        long now = System.currentTimeMillis();
        for (int d = 0; d <= 1; d++) {
            for (Epg e : guide(c, LocalDate.now().plusDays(d))) if (e.start > now) return e;
        }
        return null;
    }

    private String status(Epg e, String userId) {
        long now = System.currentTimeMillis();
        if (e.end <= now) return "回看";
        if (e.start <= now) return "直播中";
        return userId != null && appointments.getOrDefault(userId, new LinkedHashSet<>()).contains(e.id) ? "已预约" : "预约";
    }

    private JsonObject channelJson(JsonObject c, String userId) {
        JsonObject o = new JsonObject();
        String id = str(c, "id");
        o.addProperty("id", num(c, "id"));
        o.addProperty("tvName", str(c, "tvName"));
        o.addProperty("property", str(c, "property"));
        o.addProperty("city", str(c, "city"));
        o.addProperty("img", str(c, "logo"));
        o.addProperty("logo", str(c, "logo"));
        o.addProperty("rectangleLogo", str(c, "logo"));
        o.addProperty("poster", str(c, "poster"));
        o.addProperty("bigPoster", str(c, "poster"));
        o.addProperty("smallPoster", str(c, "logo"));
        o.addProperty("listBigPicture", str(c, "poster"));
        o.addProperty("listSmallPicture", str(c, "logo"));
        o.addProperty("screenshot", str(c, "poster"));
        o.addProperty("isFree", "1");
        o.addProperty("isCharging", "0");
        o.addProperty("state", "1");
        o.addProperty("videoStatus", "1");
        o.addProperty("isCollect", userId != null && isCollected(userId, id, 1) ? 1 : 0);
        o.addProperty("userId", userId == null ? "" : userId);
        JsonArray qs = c.getAsJsonArray("qualities");
        o.addProperty("url", source("live", id, 0, qs.get(0).getAsString()));
        for (JsonElement q : qs) {
            String src = source("live", id, 0, q.getAsString());
            switch (q.getAsString()) {
                case "smooth": o.addProperty("cdnSmoothUrl", src); o.addProperty("smoothUrl", src); break;
                case "standard": o.addProperty("cdnStandardUrl", src); o.addProperty("standardUrl", src); break;
                case "high": o.addProperty("cdnHighUrl", src); o.addProperty("highUrl", src); break;
                case "ultra": o.addProperty("cdnUltraUrl", src); o.addProperty("ultraUrl", src); break;
                default: break;
            }
        }
        JsonArray qualities = new JsonArray();
        String[][] names = {{"smooth", "1", "流畅"}, {"standard", "2", "标清"}, {"high", "3", "高清"}, {"ultra", "4", "超清"}};
        for (String[] n : names) {
            if (qs.contains(new JsonPrimitive(n[0]))) {
                qualities.add(obj("id", Integer.parseInt(n[1]), "qname", n[2], "url", source("live", id, 0, n[0])));
            }
        }
        o.add("validQualitys", qualities);
        JsonObject now = currentProgramme(c);
        o.addProperty("epgName", now == null ? "" : str(now, "name"));
        return o;
    }

    /** property -1 lists every channel; 0, 1 and 2 one group. */
    private JsonElement livesByProperty(P p) {
        String prop = p.s("property");
        String userId = users.containsKey(p.s("userId")) ? p.s("userId") : null;
        JsonArray arr = new JsonArray();
        for (JsonObject c : channels.values()) {
            if (!"-1".equals(prop) && !str(c, "property").equals(prop)) continue;
            arr.add(channelJson(c, userId));
        }
        if (arr.size() == 0) return fail("1", "暂无频道", arr);
        return ok(arr);
    }

    private JsonElement liveByTvId(P p) {
        JsonObject c = channels.get(p.s("liveTvId"));
        if (c == null) return fail("1", "频道不存在");
        String userId = users.containsKey(p.s("userId")) ? p.s("userId") : null;
        return ok(channelJson(c, userId));
    }

    private JsonElement epgs(P p) {
        JsonObject c = channels.get(p.s("liveTvId"));
        if (c == null) return fail("1", "频道不存在");
        int dayCode = p.i("dayCode", 0);
        if (dayCode < -3 || dayCode > 3) return fail("2", "只提供前后三天的节目单");
        String userId = users.containsKey(p.s("userId")) ? p.s("userId") : null;
        JsonArray arr = new JsonArray();
        for (Epg e : guide(c, LocalDate.now().plusDays(dayCode))) arr.add(epgJson(e, userId));
        return ok(arr);
    }

    private JsonObject epgJson(Epg e, String userId) {
        JsonObject c = channels.get(e.channelId);
        String statusx = status(e, userId);
        return obj("id", e.id, "epgId", e.id, "name", e.name, "st", e.st, "et", e.et, "date", e.date,
                "startTime", fmt(e.start), "endTime", fmt(e.end), "statusx", statusx,
                "isOrder", "已预约".equals(statusx) ? 1 : 0, "liveTvId", Integer.parseInt(e.channelId),
                "tvName", str(c, "tvName"), "dayCode", e.dayCode);
    }

    private JsonElement epgBackUrl(P p) {
        Epg e;
        try {
            e = findEpg(Long.parseLong(p.s("epgId")));
        } catch (NumberFormatException ex) {
            e = null;
        }
        if (e == null) return fail("1", "节目不存在");
        if (e.end > System.currentTimeMillis()) return fail("2", "节目尚未结束，暂无回看");
        String url = imgHost + "/record/" + e.channelId + "/" + e.date.replace("-", "") + "/" + (e.id % 100) + ".mp4";
        return ok(obj("url", url, "epgId", e.id, "name", e.name));
    }

    /** opt 1 reserves a coming programme, opt 0 cancels the reservation. */
    private JsonElement appoint(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "请先登录");
        Epg e;
        try {
            e = findEpg(Long.parseLong(p.s("epgId")));
        } catch (NumberFormatException ex) {
            e = null;
        }
        if (e == null) return fail("2", "节目不存在");
        LinkedHashSet<Long> set = appointments.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        if ("0".equals(p.s("opt"))) {
            set.remove(e.id);
            return ok("取消预约成功", null);
        }
        if (e.start <= System.currentTimeMillis()) return fail("3", "节目已开始，无法预约");
        set.add(e.id);
        return ok("预约成功,请前往我的预约查看", null);
    }

    private JsonElement appointList(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "用户不存在", new JsonArray());
        List<Epg> list = new ArrayList<>();
        for (Long id : appointments.getOrDefault(u.id, new LinkedHashSet<>())) {
            Epg e = findEpg(id);
            if (e != null) list.add(e);
        }
        list.sort(Comparator.comparingLong((Epg e) -> e.start));
        JsonArray arr = new JsonArray();
        for (Epg e : list) {
            JsonObject c = channels.get(e.channelId);
            JsonObject o = epgJson(e, u.id);
            o.addProperty("image", str(c, "logo"));
            o.addProperty("img", str(c, "logo"));
            o.addProperty("desc_s", str(c, "tvName") + " " + e.date + " " + e.st);
            arr.add(o);
        }
        return ok(arr);
    }

    /** Suggested reservations: the next programme of each channel, marked when reserved. */
    private JsonElement orderTvs(P p) {
        String userId = users.containsKey(p.s("userId")) ? p.s("userId") : null;
        JsonArray arr = new JsonArray();
        for (JsonObject c : channels.values()) {
            Epg next = nextProgramme(c);
            if (next != null) arr.add(orderItem(c, next, userId));
        }
        return ok(arr);
    }

    // ---------------------------------------------------------------- rooms and quizzes

    private Room room(String id) {
        try {
            return rooms.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String videoName(Room r) {
        if (r.type == 1) {
            JsonObject c = channels.get(r.videoId);
            return c == null ? "" : str(c, "tvName");
        }
        JsonObject t = titles.get(r.videoId);
        return t == null ? "" : str(t, "name");
    }

    private String videoImage(Room r) {
        if (r.type == 1) {
            JsonObject c = channels.get(r.videoId);
            return c == null ? "" : str(c, "logo");
        }
        JsonObject t = titles.get(r.videoId);
        return t == null ? "" : str(t, "img");
    }

    private JsonObject roomJson(Room r) {
        User owner = users.get(r.userId);
        return obj("id", r.id, "name", r.name, "userId", r.userId, "type", r.type, "videoId", r.videoId,
                "videoName", videoName(r), "maxnum", r.maxnum, "userMaxnum", r.maxnum, "userNum", r.users.size(),
                "password", r.password, "isClose", r.password.isEmpty() ? 0 : 1, "ctime", r.ctime,
                "headImg", owner == null ? "" : owner.headImg, "nickName", owner == null ? "" : owner.nickName);
    }

    /** Rooms grouped by the video they watch. */
    private JsonElement roomList(P p) {
        int type = p.i("type", 1);
        Map<String, List<Room>> groups = new LinkedHashMap<>();
        String first = p.s("videoId");
        for (Room r : rooms.values()) {
            if (r.type != type) continue;
            groups.computeIfAbsent(r.videoId, k -> new ArrayList<>()).add(r);
        }
        List<String> keys = new ArrayList<>(groups.keySet());
        if (keys.remove(first)) keys.add(0, first);
        List<JsonObject> list = new ArrayList<>();
        for (String k : keys) {
            List<Room> rs = groups.get(k);
            JsonArray arr = new JsonArray();
            int total = 0;
            for (Room r : rs) {
                arr.add(roomJson(r));
                total += r.users.size();
            }
            list.add(obj("videoId", k, "type", type, "videoName", videoName(rs.get(0)), "image", videoImage(rs.get(0)),
                    "totalNumber", total, "room", arr));
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : page(list, p.i("pageNum", 1), p.i("numPerPage", 10))) out.add(o);
        return ok(out);
    }

    private JsonElement searchRoom(P p) {
        String word = p.s("param").trim();
        JsonArray arr = new JsonArray();
        if (word.isEmpty()) return fail("1", "请输入搜索内容", arr);
        for (Room r : rooms.values()) {
            if (r.name.contains(word) || String.valueOf(r.id).equals(word)) arr.add(roomJson(r));
        }
        return ok(arr);
    }

    private JsonElement addRoom(P p) {
        User u = users.get(p.s("userID"));
        if (u == null) return fail("1", "请先登录");
        String name = p.s("name").trim();
        if (name.isEmpty()) return fail("2", "房间名不能为空");
        int type = p.i("type", 1);
        String videoId = p.s("videoId").trim();
        if (type == 1 ? !channels.containsKey(videoId) : title(videoId) == null) return fail("3", "视频不存在");
        Room r = new Room(nextRoomId++, name, u.id, type, videoId, p.i("maxnum", 10), p.s("password"), System.currentTimeMillis());
        r.users.add(u.id);
        rooms.put(r.id, r);
        return ok("创建成功", roomJson(r));
    }

    private JsonElement getRoom(P p) {
        Room r = room(p.s("roomID"));
        if (r == null) return fail("1", "房间不存在");
        return ok(roomJson(r));
    }

    private JsonElement roomUsers(P p) {
        Room r = room(p.s("roomID"));
        JsonArray arr = new JsonArray();
        if (r == null) return fail("1", "房间不存在", arr);
        for (String id : r.users) {
            User u = users.get(id);
            if (u != null) arr.add(obj("id", u.id, "userId", u.id, "nickName", u.nickName, "headImg", u.headImg,
                    "isMaster", u.id.equals(r.userId) ? 1 : 0));
        }
        return ok(arr);
    }

    private JsonObject quizJson(Quiz q) {
        User owner = users.get(q.userId);
        JsonObject o = obj("id", q.id, "roomId", q.roomId, "name", q.name, "answer", q.answer, "etime", q.etime,
                "ctime", q.ctime, "userId", q.userId, "nickName", owner == null ? "" : owner.nickName,
                "headImg", owner == null ? "" : owner.headImg, "answerCount", answersOf(q.id).size());
        for (int i = 0; i < 5; i++) o.addProperty("option" + (i + 1), q.options[i]);
        return o;
    }

    private List<Answer> answersOf(int quizId) {
        List<Answer> out = new ArrayList<>();
        for (Answer a : answers) if (a.guessId == quizId) out.add(a);
        return out;
    }

    private JsonElement roomQuizzes(P p) {
        Room r = room(p.s("roomID"));
        JsonArray arr = new JsonArray();
        if (r == null) return fail("1", "房间不存在", arr);
        List<Quiz> list = new ArrayList<>();
        for (Quiz q : quizzes.values()) if (q.roomId == r.id) list.add(q);
        list.sort(Comparator.comparingLong((Quiz q) -> q.ctime).reversed());
        for (Quiz q : list) arr.add(quizJson(q));
        return ok(arr);
    }

    private JsonElement quizDetail(P p) {
        Quiz q;
        try {
            q = quizzes.get(Integer.parseInt(p.s("guessID").trim()));
        } catch (NumberFormatException e) {
            q = null;
        }
        if (q == null) return fail("1", "竞猜不存在");
        return ok(quizJson(q));
    }

    /** The request names no user, so the quiz belongs to the room's owner (the only one offered the button). */
    private JsonElement addQuiz(P p) {
        Room r = room(p.s("roomId"));
        if (r == null) return fail("1", "房间不存在");
        if (p.s("name").trim().isEmpty()) return fail("2", "精彩主题不能为空");
        if (p.s("option1").trim().isEmpty() || p.s("option2").trim().isEmpty()) return fail("3", "至少需要两个选项");
        if (p.s("etime").trim().isEmpty()) return fail("4", "结束时间不能为空");
        Quiz q = new Quiz(nextQuizId++, r.id, p.s("name").trim(), r.userId, p.s("answer"), p.s("etime"), System.currentTimeMillis());
        for (int i = 0; i < 5; i++) q.options[i] = p.s("option" + (i + 1));
        quizzes.put(q.id, q);
        return ok("创建成功", quizJson(q));
    }

    private JsonElement addAnswer(P p) {
        User u = users.get(p.s("userId"));
        if (u == null) return fail("1", "请先登录");
        Quiz q;
        try {
            q = quizzes.get(Integer.parseInt(p.s("guessId").trim()));
        } catch (NumberFormatException e) {
            q = null;
        }
        if (q == null) return fail("2", "竞猜不存在");
        String choice = p.s("selectNum");
        boolean valid = false;
        for (String o : q.options) if (!o.isEmpty() && o.equals(choice)) valid = true;
        if (!valid) return fail("3", "请选择一个投票项");
        if (p.s("answer").trim().isEmpty()) return fail("4", "请输入数量");
        answers.add(new Answer(nextAnswerId++, q.id, u.id, choice, p.s("answer").trim(), System.currentTimeMillis()));
        Room r = rooms.get(q.roomId);
        if (r != null) r.users.add(u.id);
        return ok("投票成功", null);
    }

    private JsonElement answerList(P p) {
        JsonArray arr = new JsonArray();
        int id;
        try {
            id = Integer.parseInt(p.s("guessID").trim());
        } catch (NumberFormatException e) {
            return fail("1", "竞猜不存在", arr);
        }
        if (!quizzes.containsKey(id)) return fail("1", "竞猜不存在", arr);
        for (Answer a : answersOf(id)) {
            User u = users.get(a.userId);
            arr.add(obj("id", a.id, "guessId", a.guessId, "userId", a.userId, "nickName", u == null ? "" : u.nickName,
                    "headImg", u == null ? "" : u.headImg, "selectNum", a.selectNum, "answer", a.answer, "ctime", a.ctime));
        }
        return ok(arr);
    }

    // ---------------------------------------------------------------- parameters

    /** Query, form and JSON-body parameters of one request, as strings. */
    private static final class P {
        final Map<String, String> m = new HashMap<>();

        P(FyServer.Req req) {
            m.putAll(req.params);
            String text = req.bodyText().trim();
            if (text.startsWith("{")) {
                try {
                    JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        JsonElement v = e.getValue();
                        m.put(e.getKey(), v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all
                }
            }
        }

        String s(String k) {
            String v = m.get(k);
            return v == null || "null".equals(v) ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    // ---------------------------------------------------------------- state records

    private static final class User {
        final String id;
        String phoneNo = "", passWord = "", nickName = "", headImg = "", introduction = "", sex = "0", birthday = "",
                city = "", email = "", token = "", ay = "0", isVip = "0", userCode = "", weixinid = "", qqid = "", weiboid = "";
        long vipEndTime;
        int changshi;
        long csStart, csEnd, csCancel, ctime;

        User(String id) {
            this.id = id;
        }
    }

    private static final class FriendRequest {
        final String from, to;
        final long ctime;

        FriendRequest(String from, String to, long ctime) {
            this.from = from;
            this.to = to;
            this.ctime = ctime;
        }
    }

    private static final class Coll {
        final String id, mediaType;
        final int type;
        final long time;

        Coll(String id, int type, String mediaType, long time) {
            this.id = id;
            this.type = type;
            this.mediaType = mediaType;
            this.time = time;
        }
    }

    private static final class Comment {
        final int id;
        final String vfId, userId, comment, parentId;
        final long ctime;

        Comment(int id, String vfId, String userId, String comment, String parentId, long ctime) {
            this.id = id;
            this.vfId = vfId;
            this.userId = userId;
            this.comment = comment;
            this.parentId = parentId;
            this.ctime = ctime;
        }
    }

    private static final class Room {
        final int id, type, maxnum;
        final String name, userId, videoId, password;
        final long ctime;
        final LinkedHashSet<String> users = new LinkedHashSet<>();

        Room(int id, String name, String userId, int type, String videoId, int maxnum, String password, long ctime) {
            this.id = id;
            this.name = name;
            this.userId = userId;
            this.type = type;
            this.videoId = videoId;
            this.maxnum = maxnum;
            this.password = password;
            this.ctime = ctime;
        }
    }

    private static final class Quiz {
        final int id, roomId;
        final String name, userId, answer, etime;
        final String[] options = new String[5];
        final long ctime;

        Quiz(int id, int roomId, String name, String userId, String answer, String etime, long ctime) {
            this.id = id;
            this.roomId = roomId;
            this.name = name;
            this.userId = userId;
            this.answer = answer;
            this.etime = etime;
            this.ctime = ctime;
        }
    }

    private static final class Answer {
        final int id, guessId;
        final String userId, selectNum, answer;
        final long ctime;

        Answer(int id, int guessId, String userId, String selectNum, String answer, long ctime) {
            this.id = id;
            this.guessId = guessId;
            this.userId = userId;
            this.selectNum = selectNum;
            this.answer = answer;
            this.ctime = ctime;
        }
    }
}
