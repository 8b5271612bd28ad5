// Stand-in for WorkManager's Operation.State (repackaged into this package by the shrinker; not Glide).
package com.bumptech.glide;

public abstract class d_2 {
}
