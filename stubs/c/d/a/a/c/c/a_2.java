// Stand-in for the StartApp SDK's ad event listener.
package c.d.a.a.c.c;

public interface a_2 {
}
