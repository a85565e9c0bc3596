package com.android.volley.toolbox;

import com.android.volley.Request;

import java.io.IOException;

/**
 * Stand-in for the HTTP library's network: performs a request with its HTTP stack.
 */
public class BasicNetwork {
    private final HurlStack stack;

    public BasicNetwork(HurlStack stack) {
        this.stack = stack;
    }

    public byte[] performRequest(Request request) throws IOException {
        // Volley returns a NetworkResponse and retries; this stub gives only the body.
        return stack.executeRequest(request.url);
    }
}
