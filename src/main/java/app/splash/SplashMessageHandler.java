/*
 * Handler on the splash screen that shows the shuffled app links when message code 0 arrives. It
 * ignores other codes and skips the call when the list is empty, so showLinks never gets an empty
 * list.
 */
package app.splash;

import android.os.Handler;
import android.os.Message;

import spicy.grapes.id.name.location.studio.activity.SplashActivity;

public class SplashMessageHandler
extends Handler {
    public final SplashActivity activity;

    public SplashMessageHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0 && this.activity.shuffledApps.size() > 0) {
            SplashActivity.showLinks(this.activity, this.activity.shuffledApps);
        }
    }
}
