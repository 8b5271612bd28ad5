// Stand-in for Glide's DataFetcher interface (shrinker-renamed).
package com.bumptech.glide.load.data;

public interface e_2 {
}
