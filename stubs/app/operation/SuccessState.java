// Stand-in for WorkManager's Operation.State.SUCCESS (renamed by the shrinker).
package app.operation;

public final class SuccessState extends com.bumptech.glide.d_2 {
}
