package c.a.c.u;

import c.a.c.t;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the HTTP library's disk cache: c_4 its folder, a its entries (key to size) and b
 * their total size.
 */
public class d {
    public final Map<String, Long> a = new HashMap<>();
    public long b;
    public final File c_4;

    public d(File root) {
        c_4 = root;
    }

    public synchronized byte[] get(String key) {
        if (!a.containsKey(key)) {
            return null;
        }
        try {
            return Files.readAllBytes(file(key).toPath());
        } catch (IOException e) {
            b -= a.remove(key);
            return null;
        }
    }

    public synchronized void put(String key, byte[] data) {
        try {
            c_4.mkdirs();
            Files.write(file(key).toPath(), data);
        } catch (IOException e) {
            t.b("Could not cache " + key + ": " + e);
            return;
        }
        Long old = a.put(key, (long) data.length);
        b += data.length - (old == null ? 0 : old);
    }

    private File file(String key) {
        return new File(c_4, Integer.toHexString(key.hashCode()));
    }
}
