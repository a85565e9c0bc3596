package b.b.k;

/**
 * Stand-in for the support library's AppCompatActivity: the fragment activity as it is.
 */
public class j extends b.j.a.d {
}
