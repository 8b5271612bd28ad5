// Stand-in for Universal Image Loader's Md5FileNameGenerator (merged and renamed by the shrinker).
package e2;

public final class x_2 implements t4.a_2 {
    public x_2(int kind) {
    }
}
