// Stand-in for the Google Mobile Ads listener: a() closed, a(int) failed, d() loaded.
package c.c.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
