package app.splash;

import android.view.View;

import spicy.grapes.id.name.location.studio.activity.Light_Treding_Activity;

/**
 * "Yes" on the exit screen leaves the app: the task goes to the back and the screen closes.
 */
public class YesClickListener implements View.OnClickListener {
    public final Light_Treding_Activity activity;

    public YesClickListener(Light_Treding_Activity light_Treding_Activity) {
        this.activity = light_Treding_Activity;
    }

    public void onClick(View view) {
        this.activity.moveTaskToBack(true);
        this.activity.finish();
    }
}
