package common.app.util.helper;

import android.app.Activity;

/**
 * Compares a text extra of the activity's launching intent.
 */
public class PrefManager {

    /**
     * True when the intent's extra under key equals name, ignoring case.
     */
    public static boolean matchesPreference(Activity activity, String key, String name) {
        return activity.getIntent().getStringExtra(key).equalsIgnoreCase(name);
    }
}
