// Stand-in for WorkManager's Operation.State.FAILURE (renamed by the shrinker).
package app.operation;

public final class FailureState extends com.bumptech.glide.d_2 {
    public Throwable throwable;
}
