/*
 * Fails fast with a NullPointerException that names AppContextHolder when the context is null;
 * otherwise it does nothing.
 */
package app.factory.info;

public final class ContextValidator {
    public static void validate(AppContext appContext) {
        if (appContext == null) {
            throw new NullPointerException("AppContext is missing: set AppContextHolder.appContext first");
        }
    }
}
