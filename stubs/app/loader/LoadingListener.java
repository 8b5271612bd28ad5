// Stand-in for Universal Image Loader's SimpleImageLoadingListener (merged and renamed by the shrinker).
package app.loader;

public class LoadingListener {
    public LoadingListener(int kind) {
    }

    public void onLoadingStarted() {
    }

    public void onLoadingFailed() {
    }

    public void onLoadingFinished() {
    }
}
