// Stand-in for Universal Image Loader's ImageLoader (shrinker-renamed); the load itself is handed on to Glide.
package w4;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.loader.ImageProgressListener;
import app.loader.LoadingListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class d_2 {
    private static volatile d_2 instance;
    public f_2 m;
    public com.bumptech.glide.j_2 n;

    public static d_2 t() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2();
                }
            }
        }
        return instance;
    }

    // displayImage: placeholder while loading, the empty-uri image for an empty uri, the fail image on error.
    public final void j(final String uri, C4.a_2 target, c_2 options, final LoadingListener listener, final ImageProgressListener progress) {
        if (m == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        if (options == null) {
            options = m.a;
        }
        final ImageView view = target.a;
        if (listener != null) {
            listener.onLoadingStarted();
        }
        if (uri == null || uri.isEmpty()) {
            if (options.b != 0) {
                view.setImageResource(options.b);
            } else {
                view.setImageDrawable(null);
            }
            if (listener != null) {
                listener.onLoadingFinished();
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(uri)
                .skipMemoryCache(!options.d)
                .diskCacheStrategy(options.e ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        if (options.a != 0) {
            request = request.placeholder(options.a);
        }
        if (options.c != 0) {
            request = request.error(options.c);
        }
        // Of the decoding options only an RGB_565 preferred config is used and the other fields of
        // g are ignored, while Universal Image Loader passes the options to BitmapFactory.
        if (options.g.inPreferredConfig == Bitmap.Config.RGB_565) {
            request = request.format(DecodeFormat.PREFER_RGB_565);
        }
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingFailed();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
                if (progress != null) {
                    // Progress is reported once, as 1 of 1, after the image is ready, unlike
                    // Universal Image Loader, which reports bytes read during the download.
                    progress.onProgressUpdate(uri, view, 1, 1);
                }
                if (listener != null) {
                    listener.onLoadingFinished();
                }
                return false;
            }
        }).into(view);
    }
}
