package c.a.c.u;

import c.a.c.m;

import java.io.IOException;

/**
 * Stand-in for the HTTP library's network: performs a request with its HTTP stack.
 */
public class b_2 {
    private final f stack;

    public b_2(f stack) {
        this.stack = stack;
    }

    public byte[] a(m request) throws IOException {
        return stack.a(request.url);
    }
}
