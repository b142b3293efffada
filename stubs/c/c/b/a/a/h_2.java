// Stand-in for the Google Mobile Ads interstitial: loads at once, shows nothing, reports closed.
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {
    public final Loader a = new Loader();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private boolean loaded;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public class Loader {
        public void a(Object request) {
            handler.post(new Runnable() {
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.d();
                    }
                }
            });
        }

        public void c() {
            if (loaded) {
                loaded = false;
                handler.post(new Runnable() {
                    public void run() {
                        listener.a();
                    }
                });
            }
        }
    }
}
