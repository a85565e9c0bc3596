/*
 * Assembles a new CacheInfo on every get() call from the shared AppContext, a CacheConfig, the
 * PackageInfo and Settings, pulling each from its source in that order; no result is kept in
 * fields.
 */
package app.factory.info;

import android.content.pm.PackageInfo;

public final class CacheInfoFactory implements Factory {
    public final Provider<CacheConfig> cacheProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<app.core.internal.util.Settings> settingsProvider;

    public CacheInfoFactory(Provider<AppContext> appContextProvider,
                            Provider<CacheConfig> cacheProvider,
                            Provider<PackageInfo> packageInfoProvider,
                            Provider<app.core.internal.util.Settings> settingsProvider) {
        this.cacheProvider = cacheProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // 1. Get the shared AppContext; the injected appContextProvider is not used
        AppContext context = AppContextHolder.appContext;
        ContextValidator.validate(context);

        // 2. Get the CacheConfig
        CacheConfig cacheConfig = ((CacheConfigFactory) this.cacheProvider).getCacheConfig();

        // 3. Get other dependencies
        PackageInfo packageInfo = packageInfoProvider.get();
        // Unlike packageInfoProvider, this provider and cacheProvider are cast to concrete factory
        // types, so get() throws ClassCastException if either is injected as any other Provider
        // implementation.
        app.core.internal.util.Settings settings = ((SettingsFactory) settingsProvider).get();

        // 4. Construct CacheInfo
        return new CacheInfo(context, cacheConfig, packageInfo, settings);
    }
}
