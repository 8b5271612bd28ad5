// Stand-in for Play services' Api options marker (not served by any registry).
package r3;

public interface b_2 {
}
