// Stand-in for the image loading library: fetches a URL on a thread and sets the bitmap on the view.
package c.b.a.e;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class l {
    public static class a_5 {
        public static Loader a(Activity activity) {
            return new Loader(activity);
        }

        public static Loader b(Activity activity) {
            return new Loader(activity);
        }
    }

    public static class Loader {
        private final Activity activity;

        Loader(Activity activity) {
            this.activity = activity;
        }

        public Request a(String url) {
            return new Request(activity, url);
        }
    }

    public static class Request {
        private final Activity activity;
        private final String url;

        Request(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        public void a(final ImageView view) {
            new Thread(new Runnable() {
                public void run() {
                    try (InputStream in = new URL(url).openStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    view.setImageBitmap(bitmap);
                                }
                            });
                        }
                    } catch (IOException e) {
                        // Failed loads leave the view as it is.
                    }
                }
            }).start();
        }
    }
}
