/*
 * Hands out a new, empty Settings on each call to get.
 */
package app.factory.info;

import app.core.internal.util.Settings;

public final class SettingsFactory implements Provider<Settings> {
    @Override
    public Settings get() {
        return new Settings();
    }
}
