/*
 * Bundles the context, cache configuration, package info and settings into one immutable holder.
 * The constructor stores each reference as given, with no null checks. The test reads the
 * references back by identity, so it is the same objects that come out, not copies.
 */
package app.factory.info;

import android.content.pm.PackageInfo;

import app.core.internal.util.Settings;

public final class CacheInfo {
    public final AppContext appContext;
    public final CacheConfig cacheConfig;
    public final PackageInfo packageInfo;
    public final Settings settings;

    public CacheInfo(AppContext appContext, CacheConfig cacheConfig, PackageInfo packageInfo, Settings settings) {
        this.appContext = appContext;
        this.cacheConfig = cacheConfig;
        this.packageInfo = packageInfo;
        this.settings = settings;
    }
}
