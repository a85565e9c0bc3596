package c.d.b.a.a;

/**
 * Stand-in for the ad service's error of an ad that could not be shown.
 */
public class a_2 {
}
