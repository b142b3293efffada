/*
 * Touch listener attached to the select screen's native ad. It returns false for every event, so
 * no touch is consumed here.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public class MediaTouchListener implements View.OnTouchListener {
    public MediaTouchListener(SelectNativeAdListener listener) {
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && view.getId() != 0) {
        }
        return false;
    }
}
