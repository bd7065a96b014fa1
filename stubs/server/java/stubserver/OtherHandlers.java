/* Backend stand-in: the remaining paths: AdvertiseService (check-in, task completion), BussService (platform link),
 * StatisticsService (stat log), PushDataService (client id, JPush register/unbind, message task) and WebService
 * (favourites / order / history / cart data as JSON text). */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

/**
 * Maps each path to a handler that reads or changes the shared Store, while the dispatcher holds
 * the store's lock. Both check-in and task completion read the Store's per-day counter for a task
 * type before they grant coins, and nextTask returns the first catalog task still under its daily
 * limit. A logged-out caller gets a fresh User kept only in this instance's devices map, keyed by
 * device id. Check-in example: with check_in_rewards [5,10,20] and a streak of 4, the index is
 * (4-1)%3=0, so the base reward is 5. A member gets 10, and next_base_reward_amount is
 * rewards[1]=10, not doubled.
 */
final class OtherHandlers {
    private final Store s;
    private final MallHandlers mall;
    private final Map<String, Store.User> devices = new HashMap<>(); // device id -> the tasks done logged out

    OtherHandlers(Store store, MallHandlers mall) {
        this.s = store;
        this.mall = mall;
    }

    void register(Map<String, Handler> m, Map<String, Handler> prefixes) {
        m.put("shop_user/activity/check_in", this::checkIn);
        m.put("shop_user/mission_center/completed", this::completeTask);
        m.put("shop_core/generalize/platform/transfer/link", this::link);
        m.put("shop_core/base/stat/log", this::statLog);
        m.put("shop_core/base/pushDevice", this::pushDevice);
        m.put("shop_message/message/push/register", r -> registration(r, true));
        m.put("shop_message/message/push/unbind", r -> registration(r, false));
        prefixes.put("shop_core/save/home/push/template_task/", this::messageTask);
        m.put("shop_core/data/fav", r -> Json.GSON.toJson(mall.productsById(r.needUser().favourites, r)));
        m.put("shop_core/data/history", r -> Json.GSON.toJson(mall.productsById(r.needUser().history, r)));
        m.put("shop_core/data/order", r -> Json.GSON.toJson(r.needUser().orders));
        m.put("shop_core/data/cart", r -> Json.GSON.toJson(r.needUser().cart));
    }

    // ---- tasks ----

    private JsonObject task(String type) {
        for (JsonObject t : s.list("tasks")) if (Json.str(t, "task_type", "").equals(type)) return t;
        return null;
    }

    /** CheckBean.CanJoinTaskInfoBean for the first task the user can still do today. */
    private JsonObject nextTask(Store.User u, Req r) {
        for (JsonObject t : s.list("tasks")) {
            String type = Json.str(t, "task_type", "");
            int done = s.todayTaskCount(u, type);
            if (done < Json.num(t, "daily_limit", 1)) {
                return Json.obj("action", taskAction(t, r), "app_task_type", Json.num(t, "task_type", 0),
                        "botton_desc", "去完成", "completed_time", done, "icon", r.img(Json.str(t, "icon", "")),
                        "is_completed", 0, "single_reward_amount", Json.num(t, "reward", 0),
                        "sub_title", Json.str(t, "sub_title", ""), "time_limit", Json.num(t, "daily_limit", 1),
                        "title", Json.str(t, "title", ""), "ad_config_list", s.raw("ad_configs"));
            }
        }
        return null;
    }

    /** The task's action in catalog.json, as the app runs it through IAdverService.launchTask: TaskHelper reads "taskId"
     * as its own code (2 bind phone, 3 and 5 a page, 4, 6 and 8 a home tab, 12 a reward video) and "taskExtra" as the
     * page's action or the tab; "html" names a page of this server. */
    private String taskAction(JsonObject t, Req r) {
        JsonObject a = Json.child(t, "action").deepCopy();
        if (a.has("html")) a.add("taskExtra", Json.obj("launch", "/web/CommonWebViewActivity", "launchParams",
                Json.obj("title", Json.str(t, "title", ""), "htmlUrl", r.base + Json.str(a, "html", ""), "showToolbar", true)));
        a.add("ad_config_list", s.raw("ad_configs"));
        return Json.GSON.toJson(a);
    }

    /** Once a day; the streak grows on consecutive days and picks the reward from check_in_rewards (members double). */
    private Object checkIn(Req r) {
        Store.User u = r.needUser();
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastCheckIn)) throw new ApiError(2001, "今天已经签到过了");
        boolean sameWeek = u.lastCheckIn != null && u.lastCheckIn.get(IsoFields.WEEK_BASED_YEAR) == today.get(IsoFields.WEEK_BASED_YEAR)
                && u.lastCheckIn.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        u.streak = today.minusDays(1).equals(u.lastCheckIn) ? u.streak + 1 : 1;
        u.weekCheckIns = sameWeek ? u.weekCheckIns + 1 : 1;
        u.lastCheckIn = today;
        List<Integer> rewards = new ArrayList<>();
        s.raw("check_in_rewards").getAsJsonArray().forEach(e -> rewards.add(e.getAsInt()));
        int multiple = u.member ? 2 : 1;
        int amount = rewards.get((u.streak - 1) % rewards.size()) * multiple;
        int next = rewards.get(u.streak % rewards.size());
        u.coins += amount;
        return Json.obj("desc", "已连续签到" + u.streak + "天", "second_desc", "明天签到可领" + next * multiple + "金豆",
                "checked_in_times_in_week", u.weekCheckIns, "checked_in_days", u.streak, "amount", amount,
                "next_base_reward_amount", next, "next_multiple", multiple, "can_join_task_info", nextTask(u, r),
                "ad_config_list", s.raw("ad_configs"));
    }

    /** RewardBean (its JSON names are the ones the reward's readers use): an empty reward_amount means nothing was given.
     * A logged-out device is rewarded too (the product page then offers to log in), its tasks counted per device. */
    private Object completeTask(Req r) {
        Store.User u = r.user != null ? r.user : devices.computeIfAbsent(r.device(), d -> new Store.User());
        String type = r.str("task_type", "");
        JsonObject t = task(type);
        if (t == null) throw new ApiError(404, "未知任务 " + type);
        String extra = r.str("extra_parameter", "");
        String value = "";
        String desc;
        if (Json.bool(t, "per_extra", false) && !extra.isEmpty() && u.taskExtras.contains(type + "|" + extra)) {
            desc = "该奖励已领取";
        } else if (s.todayTaskCount(u, type) >= Json.num(t, "daily_limit", 1)) {
            desc = "今日任务已完成";
        } else {
            int reward = Json.num(t, "reward", 0);
            s.countTask(u, type);
            if (!extra.isEmpty()) u.taskExtras.add(type + "|" + extra);
            u.coins += reward;
            value = String.valueOf(reward);
            desc = "完成「" + Json.str(t, "title", "") + "」";
        }
        return Json.obj("reward_amount", value, "desc", desc, "total_coins", u.coins,
                "next_task_info", nextTask(u, r), "ad_config_list", s.raw("ad_configs"));
    }

    // ---- link, statistics, push, messages ----

    /** LinkResultBean: the product's page on its platform, tagged with the generalization parameter. */
    private Object link(Req r) {
        JsonObject p = s.product(r.str("item_id", null));
        if (p == null) throw new ApiError(404, "商品不存在");
        int platId = Json.num(p, "platform", 0);
        int asked = r.num("platform_id", platId);
        if (asked != 0 && asked != platId) throw new ApiError(400, "商品不属于该平台");
        String url = MallHandlers.withParam(mall.itemUrl(p), "pid", r.str("generalization_param", "stub"));
        return Json.obj("api_id", platId, "url", url, "mobile_url", url,
                "schema_url", Json.str(s.platform(platId), "scheme", "") + Json.lng(p, "id", 0), "action", "");
    }

    private Object statLog(Req r) {
        JsonObject entry = r.body.deepCopy();
        entry.remove("phead");
        entry.remove("sign");
        s.statLogs.add(entry);
        return "logged " + s.statLogs.size();
    }

    private Object pushDevice(Req r) {
        String clientId = r.str("gtId", null);
        if (clientId == null) throw new ApiError(400, "缺少 gtId");
        s.pushClientIds.put(r.device(), clientId);
        return "上传成功";
    }

    private Object registration(Req r, boolean bind) {
        if (!bind) return s.registrationIds.remove(r.device()) != null ? "unbound" : "not bound";
        String id = Json.str(r.phead, "registrationId", null);
        if (id == null) throw new ApiError(400, "缺少 registrationId");
        s.registrationIds.put(r.device(), id);
        return "registered " + id;
    }

    /** MsgTaskResultBean {type, expire} for a message template of catalog.json. */
    private Object messageTask(Req r) {
        for (JsonObject msg : s.list("messages")) {
            if (String.valueOf(Json.num(msg, "id", -1)).equals(r.pathParam)) {
                long expireAt = Json.lng(msg, "expire_at", 0);
                return Json.obj("id", Json.num(msg, "id", 0), "type", Json.num(msg, "type", 0),
                        "title", Json.str(msg, "title", ""), "expire", expireAt > 0 && expireAt < System.currentTimeMillis());
            }
        }
        throw new ApiError(404, "消息任务不存在");
    }
}
