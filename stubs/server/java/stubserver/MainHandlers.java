/* Backend stand-in: the app shell's paths of MainPageService and HomePageService (bottom tabs, app config, start-screen
 * ad, tab popups, export slots, home theme / floors / floats, the featured feed and category pages, the "mine" page,
 * user info, hot words, installed-apps upload), computed from main.json, catalog.json and products.json. Actions go out
 * as the app reads them: an "action" object and the same JSON as text in "action_json_str". */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

final class MainHandlers {
    /** Category id of the featured ("精选") page, the first tab of the home page. */
    static final int FEATURED = 1000;

    private final Store s;
    private final MallHandlers mall;
    private final JsonObject main = Json.resource("/main.json").getAsJsonObject();
    private final Map<String, JsonArray> installLists = new HashMap<>(); // device id -> uploaded package names

    MainHandlers(Store store, MallHandlers mall) {
        this.s = store;
        this.mall = mall;
    }

    void register(Map<String, Handler> m, Map<String, Handler> prefixes) {
        m.put("shop_core/main/tabs", r -> tabs(r, Json.objects(main.get("tabs"))));
        m.put("shop_core/main/home_float", r -> tabs(r, Json.objects(main.get("home_float"))));
        m.put("shop_core/main/config", this::config);
        m.put("shop_core/main/version", r -> Json.obj("project", Json.child(Json.child(main, "config"), "project")));
        m.put("shop_core/main/start_advertise", this::startAdvertise);
        m.put("shop_core/main/tab_popup", this::tabPopup);
        prefixes.put("shop_core/main/export/", r -> beans(r, Json.objects(Json.child(main, "exports").get(r.pathParam))));
        m.put("shop_core/main/theme", this::theme);
        m.put("shop_core/main/second_floor", r -> beans(r, Json.objects(main.get("second_floor"))));
        m.put("shop_core/main/hotwords", r -> s.raw("hot_words"));
        m.put("shop_core/main/select", this::select);
        m.put("shop_core/main/flash_sale", r -> Json.obj("type", 5, "draw_data", Json.GSON.toJson(flashSale(r))));
        m.put("shop_core/main/mine", this::mine);
        m.put("shop_core/main/mine/icons", r -> tabs(r, Json.objects(Json.child(main, "mine").get("icons"))));
        m.put("shop_core/main/install_list", this::installList);
        m.put("shop_core/user/info", this::userInfo);
        m.put("shop_core/category/top", this::topCategories);
        m.put("shop_core/category/sub", this::subCategories);
        m.put("shop_core/category/products", this::categoryProducts);
    }

    // ---- actions and beans ----

    /**
     * An action of main.json: "launch" with "html" (a page of this server), "data" (the page's data as given, its "url" a
     * page of this server), "key" (a search word), "category" or "second_launch".
     */
    private JsonObject action(Req r, JsonObject d) {
        String launch = Json.str(d, "launch", "");
        JsonObject params = Json.obj("title", Json.str(d, "title", ""));
        if (d.has("html")) {
            params.addProperty("htmlUrl", r.base + Json.str(d, "html", ""));
            params.addProperty("showToolbar", true);
        }
        if (d.has("data")) {
            JsonObject data = Json.child(d, "data").deepCopy();
            if (data.has("url")) data.addProperty("url", r.base + Json.str(data, "url", ""));
            params.add("data", data);
        }
        if (d.has("key")) params.add("data", Json.obj("keyword", Json.str(d, "key", "")));
        if (d.has("category")) {
            int id = Json.num(d, "category", 0);
            params.add("data", Json.obj("category_id", String.valueOf(id), "parent", id, "is_all", 1));
            launch = "/main/subClassifyPage";
        }
        return Json.obj("launch", launch, "secondLaunch", Json.str(d, "second_launch", null),
                "must_login", Json.bool(d, "must_login", false), "must_wechat_auth", false, "launchParams", params);
    }

    /** SdhBaseBean list: display limits as main.json gives them (-1, no limit, when absent). */
    private List<JsonObject> beans(Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list) out.add(bean(r, d));
        return out;
    }

    private JsonObject bean(Req r, JsonObject d) {
        JsonObject action = action(r, d);
        return Json.obj("id", Json.str(d, "id", ""), "title", Json.str(d, "title", ""), "name", Json.str(d, "title", ""),
                "imgurl", r.img(Json.str(d, "img", "")), "after_click_img_url", r.img(Json.str(d, "img", "")),
                "content", Json.str(d, "content", ""), "remark", Json.str(d, "remark", ""),
                "action", action, "action_json_str", Json.GSON.toJson(action),
                "must_login", Json.bool(d, "must_login", false), "must_wechat_auth", false,
                "display_limit_time", Json.num(d, "display_limit_time", -1),
                "display_limit_time_duration", Json.lng(d, "display_limit_time_duration", -1));
    }

    /** MainTab list, in main.json's order (orderNum = position + 1). */
    private List<JsonObject> tabs(Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list) {
            JsonObject action = action(r, d);
            JsonObject badge = Json.child(d, "badge");
            JsonObject tab = Json.obj("id", Json.str(d, "id", ""), "name", Json.str(d, "name", ""),
                    "title", Json.str(d, "title", ""), "orderNum", out.size() + 1, "openType", Json.num(d, "open_type", 1),
                    "is_big", Json.num(d, "is_big", 0), "isSkip", Json.bool(d, "is_skip", false), "imgurl", r.img(Json.str(d, "icon", "grey")),
                    "after_click_img_url", r.img(Json.str(d, "icon_selected", "red")), "action", action,
                    "action_json_str", Json.GSON.toJson(action), "must_login", false, "must_wechat_auth", false);
            if (badge != null) {
                JsonObject b = badge.deepCopy();
                if (b.has("picture")) b.addProperty("picture", r.img(Json.str(b, "picture", "")));
                tab.add("badge", b);
            }
            out.add(tab);
        }
        return out;
    }

    // ---- shell ----

    /** ConfigBean: constants, project and switches as main.json has them; each url is a web page action. */
    private Object config(Req r) {
        JsonObject c = Json.child(main, "config").deepCopy();
        JsonObject urls = new JsonObject();
        for (Map.Entry<String, JsonElement> e : Json.child(c, "urls").entrySet()) {
            JsonObject page = Json.obj("launch", "/web/CommonWebViewActivity", "html", e.getValue().getAsString());
            urls.addProperty(e.getKey(), Json.GSON.toJson(action(r, page)));
        }
        c.add("urls", urls);
        return c;
    }

    /** AdScreenBean of the requested ad type ("1" start screen): the SDK slots and the own image ads. */
    private Object startAdvertise(Req r) {
        JsonObject ad = Json.child(main, "start_ad");
        if (!"1".equals(r.str("type", "1"))) return Json.obj("ad_config_list", new JsonArray(), "export_response_list", new JsonArray());
        return Json.obj("ad_config_list", ad.get("sdk"), "export_response_list", beans(r, Json.objects(ad.get("images"))));
    }

    /** AdvertiseGuideBean of one tab (by tab_id): its popups, display_pop_ups 1 when it has any. */
    private Object tabPopup(Req r) {
        String tabId = r.str("tab_id", null);
        if (tabId == null) throw new ApiError(400, "缺少 tab_id");
        List<JsonObject> popups = beans(r, Json.objects(Json.child(main, "tab_popups").get(tabId)));
        return Json.obj("display_pop_ups", popups.isEmpty() ? 0 : 1, "pop_ups_info_list", popups);
    }

    /** HomeThemeBean: the top and bottom mood of main.json. */
    private Object theme(Req r) {
        JsonObject t = Json.child(main, "theme");
        return Json.obj("top_mood_config", t.get("top"), "bottom_mood_config", t.get("bottom"));
    }

    private Object installList(Req r) {
        JsonElement list = r.body.get("install_list");
        if (list == null || !list.isJsonArray()) throw new ApiError(400, "缺少 install_list");
        installLists.put(r.device(), list.getAsJsonArray());
        return "上传成功 " + list.getAsJsonArray().size();
    }

    /** UserInfoBean of the caller: user info, balance, and the membership text; no user info for a caller without a user. */
    private Object userInfo(Req r) {
        Store.User u = r.user;
        if (u == null) return Json.obj("second_auth_url", "");
        return Json.obj("user_info", AccountHandlers.userJson(u, r), "user_balance_info", balance(u), "second_auth_url", "",
                "member_desc_info", Json.obj("member_desc", u.member ? "尊贵会员" : "开通会员享更多返利", "save_money_amount", Json.money(u.balance)));
    }

    private static JsonObject balance(Store.User u) {
        return Json.obj("current_balance", u.balance, "wait_confirm_balance", 0, "wait_withdraw_balance", u.balance,
                "withdraw_succ_balance", 0, "accumulative_balance", u.balance);
    }

    /**
     * MinePageBean: icon, menu, banner, buy list (the zero-purchase products) and life list modules (and the notification
     * row when asked for), the member entry (must_login while the caller has no user) and, for a signed-in user, the balance.
     */
    private Object mine(Req r) {
        JsonObject mine = Json.child(main, "mine");
        List<JsonObject> zero = s.products.stream().filter(p -> Json.num(p, "is_zero_purchase", 0) == 1).collect(Collectors.toList());
        JsonObject member = Json.child(mine, "member_module").deepCopy();
        member.addProperty("must_login", r.user == null);
        List<JsonObject> modules = new ArrayList<>();
        modules.add(Json.obj("type", 1, "title", "常用工具", "draw_data", Json.GSON.toJson(beans(r, Json.objects(mine.get("icons"))))));
        modules.add(Json.obj("type", 6, "title", "", "draw_data", Json.GSON.toJson(beans(r, Json.objects(mine.get("menus"))))));
        modules.add(Json.obj("type", 2, "title", "", "draw_data", Json.GSON.toJson(beans(r, Json.objects(mine.get("banners"))))));
        modules.add(listModule(r, 5, Json.child(mine, "buy"), Json.obj("products", mall.products(zero, r, "mine"))));
        modules.add(listModule(r, 12, Json.child(mine, "life"), beans(r, Json.objects(Json.child(mine, "life").get("items")))));
        if (r.num("display_getui_config", 0) == 1) {
            // the app asks for the notification row (type 7) when its notifications are off
            modules.add(0, Json.obj("type", 7, "title", "", "draw_data", Json.GSON.toJson(List.of(Json.obj("settingType", 1,
                    "desc", "打开消息通知，返利到账早知道", "label", "去开启")))));
        }
        return Json.obj("modules", modules, "user_balance_info", r.user == null ? null : balance(r.user),
                "member_desc_info", Json.obj("member_module", bean(r, member),
                        "save_money_amount", Json.money(r.user == null ? 0 : r.user.balance)));
    }

    /** A titled list module of the mine page (SdhModulesBean): its icon, its "more" text and action, and the list. */
    private JsonObject listModule(Req r, int type, JsonObject d, Object list) {
        return Json.obj("type", type, "title", Json.str(d, "title", ""), "icon", r.img(Json.str(d, "icon", "")),
                "jump_desc", Json.str(d, "jump_desc", ""), "jump_action", Json.GSON.toJson(action(r, d)),
                "draw_data", Json.GSON.toJson(list));
    }

    // ---- home: featured feed and categories ----

    /** The featured list: every product, best sellers first. */
    private List<JsonObject> featured() {
        List<JsonObject> list = new ArrayList<>(s.products);
        list.sort(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "sales", 0)).reversed());
        return list;
    }

    /** SelectFlashSaleBean: the time-limited products (buy_type 2); next_start_time_android is the time left, in ms, to the next round at the next full hour. */
    private JsonObject flashSale(Req r) {
        List<JsonObject> sale = s.products.stream().filter(p -> Json.num(p, "buy_type", 0) == 2).collect(Collectors.toList());
        long hour = 3_600_000L;
        long next = hour - System.currentTimeMillis() % hour;
        JsonObject all = Json.obj("launch", "/search/SearchActivity", "title", Json.str(Json.child(main, "select"), "flash_sale_title", ""));
        return Json.obj("next_start_time_android", next, "action", Json.GSON.toJson(action(r, all)),
                "products", mall.products(sale, r, "featured"));
    }

    /**
     * ProductBean of the featured page: banner (2), icon grid (16), flash sale (5), nine-cell (13) and activity (14)
     * modules, a web block (4) for each page of this server in "web_blocks", then the first product page.
     */
    private Object select(Req r) {
        JsonObject sel = Json.child(main, "select");
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject b : Json.objects(sel.get("banners"))) banners.add(bean(r, b));
        JsonArray rows = new JsonArray();
        for (JsonElement row : sel.getAsJsonArray("grid")) {
            List<JsonObject> icons = new ArrayList<>();
            for (JsonObject g : Json.objects(row)) {
                JsonObject icon = bean(r, g);
                if (g.has("badge")) icon.add("badge", Json.obj("status", 1, "text", Json.str(g, "badge", "")));
                icons.add(icon);
            }
            rows.add(Json.tree(icons));
        }
        JsonObject sudoku = Json.child(sel, "sudoku");
        JsonObject activity = Json.child(sel, "activity");
        List<List<JsonObject>> activityRows = new ArrayList<>();
        for (JsonElement row : activity.getAsJsonArray("rows")) activityRows.add(beans(r, Json.objects(row)));
        JsonObject out = mall.pageOf(featured(), 1, MallHandlers.PAGE_SIZE, r, "featured");
        List<JsonObject> modules = new ArrayList<>(List.of(
                Json.obj("position", 0, "type", 2, "draw_data", Json.GSON.toJson(banners)),
                Json.obj("position", 1, "type", 16, "draw_data", Json.GSON.toJson(Json.obj("icons", rows))),
                Json.obj("position", 2, "type", 5, "draw_data", Json.GSON.toJson(flashSale(r))),
                Json.obj("position", 3, "type", 13, "draw_data", Json.GSON.toJson(Json.obj("banner",
                        bean(r, Json.child(sudoku, "banner")), "data", beans(r, Json.objects(sudoku.get("cells")))))),
                Json.obj("position", 4, "type", 14, "draw_data", Json.GSON.toJson(Json.obj("banner",
                        bean(r, Json.child(activity, "banner")), "data", activityRows)))));
        for (JsonElement page : sel.getAsJsonArray("web_blocks")) {
            modules.add(Json.obj("position", modules.size(), "type", 4, "draw_data", r.base + page.getAsString()));
        }
        out.add("modules", Json.tree(modules));
        out.add("inject_modules", new JsonArray());
        return out;
    }

    /** ClassifyBean: a category of catalog.json with its children. */
    private JsonObject category(Req r, JsonObject c) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject sub : Json.objects(c.get("children"))) children.add(category(r, sub));
        int id = Json.num(c, "id", 0);
        JsonObject action = Json.obj("launch", "/main/subClassifyPage", "launchParams", Json.obj("title", Json.str(c, "name", ""),
                "data", Json.obj("category_id", String.valueOf(id), "parent", s.parentCategory(id), "is_all", 1)));
        return Json.obj("category_id", id, "name", Json.str(c, "name", ""), "logo", r.img(Json.str(c, "icon", "")),
                "children", children, "action", Json.GSON.toJson(action));
    }

    /** The home page's tabs: the featured page first, then the top categories. */
    private Object topCategories(Req r) {
        List<JsonObject> out = new ArrayList<>();
        out.add(Json.obj("category_id", FEATURED, "name", "精选", "logo", r.img("red"), "children", new JsonArray()));
        for (JsonObject c : s.list("categories")) out.add(category(r, c));
        return out;
    }

    /** The top category holding the asked one (by category_id; itself when it is a top category) with its children, as a one-item list. */
    private Object subCategories(Req r) {
        int id;
        try {
            id = Integer.parseInt(r.str("category_id", ""));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "缺少 category_id");
        }
        int top = s.parentCategory(id);
        for (JsonObject c : s.list("categories")) {
            if (Json.num(c, "id", 0) == top) return List.of(category(r, c));
        }
        throw new ApiError(404, "分类不存在");
    }

    /**
     * ProductBean page of a category (its own and its children's products; 1000 = the featured list), sorted by
     * sort.field (1 composite: the list's own order, 2 sales, 3 coupon value) / sort.sort; a page below 1 (the app asks
     * for page -1 past the end) is empty.
     */
    private Object categoryProducts(Req r) {
        int cat = r.num("catalogue_id", 0);
        if (cat == 0) throw new ApiError(400, "缺少 catalogue_id");
        List<JsonObject> list = cat == FEATURED ? featured() : s.products.stream()
                .filter(p -> Json.num(p, "category", 0) == cat || s.parentCategory(Json.num(p, "category", 0)) == cat)
                .collect(Collectors.toList());
        JsonObject sort = Json.child(r.body, "sort");
        int field = Json.num(sort, "field", 0);
        int order = Json.num(sort, "sort", 0);     // 0 = descending, 1 = ascending
        if (field == 2 || field == 3) {
            Comparator<JsonObject> c = Comparator.comparingDouble(p -> field == 2 ? Json.lng(p, "sales", 0)
                    : Json.dbl(Json.child(p, "coupon"), "value", 0));
            list.sort(order == 1 ? c : c.reversed());
        }
        String env = r.str("environment", "category-" + cat);
        int page = r.num("page", 1);
        JsonObject out = mall.pageOf(page < 1 ? new ArrayList<>() : list, Math.max(1, page), MallHandlers.PAGE_SIZE, r, env);
        out.add("modules", new JsonArray());
        out.add("inject_modules", new JsonArray());
        return out;
    }
}
