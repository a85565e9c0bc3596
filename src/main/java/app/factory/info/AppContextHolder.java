/*
 * Keeps one static, mutable reference, which stays null until some code assigns it.
 */
package app.factory.info;

/**
 * Holds the AppContext that the factories share.
 */
public final class AppContextHolder {
    public static AppContext appContext;
}
