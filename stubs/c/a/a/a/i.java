package c.a.a.a;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the billing library's item details: a is the JSON text, b the JSON; a() the id,
 * b() the type, c() the package name.
 */
public final class i {
    public final String a;
    public final JSONObject b;

    public i(String sku, String type) {
        b = new JSONObject(Map.of("productId", sku, "type", type));
        a = b.toString();
    }

    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }
}
