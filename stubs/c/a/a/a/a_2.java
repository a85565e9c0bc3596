package c.a.a.a;

/**
 * Stand-in for the billing library's client type; b_2 is the client.
 */
public abstract class a_2 {
}
