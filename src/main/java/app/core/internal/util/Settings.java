/*
 * Declares an empty final class; SettingsFactory builds a new one on each call.
 */
package app.core.internal.util;

public final class Settings {
}
