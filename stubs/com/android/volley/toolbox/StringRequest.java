package com.android.volley.toolbox;

import com.android.volley.Request;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Stand-in for the HTTP library's string request: the answer goes to listener as text, a failure
 * to errorListener. Method 0 is GET, the only one.
 */
public class StringRequest extends Request {
    private final Consumer<String> listener;
    private final Consumer<Exception> errorListener;

    public StringRequest(int method, String url, Consumer<String> listener, Consumer<Exception> errorListener) {
        super(url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    protected void deliver(byte[] body) {
        // Volley picks the charset from the headers, else ISO-8859-1; this stub always decodes
        // UTF-8.
        listener.accept(new String(body, StandardCharsets.UTF_8));
    }

    @Override
    protected void deliverError(Exception error) {
        errorListener.accept(error);
    }
}
