/* Backend stand-in: the data read from products.json / catalog.json and the in-memory state (users, tokens, SMS
 * codes, one-tap login tokens, favourites, history, orders, tasks, uploaded detail pages). Callers hold the Store's
 * lock (the dispatcher runs every handler inside synchronized (store)). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Loads both data files once, at construction. It indexes products by id, platforms by id in file
 * order, and each subcategory's name and parent. A missed lookup gives null, "" or the id itself.
 * user(key) creates accounts on first use with ids counting up from 10001. issueToken maps random
 * uppercase hex strings to the same User object, so all tokens of one account share its state.
 * Task counts are keyed by the current local date plus the task type, so they start again each day
 * without any cleanup.
 */
final class Store {
    final List<JsonObject> products = Json.objects(Json.resource("/products.json"));
    final JsonObject catalog = Json.resource("/catalog.json").getAsJsonObject();
    private final Map<Long, JsonObject> productsById = new HashMap<>();
    private final Map<Integer, JsonObject> platforms = new LinkedHashMap<>();
    private final Map<Integer, String> categoryNames = new HashMap<>();
    private final Map<Integer, Integer> parentCategory = new HashMap<>();

    final Map<String, User> users = new HashMap<>();      // by login key: phone or "tb:" + taobao id
    final Map<String, User> tokens = new HashMap<>();     // access token -> user
    final Map<String, String> smsCodes = new HashMap<>(); // phone -> last code issued
    final Map<String, String> loginTokens = new HashMap<>(); // one-tap login token -> phone (set by a test)
    final Map<Long, String> uploadedDetail = new HashMap<>();
    final Map<Long, List<String>> uploadedPictures = new HashMap<>();
    final Map<String, String> pushClientIds = new HashMap<>();   // device id -> push client id
    final Map<String, String> registrationIds = new HashMap<>(); // device id -> JPush registration id
    final List<JsonObject> statLogs = new ArrayList<>();
    final Map<String, byte[]> avatars = new HashMap<>();        // "USERID.png" -> uploaded head image
    private int nextUserId = 10001;

    /** One account; everything a token's requests change lives here. */
    static final class User {
        int id;
        int accountType = 1;          // 1 phone, 2 Taobao
        String phone = "";
        String name = "";
        String headImage = "";
        String tbId = "";
        String tbNick = "";
        String tbHead = "";
        int gender = -1;
        boolean member;               // only StubServer.setMember changes it
        String registerDate = LocalDate.now().toString();
        boolean loggedInBefore;
        final LinkedHashSet<Long> favourites = new LinkedHashSet<>();
        final LinkedList<Long> history = new LinkedList<>();
        final List<JsonObject> orders = new ArrayList<>();     // {order_id, product_id, red_packet, opened}
        final List<JsonObject> cart = new ArrayList<>();       // nothing on the app's paths adds to it
        double balance;               // opened red packets, yuan
        int coins;                    // task and check-in rewards
        LocalDate lastCheckIn;
        int streak;
        int weekCheckIns;
        final Map<String, Integer> taskCounts = new HashMap<>(); // date|task_type -> count
        final Set<String> taskExtras = new HashSet<>();         // task_type|extra_parameter already rewarded
        boolean zeroPurchaseUsed;
        String youzanToken;
    }

    Store() {
        for (JsonObject p : products) productsById.put(Json.lng(p, "id", 0), p);
        for (JsonObject p : Json.objects(catalog.get("platforms"))) platforms.put(Json.num(p, "id", 0), p);
        for (JsonObject c : Json.objects(catalog.get("categories"))) {
            int id = Json.num(c, "id", 0);
            categoryNames.put(id, Json.str(c, "name", ""));
            for (JsonObject sub : Json.objects(c.get("children"))) {
                categoryNames.put(Json.num(sub, "id", 0), Json.str(sub, "name", ""));
                parentCategory.put(Json.num(sub, "id", 0), id);
            }
        }
    }

    JsonObject product(long id) {
        return productsById.get(id);
    }

    JsonObject product(String id) {
        try {
            return id == null ? null : product(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    JsonObject platform(int id) {
        return platforms.get(id);
    }

    List<JsonObject> platforms() {
        return new ArrayList<>(platforms.values());
    }

    String categoryName(int id) {
        return categoryNames.getOrDefault(id, "");
    }

    int parentCategory(int id) {
        return parentCategory.getOrDefault(id, id);
    }

    List<JsonObject> list(String catalogKey) {
        return Json.objects(catalog.get(catalogKey));
    }

    JsonElement raw(String catalogKey) {
        return catalog.get(catalogKey);
    }

    /** The account for a phone number (or "tb:" key), created on first use. */
    User user(String key) {
        return users.computeIfAbsent(key, k -> {
            User u = new User();
            u.id = nextUserId++;
            if (k.startsWith("tb:")) {
                u.accountType = 2;
                u.tbId = k.substring(3);
            } else {
                u.phone = k;
                u.name = "用户" + k.substring(Math.max(0, k.length() - 4));
            }
            return u;
        });
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        tokens.put(token, u);
        return token;
    }

    int todayTaskCount(User u, String taskType) {
        return u.taskCounts.getOrDefault(LocalDate.now() + "|" + taskType, 0);
    }

    void countTask(User u, String taskType) {
        u.taskCounts.merge(LocalDate.now() + "|" + taskType, 1, Integer::sum);
    }
}
