package c.d.b.a.e.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing library's list helper: k() is an empty list.
 */
public final class k {
    public static <T> List<T> k() {
        return new ArrayList<>();
    }
}
