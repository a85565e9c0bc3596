package c.a.a.a;

import java.util.ArrayList;

/**
 * Stand-in for the billing library's purchase-flow parameters.
 */
public final class d {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<i> f;
    public boolean g;
}
