package spicy.grapes.id.name.location.studio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import c.c.b.a.a.d_2;
import c.c.b.a.a.h_2;

import app.splash.StartAdCallbacks;
import app.splash.StartRedirectRunnable;

import spicy.grapes.id.name.location.studio.R;

/**
 * Splash screen that sets up adHelper using the google_full_id string.
 */
public class Spicy_Start_Activity extends Activity
{

    public h_2 adHelper;
    public boolean initialized = false;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spicy_splash_activity);

        adHelper = new h_2( this );
        adHelper.a( getString( R.string.google_full_id ) );

        d_2 request = new d_2.a_2().a();
        adHelper.a.a(request.a);

        initialized = true;

        adHelper.a(new StartAdCallbacks(this));

		// The redirect fires after 10000 ms (10 s) no matter what the ad callbacks do.
		new Handler().postDelayed(new StartRedirectRunnable(this) , 10000);
		
	}

    public static h_2 getAdHelper(Spicy_Start_Activity activity) {
        return activity.adHelper;
    }
}
