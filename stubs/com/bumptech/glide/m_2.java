// Stand-in for Glide's RequestManager as its lifecycle runnable reads it (package-private members, shrinker-renamed).
package com.bumptech.glide;

public final class m_2 {
    public Lifecycle n;

    public interface Lifecycle {
        // addListener
        void f(m_2 listener);
    }
}
