/*
 * The loader is used as with, then load, then into. with ignores its context and returns a fresh
 * instance. load stores the URL that into reads, so load must come first. Each into starts its own
 * thread, with no caching or cancelling.
 */
package adsdk.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image url on a background thread and shows it in an ImageView on the main thread.
 */
public class ImageLoader {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where the ImageView may
     * be touched.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(final ImageView imageView) {
        // The URL is copied before the thread starts, so a later load call on this instance cannot
        // change which URL this download fetches.
        final String target = url;
        if (TextUtils.isEmpty(target) || imageView == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(target).openConnection();
                    InputStream in = connection.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // A stream that does not decode to a bitmap leaves the view unchanged. Any
                    // exception is only printed.
                    if (bitmap != null) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
