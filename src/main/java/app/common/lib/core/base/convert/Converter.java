/*
 * Declares an empty public class with no fields or methods.
 */
package app.common.lib.core.base.convert;

public class Converter {
}
