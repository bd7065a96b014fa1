package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the backend stand-in over HTTP with bodies shaped like CustomBody's (fields + phead.accessToken). */
public class StubServerTest {
    private StubServer server;
    private final HttpClient client = HttpClient.newHttpClient();
    private int lastStatus;

    @Before
    public void setUp() {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        JsonObject phead = new JsonObject();
        phead.addProperty("accessToken", token == null ? "" : token);
        body.add("phead", phead);
        HttpResponse<String> r = client.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString());
        lastStatus = r.statusCode();
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private static JsonElement data(JsonObject envelope) {
        assertTrue(envelope.toString(), envelope.get("success").getAsBoolean());
        return envelope.get("data");
    }

    private JsonObject loginResult(String phone) throws Exception {
        data(post("shop_core/user/send/sms", null, "{\"phone\":\"" + phone + "\",\"type\":1}"));
        return data(post("shop_core/user/login", null,
                "{\"type\":1,\"username\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}")).getAsJsonObject();
    }

    private String login(String phone) throws Exception {
        return loginResult(phone).get("access_token").getAsString();
    }

    @Test
    public void searchFiltersSortsAndPages() throws Exception {
        JsonObject page1 = data(post("shop_core/product/list/search", null,
                "{\"key\":\"耳机\",\"page\":1,\"sort\":{\"field\":1,\"sort\":1},\"api_id\":0}")).getAsJsonObject();
        JsonArray items = page1.getAsJsonArray("products");
        assertTrue(items.size() > 1);
        for (int i = 0; i < items.size(); i++) {
            JsonObject p = items.get(i).getAsJsonObject();
            assertTrue(p.get("title").getAsString().contains("耳机"));
            assertTrue(p.get("picture_url").getAsString().startsWith(server.baseUrl() + "img/"));
            if (i > 0) {
                assertTrue(items.get(i - 1).getAsJsonObject().get("final_price").getAsDouble() <= p.get("final_price").getAsDouble());
            }
        }
        assertEquals(5, page1.getAsJsonArray("tabs").size());

        JsonObject all1 = data(post("shop_core/product/list/search", null, "{\"key\":\"\",\"page\":1}")).getAsJsonObject();
        JsonObject all2 = data(post("shop_core/product/list/search", null, "{\"key\":\"\",\"page\":2}")).getAsJsonObject();
        assertEquals(10, all1.getAsJsonArray("products").size());
        assertEquals(2, all1.get("next_page").getAsInt());
        assertNotEquals(all1.getAsJsonArray("products").get(0), all2.getAsJsonArray("products").get(0));

        JsonObject none = data(post("shop_core/product/list/search", null, "{\"key\":\"不存在的东西\",\"page\":1}")).getAsJsonObject();
        assertEquals(0, none.get("total_count").getAsInt());
        assertEquals(-1, none.get("next_page").getAsInt());
    }

    @Test
    public void loginNeedsTheIssuedSmsCode() throws Exception {
        String phone = "13800001111";
        data(post("shop_core/user/send/sms", null, "{\"phone\":\"" + phone + "\"}"));
        String code = server.lastSmsCode(phone);
        assertTrue(code.matches("\\d{4,6}"));
        String wrong = String.valueOf((Integer.parseInt(code) + 1) % 10000);
        JsonObject refused = post("shop_core/user/login", null, "{\"type\":1,\"username\":\"" + phone + "\",\"code\":\"" + wrong + "\"}");
        assertFalse(refused.get("success").getAsBoolean());
        JsonObject ok = data(post("shop_core/user/login", null,
                "{\"type\":1,\"username\":\"" + phone + "\",\"code\":\"" + code + "\"}")).getAsJsonObject();
        assertFalse(ok.get("access_token").getAsString().isEmpty());
        assertEquals(1, ok.get("status").getAsInt());
        assertEquals(phone, ok.getAsJsonObject("user_info").get("phone_number").getAsString());

        JsonObject unknown = post("shop_core/no/such/path", null, "{}");
        assertEquals(404, lastStatus);
        assertFalse(unknown.get("success").getAsBoolean());
    }

    @Test
    public void favouritesChangeState() throws Exception {
        String token = login("13800002222");
        assertFalse(post("shop_core/fav/add", null, "{\"itemId\":\"1003\",\"platform\":1}").get("success").getAsBoolean());
        data(post("shop_core/fav/add", token, "{\"itemId\":\"1003\",\"platform\":1}"));
        JsonObject detail = data(post("shop_core/detail/get", token, "{\"itemId\":\"1003\",\"platform\":1}")).getAsJsonObject();
        assertEquals(1, detail.get("hasAddCart").getAsInt());
        assertTrue(data(post("shop_core/data/fav", token, "{}")).getAsString().contains("1003"));
        data(post("shop_core/fav/del", token, "{\"itemId\":\"1003\",\"platform\":1}"));
        detail = data(post("shop_core/detail/get", token, "{\"itemId\":\"1003\",\"platform\":1}")).getAsJsonObject();
        assertEquals(0, detail.get("hasAddCart").getAsInt());
    }

    @Test
    public void userUpdatePersists() throws Exception {
        String phone = "13800003333";
        String token = login(phone);
        data(post("shop_core/user/info/update", token, "{\"name\":\"小明\",\"gender\":0}"));
        JsonObject info = data(post("shop_core/user/info/update", token, "{\"gender\":1}")).getAsJsonObject()
                .getAsJsonObject("user_info");
        assertEquals("小明", info.get("nick_name").getAsString());
        assertEquals(1, info.get("gender").getAsInt());
        assertEquals("小明", loginResult(phone).getAsJsonObject("user_info").get("nick_name").getAsString());
        assertEquals(401, post("shop_core/user/info/update", "bad-token", "{\"gender\":0}").get("errCode").getAsInt());
    }

    @Test
    public void notAMemberUnlessSetMember() throws Exception {
        String phone = "13800004444";
        String token = login(phone);
        JsonObject info = data(post("shop_core/user/info/update", token, "{}")).getAsJsonObject().getAsJsonObject("user_info");
        assertEquals(0, info.get("is_member").getAsInt());
        server.setMember(phone, true);
        info = data(post("shop_core/user/info/update", token, "{}")).getAsJsonObject().getAsJsonObject("user_info");
        assertEquals(1, info.get("is_member").getAsInt());
    }
}
