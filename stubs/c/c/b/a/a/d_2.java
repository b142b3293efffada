// Stand-in for the Google Mobile Ads request and its builder: carries nothing.
package c.c.b.a.a;

public class d_2 {
    public final Object a = new Object();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
