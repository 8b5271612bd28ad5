// Stand-in for a Google Mobile Ads dialog owner (not served by any registry).
package a3;

public class i {
}
