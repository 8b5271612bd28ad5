// Stand-in for a shrinker-merged class: UMP ConsentRequestParameters (kind 4) and Universal Image Loader's HashCodeFileNameGenerator (kind 17).
package e3;

public final class e_2 implements t4.a_2 {
    public e_2(int kind) {
    }
}
