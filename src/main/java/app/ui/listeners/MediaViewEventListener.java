/*
 * Facebook Audience Network media view listener whose callbacks, from play and pause to volume and
 * fullscreen changes, all do nothing. The Spicy_Select_Activity argument is not kept.
 */
package app.ui.listeners;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

public class MediaViewEventListener implements MediaViewListener {
    public MediaViewEventListener(Spicy_Select_Activity activity) {
    }

    public void onPause(MediaView mediaView) {
    }

    public void onPlay(MediaView mediaView) {
    }

    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    public void onComplete(MediaView mediaView) {
    }

    public void onEnterFullscreen(MediaView mediaView) {
    }

    public void onExitFullscreen(MediaView mediaView) {
    }

    public void onFullscreenBackground(MediaView mediaView) {
    }

    public void onFullscreenForeground(MediaView mediaView) {
    }
}
