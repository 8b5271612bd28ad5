// Stand-in for WorkManager's Operation (renamed by the shrinker).
package app.operation;

public interface Operation {
    com.bumptech.glide.d_2 IN_PROGRESS = new com.bumptech.glide.d_2() {
    };
}
