package app.splash;

import c.c.b.a.a.b_2;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class SplashAdCallbacks
extends b_2 {
    public final SplashActivity activity;

    public SplashAdCallbacks(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Only this override acts, by calling loadInterstitial again. The other two are empty.
     */
    @Override
    public void a() {
        SplashActivity.loadInterstitial(this.activity);
    }

    @Override
    public void a(int n) {
    }

    @Override
    public void d() {
    }
}
