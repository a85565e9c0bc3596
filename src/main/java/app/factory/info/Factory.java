/*
 * A Provider of plain Object, so callers cast get's result, as the test does.
 */
package app.factory.info;

public interface Factory extends Provider<Object> {
}
