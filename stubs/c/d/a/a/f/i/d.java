// Stand-in for the StartApp SDK's error kind.
package c.d.a.a.f.i;

public enum d {
    EXCEPTION
}
