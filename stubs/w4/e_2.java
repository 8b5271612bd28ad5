// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder (shrinker-renamed).
package w4;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Bare public fields, with no defaults, checks or build step.
 */
public final class e_2 {
    public Context a;
    public Executor b;
    public Executor c;
    public boolean d;
    public boolean e;
    public int f;
    public boolean g;
    public long h;
    public u4.a_2 i;
    public q4.a_2 j;
    public t4.a_2 k;
    public v4.a_2 l;
    public N2.c_2 m;
    public c_2 n;
    public boolean o;
    public int p;
}
