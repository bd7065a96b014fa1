/* Backend stand-in: the mall paths of MallService (search, words, similar, detail and its uploads, favourites,
 * banners, purchase status, seckill, coupon display, zero-purchase identity, order callback, red packets), plus the
 * product JSON every product-bearing answer uses (field names of ProductBean.ProductItem / SearchResultBean.ProductsBean,
 * which share their @SerializedName keys). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

final class MallHandlers {
    static final int PAGE_SIZE = 10;
    private final Store s;

    MallHandlers(Store store) {
        this.s = store;
    }

    void register(Map<String, Handler> m) {
        m.put("shop_core/product/list/precise/search", this::preciseSearch);
        m.put("shop_core/product/list/search", this::search);
        m.put("shop_core/product/list/hotwords", r -> s.raw("hot_words"));
        m.put("shop_core/product/list/fuzzywords", this::fuzzyWords);
        m.put("shop_core/product/list/similar", this::similar);
        m.put("shop_core/fav/add", r -> favourite(r, true));
        m.put("shop_core/fav/del", r -> favourite(r, false));
        m.put("shop_core/detail/get", this::detail);
        m.put("shop_core/data/base", r -> upload(r, false));
        m.put("shop_core/data/picture", r -> upload(r, true));
        m.put("shop_core/product/list/search_home/ads", r -> banners(r, "search", 0));
        m.put("shop_core/detail/ads", this::detailAds);
        m.put("shop_core/product/purchase", this::purchase);
        m.put("shop_core/product/activity/seckill/recommend", this::seckill);
        m.put("shop_core/detail/display/coupon", this::showCoupon);
        m.put("shop_core/user/identity", this::zeroIdentity);
        m.put("shop_core/order/callback", this::orderCallback);
        m.put("shop_core/userBalance/display_open_redpacket", r -> redPacketState(r, r.user, false));
        m.put("shop_core/userBalance/openRedPacket", this::openRedPacket);
    }

    // ---- search ----

    /** Keyword match: every space-separated word must occur in the title, description, shop, category or platform. */
    boolean matches(JsonObject p, String key) {
        if (key == null || key.trim().isEmpty()) return true;
        int cat = Json.num(p, "category", 0);
        String hay = (Json.str(p, "title", "") + " " + Json.str(p, "description", "") + " " + Json.str(p, "shop_name", "")
                + " " + s.categoryName(cat) + " " + s.categoryName(s.parentCategory(cat)) + " "
                + Json.str(s.platform(Json.num(p, "platform", 0)), "name", "") + " " + p.get("keywords") + " "
                + Json.lng(p, "id", 0)).toLowerCase(Locale.ROOT);
        for (String w : key.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!hay.contains(w)) return false;
        }
        return true;
    }

    private static double sortValue(JsonObject p, int field) {
        switch (field) {
            case 1: return Json.dbl(p, "price", 0);
            case 2: return Json.lng(p, "sales", 0);
            case 3: return Json.dbl(Json.child(p, "coupon"), "value", 0);
            default: return 0;
        }
    }

    private Object search(Req r) {
        String key = r.str("key", "");
        int apiId = r.num("api_id", 0);
        JsonObject sort = Json.child(r.body, "sort");
        int field = Json.num(sort, "field", 0);
        int order = Json.num(sort, "sort", 0);     // 0 = descending (down arrow), 1 = ascending
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, Math.min(50, r.num("size", r.num("page_size", PAGE_SIZE))));
        List<JsonObject> hits = s.products.stream()
                .filter(p -> apiId <= 0 || Json.num(p, "platform", 0) == apiId)
                .filter(p -> matches(p, key)).collect(Collectors.toList());
        if (field >= 1 && field <= 3) {
            Comparator<JsonObject> c = Comparator.comparingDouble(p -> sortValue(p, field));
            hits.sort(order == 1 ? c : c.reversed());
        }
        String env = environment(key, apiId, field, order);
        JsonObject out = pageOf(hits, page, size, r, env);
        out.addProperty("action", "");
        out.add("style", Json.obj("content", key, "password_type", 0));
        if (page == 1) {
            out.add("tabs", tabs(apiId));
            out.add("hotWords", s.raw("hot_words"));
            // the modules of catalog.json whose key is in the search words (type 20: a privilege block of banners)
            JsonArray modules = new JsonArray();
            for (JsonObject m : s.list("search_modules")) {
                if (key.contains(Json.str(m, "key", ""))) modules.add(Json.obj("type", Json.num(m, "type", 0), "title", Json.str(m, "title", ""),
                        "draw_data", Json.GSON.toJson(banners(r, Json.str(m, "place", ""), 0))));
            }
            out.add("inject_modules", modules);
            if (hits.isEmpty() && r.body.has("auto_substitution") && Json.bool(r.body, "auto_substitution", false)) {
                List<JsonObject> top = new ArrayList<>(s.products);
                top.sort(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "sales", 0)).reversed());
                out.add("substitution_products", products(top.subList(0, Math.min(size, top.size())), r, env));
            }
        }
        return out;
    }

    /** SearchTopBean tabs: "all" plus one per platform, the requested one selected, each with its sort conditions. */
    private JsonArray tabs(int apiId) {
        JsonArray tabs = new JsonArray();
        List<JsonObject> plats = new ArrayList<>();
        plats.add(Json.obj("id", 0, "name", "全部", "logo", ""));
        plats.addAll(s.platforms());
        boolean known = plats.stream().anyMatch(p -> Json.num(p, "id", -1) == apiId);
        for (JsonObject p : plats) {
            int id = Json.num(p, "id", 0);
            JsonArray conds = new JsonArray();
            int i = 0;
            for (JsonObject c : s.list("search_conditions")) {
                JsonObject cc = c.deepCopy();
                cc.addProperty("selected", i++ == 0 ? 1 : 0);
                conds.add(cc);
            }
            tabs.add(Json.obj("api_id", id, "name", Json.str(p, "name", ""), "logo", Json.str(p, "logo", ""),
                    "description", Json.str(p, "name", "") + "好物", "selected", (known ? id == apiId : id == 0) ? 1 : 0,
                    "conditions", conds));
        }
        return tabs;
    }

    private static String environment(Object... parts) {
        return "env-" + Integer.toHexString(java.util.Arrays.deepHashCode(parts));
    }

    /** One page of products in the paging fields of SearchResultBean / ProductBean (next_page -1 = no more). */
    JsonObject pageOf(List<JsonObject> all, int page, int size, Req r, String env) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return Json.obj("products", products(all.subList(from, to), r, env), "current_page", page,
                "next_page", to < all.size() ? page + 1 : -1, "size", to - from, "total_count", all.size(),
                "environment", env);
    }

    JsonArray products(List<JsonObject> list, Req r, String env) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(productJson(p, r, env));
        return a;
    }

    private Object preciseSearch(Req r) {
        String key = r.str("key", "").trim();
        String env = environment("precise", key);
        JsonObject exact = null;
        Matcher m = Pattern.compile("\\d{4,}").matcher(key);
        while (exact == null && m.find()) exact = s.product(m.group());
        for (JsonObject p : s.products) {
            if (exact == null && key.equals(Json.str(p, "title", ""))) exact = p;
        }
        boolean any = !key.isEmpty() && s.products.stream().anyMatch(p -> matches(p, key));
        int type = exact != null ? 2 : any ? 1 : -1;
        return Json.obj("password_type", type, "product", exact == null ? null : productJson(exact, r, env),
                "api_id", exact == null ? "0" : String.valueOf(Json.num(exact, "platform", 0)), "key", key,
                "environment", env);
    }

    private Object fuzzyWords(Req r) {
        String word = r.str("word", "").trim().toLowerCase(Locale.ROOT);
        List<String> out = new ArrayList<>();
        if (word.isEmpty()) return out;
        for (JsonObject h : s.list("hot_words")) {
            String w = Json.str(h, "word", "");
            if (w.toLowerCase(Locale.ROOT).contains(word)) out.add(w);
        }
        for (JsonObject p : s.products) {
            String t = Json.str(p, "title", "");
            if (matches(p, word) && !out.contains(t)) out.add(t);
        }
        return out.subList(0, Math.min(10, out.size()));
    }

    private Object similar(Req r) {
        JsonObject item = s.product(r.str("item_id", null));
        long catalogue = r.lng("catalogue_id", 0);
        int cat = catalogue > 0 ? (int) catalogue : item == null ? 0 : Json.num(item, "category", 0);
        if (cat == 0) throw new ApiError(404, "商品不存在");
        int top = s.parentCategory(cat);
        long itemId = item == null ? -1 : Json.lng(item, "id", 0);
        List<JsonObject> list = s.products.stream()
                .filter(p -> Json.lng(p, "id", 0) != itemId && s.parentCategory(Json.num(p, "category", 0)) == top)
                .sorted(Comparator.comparingInt((JsonObject p) -> Json.num(p, "category", 0) == cat ? 0 : 1)
                        .thenComparing(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "sales", 0)).reversed()))
                .collect(Collectors.toList());
        JsonObject out = pageOf(list, Math.max(1, r.num("page", 1)), PAGE_SIZE, r, environment("similar", itemId));
        out.add("modules", new JsonArray());
        out.add("inject_modules", new JsonArray());
        return out;
    }

    // ---- product JSON ----

    String itemUrl(JsonObject p) {
        return Json.str(s.platform(Json.num(p, "platform", 0)), "item_url", "https://item.example/") + Json.lng(p, "id", 0);
    }

    static String withParam(String url, String key, String value) {
        return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
    }

    JsonObject couponJson(JsonObject p) {
        JsonObject c = Json.child(p, "coupon");
        if (c == null) return null;
        String start = Json.str(c, "start", ""), end = Json.str(c, "end", "");
        return Json.obj("url", withParam(itemUrl(p), "coupon", Json.str(c, "value", "0")), "value", Json.str(c, "value", "0"),
                "info", Json.str(c, "info", ""), "start", start, "end", end, "remain", Json.num(c, "remain", 0),
                "total", Json.num(c, "total", 0), "time_show", start + "~" + end);
    }

    private static long hourStart() {
        return LocalDateTime.now().withMinute(0).withSecond(0).withNano(0)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Topic id of the flash-sale activity (the app treats topic ids of 1000 and more as flash sales). */
    static final int SECKILL_TOPIC = 1000;

    /** PreSaleInfoBean of a product with "pre_sale" data: deposit, info and the deposit/tail times from now (ms). */
    private static JsonObject preSaleInfo(JsonObject p) {
        JsonObject pre = Json.child(p, "pre_sale");
        if (pre == null) return null;
        long day = 86_400_000L, now = System.currentTimeMillis();
        return Json.obj("deposit", Json.str(pre, "deposit", "0"), "info", Json.str(pre, "info", ""),
                "end", now + Json.num(pre, "end_days", 1) * day, "tail_start", now + Json.num(pre, "tail_start_days", 1) * day,
                "tail_end", now + Json.num(pre, "tail_end_days", 2) * day);
    }

    /** A product card: ProductItem / ProductsBean fields, with the detail-page action as a JSON string. */
    JsonObject productJson(JsonObject p, Req r, String env) {
        int platId = Json.num(p, "platform", 0);
        JsonObject plat = s.platform(platId);
        boolean seckill = Json.num(p, "buy_type", 0) == 2;
        int inventory = Json.num(p, "inventory", 0);
        JsonObject coupon = couponJson(p);
        JsonArray images = p.getAsJsonArray("images");
        JsonObject o = Json.obj("item_id", Json.lng(p, "id", 0), "platform_id", platId,
                "platform", Json.str(plat, "name", ""), "type", Json.num(plat, "taobao_type", 0),
                "shop_name", Json.str(p, "shop_name", ""), "shop_logo", r.img(Json.str(plat, "logo", "")),
                "picture_url", r.img(images == null || images.size() == 0 ? "grey" : images.get(0).getAsString()),
                "title", Json.str(p, "title", ""), "description", Json.str(p, "description", ""),
                "final_price", Json.money(Json.dbl(p, "price", 0)),
                "discount_price", Json.money(Json.dbl(p, "original_price", 0)),
                "month_sales", String.valueOf(Json.lng(p, "sales", 0)),
                "free_shipment", Json.bool(p, "free_shipment", false), "coupon", coupon,
                "coupon_info", coupon == null ? "" : Json.str(coupon, "info", ""),
                "red_packet", Json.money(Json.dbl(p, "red_packet", 0)), "card_type", 0,
                "label", seckill ? "秒杀" : "", "button_content", coupon == null ? "立即购买" : "领券购买",
                "activity_start", seckill ? hourStart() : 0L, "activity_deadline", seckill ? hourStart() + 7_200_000L : 0L,
                "buy_type", Json.num(p, "buy_type", 0), "status", inventory > 0 ? 0 : 7, "day_sale", seckill ? 100 : 0,
                "inventory", inventory, "url", itemUrl(p), "rebate_type", 0,
                "is_zero_purchase", Json.num(p, "is_zero_purchase", 0), "self_run", 0, "theme_type", 0,
                "image_label", "", "discount_price_label", coupon == null ? "" : "券后价", "final_price_label", "",
                "environment", env);
        JsonObject data = Json.obj("item_id", Json.lng(p, "id", 0), "platform", platId,
                "platform_name", Json.str(plat, "name", ""), "platform_logo", r.img(Json.str(plat, "logo", "")),
                "catalogue_id", Json.num(p, "category", 0), "category_id", String.valueOf(Json.num(p, "category", 0)),
                "detail_month_sales", o.get("month_sales"), "topic_id", seckill ? SECKILL_TOPIC : 0, "index", 0, "trace_info", env,
                "period", seckill ? String.format(Locale.ROOT, "%02d:00", LocalTime.now().getHour()) : null,
                "pre_sale_info", preSaleInfo(p));
        for (String k : new String[]{"title", "description", "final_price", "discount_price", "picture_url", "url",
                "inventory", "status", "red_packet", "activity_start", "activity_deadline", "buy_type", "type",
                "coupon", "shop_logo", "rebate_type", "is_zero_purchase", "self_run", "day_sale", "environment",
                "discount_price_label", "final_price_label"}) {
            data.add(k, o.get(k));
        }
        JsonObject action = Json.obj("launch", "/mall/productDetailPage", "must_login", false,
                "launchParams", Json.obj("title", Json.str(p, "title", ""), "data", data));
        o.addProperty("action", Json.GSON.toJson(action));
        return o;
    }

    // ---- detail ----

    private JsonObject needProduct(String id) {
        JsonObject p = s.product(id);
        if (p == null) throw new ApiError(404, "商品不存在");
        return p;
    }

    private Object detail(Req r) {
        JsonObject p = needProduct(r.str("itemId", null));
        if (r.user != null) {
            Long id = Json.lng(p, "id", 0);
            r.user.history.remove(id);
            r.user.history.addFirst(id);
            while (r.user.history.size() > 50) r.user.history.removeLast();
        }
        return detailJson(p, r);
    }

    /** DetailProductBean: hasDetail/hasPictures stay 0 until the app has uploaded the raw pages (data/base, data/picture);
     * a product with a "video" has a video under this server's base (the player stand-in loads no media). */
    private JsonObject detailJson(JsonObject p, Req r) {
        long id = Json.lng(p, "id", 0);
        JsonObject plat = s.platform(Json.num(p, "platform", 0));
        JsonObject coupon = couponJson(p);
        List<String> carousel = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("images")) carousel.add(r.img(e.getAsString()));
        List<String> pictures = s.uploadedPictures.getOrDefault(id, new ArrayList<>());
        String detailText = s.uploadedDetail.get(id);
        long favCount = s.users.values().stream().filter(u -> u.favourites.contains(id)).count();
        JsonObject base = coupon == null ? Json.obj("hasCoupon", false) : coupon.deepCopy();
        if (coupon != null) base.addProperty("hasCoupon", true);
        List<JsonObject> lanterns = new ArrayList<>();
        for (JsonObject l : s.list("lanterns")) lanterns.add(Json.obj("avatar", r.img(Json.str(l, "avatar", "")), "content", Json.str(l, "content", "")));
        JsonObject pd = Json.obj("itemId", id, "platform", Json.num(p, "platform", 0),
                "status", Json.num(p, "inventory", 0) > 0 ? 1 : 0, "title", Json.str(p, "title", ""),
                "hasFreePost", Json.bool(p, "free_shipment", false) ? 1 : 0, "priceText", coupon == null ? "到手价" : "券后价",
                "price", Json.money(Json.dbl(p, "original_price", 0)), "finalPrice", Json.money(Json.dbl(p, "price", 0)),
                "categoryId", Json.num(p, "category", 0), "carouselImage", String.join(",", carousel),
                "pictures", String.join(",", pictures), "picDetailText", String.join(",", pictures),
                "baseDetailText", detailText == null ? "" : detailText, "h5DesUrl", r.base + "raw/detail/" + id,
                "couponInfoText", coupon == null ? "" : Json.str(coupon, "info", ""),
                "couponStartTime", coupon == null ? "" : Json.str(coupon, "start", ""),
                "couponEndTime", coupon == null ? "" : Json.str(coupon, "end", ""),
                "couponPrice", coupon == null ? "0" : Json.str(coupon, "value", "0"),
                "sellerId", "shop-" + Math.abs(Json.str(p, "shop_name", "").hashCode()), "sellerName", Json.str(p, "shop_name", ""),
                "sellerIcon", r.img(Json.str(plat, "logo", "")), "sellCount", String.valueOf(Json.lng(p, "sales", 0)),
                "commentWordsText", "质量很好", "commentCount", String.valueOf(Json.lng(p, "sales", 0) / 10),
                "favCount", String.valueOf(favCount), "descScore", "4.8", "servScore", "4.8", "postScore", "4.7",
                "hasCoupon", coupon == null ? 0 : 1, "hasDetail", detailText == null ? 0 : 1,
                "hasPictures", s.uploadedPictures.containsKey(id) ? 1 : 0, "updateTime", "", "createTime", "");
        return Json.obj("baseDetailUrl", r.base + "raw/detail/" + id, "picDetailUrl", r.base + "raw/pictures/" + id,
                "hasAddCart", r.user != null && r.user.favourites.contains(id) ? 1 : 0,
                "platform", Json.str(plat, "name", ""), "current_timestamp", System.currentTimeMillis(),
                "calculate_action", "", "url", itemUrl(p), "coupon", base, "lanternList", lanterns,
                "rate", Json.obj("headPic", r.img("grey"), "userName", "买家" + (id % 97), "content", "宝贝和描述一致，" + Json.str(p, "title", "")),
                "rateAction", Json.obj("launch", "/web/CommonWebViewActivity", "launchParams", Json.obj("htmlUrl", r.base + "raw/rate/" + id)),
                "productDetail", pd, "picureList", pictures, "carouselImageList", carousel,
                "video", p.has("video") ? Json.obj("url", r.base + "video/" + Json.str(p, "video", "") + ".mp4", "videoThumbnailURL", carousel.get(0)) : null);
    }

    /** data/base stores the uploaded detail text, data/picture the picture URLs found in the uploaded page. */
    private Object upload(Req r, boolean pictures) {
        JsonObject p = needProduct(r.str("itemId", null));
        long id = Json.lng(p, "id", 0);
        String text = r.str("detail", "");
        if (pictures) {
            List<String> urls = new ArrayList<>();
            Matcher m = Pattern.compile("https?://[^\"'\\s,<>\\]]+").matcher(text);
            while (m.find()) urls.add(m.group());
            s.uploadedPictures.put(id, urls);
        } else {
            s.uploadedDetail.put(id, text);
        }
        return detailJson(p, r);
    }

    /** The raw pages the app GETs (MallService.getTaoBaoData) before uploading them back. */
    String rawPage(String path, String base) {
        String[] parts = path.split("/");
        JsonObject p = parts.length == 2 ? s.product(parts[1]) : null;
        if (p == null) return null;
        if (parts[0].equals("pictures")) {
            JsonArray a = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("images")) a.add(base + "img/" + e.getAsString() + ".png");
            return Json.GSON.toJson(a);
        }
        if (parts[0].equals("rate")) {
            return "<html><body><h1>" + Json.str(p, "title", "") + "</h1><p>买家" + (Json.lng(p, "id", 0) % 97) + "：宝贝和描述一致，"
                    + Json.str(p, "title", "") + "</p></body></html>";
        }
        if (!parts[0].equals("detail")) return null;
        return "<html><body><h1>" + Json.str(p, "title", "") + "</h1><p>" + Json.str(p, "description", "")
                + "</p><p>店铺：" + Json.str(p, "shop_name", "") + "</p></body></html>";
    }

    private Object favourite(Req r, boolean add) {
        Store.User u = r.needUser();
        long id = Json.lng(needProduct(r.str("itemId", null)), "id", 0);
        if (add) return u.favourites.add(id) ? "收藏成功" : "已收藏";
        return u.favourites.remove(id) ? "已取消收藏" : "未收藏";
    }

    // ---- banners, purchase, seckill, coupon, zero purchase ----

    /** SdhBaseBean list: "action" as an Action object and "action_json_str" as the same JSON in text. */
    private List<JsonObject> banners(Req r, String place, int platform) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.list("banners")) {
            int bp = Json.num(b, "platform", 0);
            if (!place.equals(Json.str(b, "place", "")) || (bp != 0 && bp != platform)) continue;
            JsonObject params = Json.obj("htmlUrl", b.has("html") ? r.base + Json.str(b, "html", "") : null,
                    "data", b.has("key") ? Json.obj("key", Json.str(b, "key", "")) : null, "title", Json.str(b, "title", ""));
            JsonObject action = Json.obj("launch", Json.str(b, "launch", ""), "must_login", false, "launchParams", params);
            out.add(Json.obj("id", Json.str(b, "id", ""), "title", Json.str(b, "title", ""), "name", Json.str(b, "title", ""),
                    "content", Json.str(b, "content", Json.str(b, "title", "")), "remark", place, "imgurl", r.img(Json.str(b, "img", "")),
                    "action", action, "action_json_str", Json.GSON.toJson(action), "must_login", false,
                    "must_wechat_auth", false, "display_limit_time", 0, "display_limit_time_duration", -1));
        }
        return out;
    }

    private Object detailAds(Req r) {
        int platform = r.num("platform", 0);
        return Json.obj("ads", banners(r, "detail", platform), "share_make_money_ads", banners(r, "share", platform),
                "position", 1);
    }

    private Object purchase(Req r) {
        JsonObject p = needProduct(r.str("item_id", null));
        long id = Json.lng(p, "id", 0);
        List<JsonObject> buyers = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            if (u.orders.stream().anyMatch(o -> Json.lng(o, "product_id", 0) == id)) {
                buyers.add(Json.obj("avatar", u.headImage.isEmpty() ? r.img("grey") : u.headImage, "nickname", u.name, "speed", 1 + buyers.size()));
            }
        }
        int status;
        String msg;
        JsonObject recommend = null;
        if (r.user == null) {
            status = 0;
            msg = "请先登录后购买";
        } else if (Json.num(p, "inventory", 0) <= 0) {
            status = 2;
            msg = "商品已抢光";
            if (Json.num(p, "buy_type", 0) == 2) {
                recommend = Json.obj("destination_topic_id", r.lng("topic_id", 0), "period", r.str("period", ""),
                        "reference_item_id", id, "reference_topic_id", r.lng("topic_id", 0), "size", 6);
            }
        } else if (Json.num(p, "is_zero_purchase", 0) == 1 && r.user.zeroPurchaseUsed) {
            status = 3;
            msg = "0元购仅限新用户一次";
        } else {
            status = 1;
            msg = "可以购买";
        }
        return Json.obj("status", status, "message", msg, "banner_tip_img_url", "", "recommend", recommend,
                "participators", status == 1 ? new ArrayList<>() : buyers);
    }

    private Object seckill(Req r) {
        long ref = r.lng("reference_item_id", 0);
        int size = Math.max(1, r.num("size", 6));
        List<JsonObject> list = s.products.stream()
                .filter(p -> Json.num(p, "buy_type", 0) == 2 && Json.lng(p, "id", 0) != ref)
                .sorted(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "sales", 0)).reversed())
                .collect(Collectors.toList());
        JsonObject page = pageOf(list, Math.max(1, r.num("page", 1)), size, r, r.str("trace_info", ""));
        return Json.obj("products", page.get("products"), "next_page", page.get("next_page"), "status", 1,
                "current_timestamp", (int) (System.currentTimeMillis() / 1000), "day_end_distance", secondsToMidnight(),
                "time", r.str("period", String.format(Locale.ROOT, "%02d:00", LocalTime.now().getHour())));
    }

    static int secondsToMidnight() {
        return (int) Duration.between(LocalTime.now(), LocalTime.MAX).getSeconds();
    }

    /** The extra red-packet coupon: shown when the product has a red packet and is not zero-purchase; members get double. */
    private Object showCoupon(Req r) {
        JsonObject p = needProduct(r.str("product_id", null));
        double rp = Json.dbl(p, "red_packet", 0) * (r.user != null && r.user.member ? 2 : 1);
        int left = secondsToMidnight();
        return Json.obj("display", rp > 0 && r.num("is_zero_purchase", Json.num(p, "is_zero_purchase", 0)) == 0,
                "reward_amount", Json.money(rp), "countdown", left,
                "countdown_format", String.format(Locale.ROOT, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
    }

    private Object zeroIdentity(Req r) {
        boolean fresh = r.user == null || !r.user.zeroPurchaseUsed;
        JsonObject action = Json.obj("launch", "/search/SearchActivity", "launchParams", Json.obj("data", Json.obj("key", "0元购")));
        return Json.obj("is_zero_purchase_new_user", fresh ? 1 : 0, "zero_purchase_action", fresh ? Json.GSON.toJson(action) : "");
    }

    // ---- orders and red packets ----

    private Object orderCallback(Req r) {
        Store.User u = r.needUser();
        String orderId = r.str("order_id", null);
        if (orderId == null) throw new ApiError(400, "缺少订单号");
        // product_id -1: an order of the self-run (Youzan) shop, which is not in the catalogue and gives no rebate packet
        if ("-1".equals(r.str("product_id", null))) {
            if (u.orders.stream().noneMatch(o -> orderId.equals(Json.str(o, "order_id", "")))) {
                u.orders.add(Json.obj("order_id", orderId, "product_id", -1, "title", "自营商城订单", "price", "0.00",
                        "red_packet", 0, "opened", true));
            }
            return redPacketState(r, u, false);
        }
        JsonObject p = needProduct(r.str("product_id", null));
        boolean zero = Json.num(p, "is_zero_purchase", 0) == 1;
        if (u.orders.stream().noneMatch(o -> orderId.equals(Json.str(o, "order_id", "")))) {
            u.orders.add(Json.obj("order_id", orderId, "product_id", Json.lng(p, "id", 0), "title", Json.str(p, "title", ""),
                    "price", Json.money(Json.dbl(p, "price", 0)), "red_packet", Json.dbl(p, "red_packet", 0), "opened", false));
            if (zero) u.zeroPurchaseUsed = true;
        }
        return redPacketState(r, u, zero);
    }

    /** RedPacketDialogBean from the user's orders whose red packet is not opened yet. */
    private Object redPacketState(Req r, Store.User u, boolean zeroDone) {
        List<JsonObject> pending = new ArrayList<>();
        if (u != null) for (JsonObject o : u.orders) if (!Json.bool(o, "opened", false)) pending.add(o);
        double sum = 0;
        List<String> ids = new ArrayList<>();
        List<JsonObject> info = new ArrayList<>();
        for (JsonObject o : pending) {
            sum += Json.dbl(o, "red_packet", 0);
            ids.add(Json.str(o, "order_id", ""));
            info.add(Json.obj("balance", Json.money(Json.dbl(o, "red_packet", 0)), "desc", "订单" + Json.str(o, "order_id", "") + "返现"));
        }
        return Json.obj("display_redpacket", !pending.isEmpty(), "redpacket_balance", Json.money(sum),
                "order_id_list", ids, "redpacket_info_list", info, "used_member_coupon", false,
                "zero_purcharse_done", zeroDone, "action", "{\"launch\":\"/mall/RedPacketDialogFragment\"}",
                "ad_positions", banners(r, "redpacket", 0));
    }

    private Object openRedPacket(Req r) {
        Store.User u = r.needUser();
        double sum = 0;
        for (JsonObject o : u.orders) {
            if (!Json.bool(o, "opened", false)) {
                sum += Json.dbl(o, "red_packet", 0);
                o.addProperty("opened", true);
            }
        }
        if (sum <= 0) throw new ApiError(3001, "没有可拆的红包");
        u.balance += sum;
        return Json.money(u.balance);
    }

    /** Used by the web data paths: the user's favourites / history as product cards. */
    JsonArray productsById(Iterable<Long> ids, Req r) {
        JsonArray a = new JsonArray();
        for (Long id : ids) {
            JsonObject p = s.product(id);
            if (p != null) a.add(productJson(p, r, "web"));
        }
        return a;
    }
}
