/*
 * Declares an empty final class that AppContextHolder shares and ContextValidator checks for null.
 */
package app.factory.info;

public final class AppContext {
}
