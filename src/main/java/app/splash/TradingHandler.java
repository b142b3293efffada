/*
 * Message handler for Light_Treding_Activity that fills its app lists on request. A message with
 * what 1 runs the trending grid with randomTrendingApps, and what 0 runs the you-like list with
 * randomApps.
 */
package app.splash;

import android.os.Handler;
import android.os.Message;

import spicy.grapes.id.name.location.studio.activity.Light_Treding_Activity;

public class TradingHandler extends Handler {
    public final Light_Treding_Activity activity;

    public TradingHandler(Light_Treding_Activity light_Treding_Activity) {
        this.activity = light_Treding_Activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Empty lists are skipped rather than passed on, and any what value other than 0
                // or 1 falls to default and is ignored.
                if (this.activity.randomTrendingApps.size() > 0) {
                    Light_Treding_Activity.runTrendingGrid(this.activity, this.activity.randomTrendingApps);
                }
                break;
            case 0:
                if (this.activity.randomApps.size() > 0) {
                    Light_Treding_Activity.runYouLikeList(this.activity, this.activity.randomApps);
                }
                break;
            default:
        }
    }
}
