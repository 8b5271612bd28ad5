// Stand-in for Google Mobile Ads' components accessor (not served by any registry).
package W2;

import a3.G_2;

public final class j_2 {
    public static final j_2 C = new j_2();
    public final G_2 c = new G_2();
}
