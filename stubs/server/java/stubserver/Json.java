/* Backend stand-in: tiny JSON helpers (Gson) for building answers, reading request fields and loading the data files
 * from the class path. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** Builds an object from key/value pairs; values may be JsonElements, strings, numbers, booleans, collections or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static List<JsonObject> objects(JsonElement arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) {
            for (JsonElement e : arr.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonElement prim(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        return o.get(k);
    }

    /** String value of a field (numbers are turned into text); def when absent or empty. */
    static String str(JsonObject o, String k, String def) {
        JsonElement e = prim(o, k);
        if (e == null || !e.isJsonPrimitive()) return def;
        String s = e.getAsString();
        return s.isEmpty() ? def : s;
    }

    static long lng(JsonObject o, String k, long def) {
        String s = str(o, k, null);
        if (s == null) return def;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int num(JsonObject o, String k, int def) {
        return (int) lng(o, k, def);
    }

    static double dbl(JsonObject o, String k, double def) {
        String s = str(o, k, null);
        try {
            return s == null ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        String s = str(o, k, null);
        return s == null ? def : ("true".equalsIgnoreCase(s) || "1".equals(s));
    }

    static JsonObject child(JsonObject o, String k) {
        JsonElement e = prim(o, k);
        if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        if (e != null && e.isJsonPrimitive()) {
            // extra_parameter and similar fields may arrive as JSON text.
            try {
                JsonElement p = JsonParser.parseString(e.getAsString());
                if (p.isJsonObject()) return p.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON text
            }
        }
        return null;
    }

    /** Money with two decimals, as the app shows prices. */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static byte[] resourceBytes(String name) {
        try (InputStream in = Json.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Parses a JSON data file from the class path root (e.g. "/products.json"). */
    static JsonElement resource(String name) {
        byte[] b = resourceBytes(name);
        if (b == null) throw new IllegalStateException("stub server data file missing on the class path: " + name);
        return JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
    }
}
