package c.d.b.a.a;

/**
 * Stand-in for the ad service's load error.
 */
public class l {
}
