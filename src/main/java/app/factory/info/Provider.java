/*
 * A one-method source of a value, implemented by the factories and by lambdas in the test.
 */
package app.factory.info;

public interface Provider<T> {
    T get();
}
