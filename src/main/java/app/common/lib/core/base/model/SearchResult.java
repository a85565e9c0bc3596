/*
 * Carries one conversion as three public, mutable fields. The constructor copies its arguments in
 * unchanged, so null strings stay null.
 */
package app.common.lib.core.base.model;

/**
 * The text typed in, its conversion and the conversion mode.
 */
public class SearchResult {
    public String input;
    public String output;
    public int mode;

    public SearchResult(String input, String output, int mode) {
        this.input = input;
        this.output = output;
        this.mode = mode;
    }
}
