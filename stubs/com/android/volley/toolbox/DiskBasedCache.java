package com.android.volley.toolbox;

import com.android.volley.VolleyLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the HTTP library's disk cache: mEntries maps each key to its size.
 */
public class DiskBasedCache {
    /**
     * Volley prunes the cache to a size cap and reloads its entries from disk; here nothing is
     * pruned and mEntries starts empty.
     */
    public final Map<String, Long> mEntries = new HashMap<>();
    public long mTotalSize;
    public final File mRootDirectory;

    public DiskBasedCache(File root) {
        mRootDirectory = root;
    }

    public synchronized byte[] get(String key) {
        if (!mEntries.containsKey(key)) {
            return null;
        }
        try {
            return Files.readAllBytes(file(key).toPath());
        } catch (IOException e) {
            mTotalSize -= mEntries.remove(key);
            return null;
        }
    }

    public synchronized void put(String key, byte[] data) {
        try {
            mRootDirectory.mkdirs();
            Files.write(file(key).toPath(), data);
        } catch (IOException e) {
            VolleyLog.d("Could not cache " + key + ": " + e);
            return;
        }
        Long old = mEntries.put(key, (long) data.length);
        mTotalSize += data.length - (old == null ? 0 : old);
    }

    private File file(String key) {
        return new File(mRootDirectory, Integer.toHexString(key.hashCode()));
    }
}
