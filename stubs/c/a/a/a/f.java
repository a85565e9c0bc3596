package c.a.a.a;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Stand-in for the billing library's purchase: c is its JSON, a() its product ids.
 */
public final class f {
    public final JSONObject c;

    public f(JSONObject json) {
        c = json;
    }

    public ArrayList<String> a() {
        return new ArrayList<>(Collections.singletonList(c.optString("productId")));
    }
}
