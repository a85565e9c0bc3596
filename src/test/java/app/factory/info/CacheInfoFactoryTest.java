/*
 * Checks that CacheInfoFactory builds each CacheInfo with the context held in the static
 * AppContextHolder, even though the first provider passed in answers null. It also checks that the
 * factory refuses to build anything while that holder is empty.
 */
package app.factory.info;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.pm.PackageInfo;

import org.junit.Test;

public class CacheInfoFactoryTest {
    /**
     * A single PackageInfo handed out by a lambda lets the test check identity with assertSame.
     */
    private final PackageInfo packageInfo = new PackageInfo();
    private final CacheInfoFactory factory = new CacheInfoFactory(() -> null, new CacheConfigFactory(),
            () -> packageInfo, new SettingsFactory());

    @Test
    public void getBuildsANewCacheInfoFromTheSharedContext() {
        // The holder is static, so each test sets it itself; the other test leaves it null.
        AppContextHolder.appContext = new AppContext();
        CacheInfo info = (CacheInfo) factory.get();
        assertSame(AppContextHolder.appContext, info.appContext);
        assertSame(packageInfo, info.packageInfo);
        assertNotNull(info.cacheConfig);
        assertNotNull(info.settings);
        // A second get returns a different object, so the factory caches nothing.
        assertNotSame(info, factory.get());
    }

    @Test
    public void getRefusesAMissingContext() {
        AppContextHolder.appContext = null;
        // NullPointerException is the type ContextValidator throws for a null context.
        assertThrows(NullPointerException.class, factory::get);
    }
}
