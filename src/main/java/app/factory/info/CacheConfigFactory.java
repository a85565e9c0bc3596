/*
 * Serves a new CacheConfig on every get through getCacheConfig, so no instance is ever shared.
 */
package app.factory.info;

public final class CacheConfigFactory implements Provider<CacheConfig> {
    @Override
    public CacheConfig get() {
        return getCacheConfig();
    }

    public CacheConfig getCacheConfig() {
        return new CacheConfig();
    }
}
