// Stand-in for Universal Image Loader's ImageLoadingProgressListener.
package app.loader;

import android.view.View;

public interface ImageProgressListener {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
