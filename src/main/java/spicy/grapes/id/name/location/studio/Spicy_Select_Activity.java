/*
 * Menu screen that routes to five features. Location and contacts first go through a permission
 * check, and its answer arrives in onRequestPermissionsResult. That starts the matching screen
 * only when every requested permission was granted; otherwise it shows a rationale dialog or a
 * settings toast. A native ad is loaded for nativeAdContainer, and a Google interstitial is loaded
 * at start and reloaded by handleAdEvent. Each button and ad listener is a separate class
 * constructed with this activity.
 */
package spicy.grapes.id.name.location.studio;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import app.ui.listeners.CompassClickListener;
import app.ui.listeners.ContactAlertClickListener;
import app.ui.listeners.IsdCodesClickListener;
import app.ui.listeners.MediaViewEventListener;
import app.ui.listeners.SelectAdCallbackListener;
import app.ui.listeners.SelectBackClickListener;
import app.ui.listeners.SelectDialogOkListener;
import app.ui.listeners.SelectDialogPermissionListener;
import app.ui.listeners.SelectNativeAdListener;
import app.ui.listeners.SelectPermissionClickListener;
import app.ui.listeners.StdCodesClickListener;

import java.util.ArrayList;
import java.util.List;

import spicy.grapes.id.name.location.studio.numbersearch.Spicy_Fragment_NumberLocator;
import spicy.grapes.id.name.location.studio.numbersearch.frag.Spicy_Fragment_Contacts;

/**
 * The selection screen: number location, contacts, STD codes, ISD codes and the compass.
 */
public class Spicy_Select_Activity extends AppCompatActivity {

    /** Request code of the phone permissions the call and SMS features use. */
    public static final int PERMISSIONS_CODE = 101;
    /** Request code of the contacts permission. */
    public static final int CONTACTS_CODE = 102;
    /**
     * All four are requested together under PERMISSIONS_CODE, but requestMissing sends only those
     * not yet granted.
     */
    public static final String[] PHONE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.RECEIVE_SMS};

    /** Holds "inContactDialog", true once the contacts notice was accepted. */
    public SharedPreferences preferences;
    /**
     * Created once from preferences; changes made through it are stored only when committed or
     * applied.
     */
    public SharedPreferences.Editor editor;
    public boolean inContactDialog;
    public LinearLayout adChoicesContainer;
    public AdChoicesView adChoicesView;
    public LinearLayout nativeAdContainer;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spicy_select_activity);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        findViewById(R.id.btn_location).setOnClickListener(new SelectPermissionClickListener(this));
        findViewById(R.id.btn_contacts).setOnClickListener(new ContactAlertClickListener(this));
        findViewById(R.id.btn_std).setOnClickListener(new StdCodesClickListener(this));
        findViewById(R.id.btn_isd).setOnClickListener(new IsdCodesClickListener(this));
        findViewById(R.id.btn_compass).setOnClickListener(new CompassClickListener(this));
        findViewById(R.id.back).setOnClickListener(new SelectBackClickListener(this));

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // getNativeAd and getNativeAdContainer hand this ad and this container to callers outside
        // the class.
        nativeAd = new NativeAd(this, getResources().getString(R.string.FB_Small_Native));
        nativeAd.setAdListener(new SelectNativeAdListener(this));
        nativeAd.loadAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SelectAdCallbackListener(this));
    }

    /**
     * True when the call and SMS permissions are all held; otherwise asks for the missing ones and
     * the answer comes to onRequestPermissionsResult.
     */
    public static boolean checkPermissions(Spicy_Select_Activity activity) {
        return requestMissing(activity, PHONE_PERMISSIONS, PERMISSIONS_CODE);
    }

    /**
     * Same flow for READ_CONTACTS alone under CONTACTS_CODE. True means nothing was asked; false
     * means onRequestPermissionsResult will later receive CONTACTS_CODE.
     */
    public static boolean checkContactPermissions(Spicy_Select_Activity activity) {
        return requestMissing(activity, new String[] {Manifest.permission.READ_CONTACTS}, CONTACTS_CODE);
    }

    /**
     * Collects the permissions not yet granted and asks for only those, in one request. Example:
     * if READ_PHONE_STATE and CALL_PHONE are granted but the other two are not, two permissions
     * are requested and false is returned. With all four granted, or an empty array, nothing is
     * requested and the result is true.
     */
    public static boolean requestMissing(Activity activity, String[] permissions, int code) {
        List<String> permissionToAsk = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionToAsk.add(permission);
            }
        }
        if (!permissionToAsk.isEmpty()) {
            // toArray with an empty array returns a new array sized to the list.
            ActivityCompat.requestPermissions(activity, permissionToAsk.toArray(new String[0]), code);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, and nothing is shown then.
        if (grantResults.length == 0) {
            return;
        }
        // Starts true and ANDs in each result, so a single denial counts the whole request as
        // refused. Results {GRANTED, DENIED, GRANTED, GRANTED} give false.
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Any other request code is ignored.
        if (requestCode == PERMISSIONS_CODE) {
            if (granted) {
                onPermissionsGranted();
            } else {
                // The permissions passed on are all those that were requested, not only the
                // refused ones.
                explainOrToast(permissions, "Phone permissions are required for this feature",
                        new SelectDialogPermissionListener(this));
            }
        } else if (requestCode == CONTACTS_CODE) {
            if (granted) {
                onContactPermissionsGranted();
            } else {
                explainOrToast(permissions, "Contacts permission is required for this feature",
                        new SelectDialogOkListener(this));
            }
        }
    }

    /**
     * Shows the rationale dialog when any permission can still be explained, else the settings
     * toast, as the home screen does.
     */
    public final void explainOrToast(String[] permissions, String message, DialogInterface.OnClickListener listener) {
        // Checks the permissions in request order and stops at the first one the platform still
        // allows explaining, so at most one dialog appears. OK and Cancel both call the same
        // listener.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton("OK", listener)
                        .setNegativeButton("Cancel", listener)
                        .create()
                        .show();
                return;
            }
        }
        // Reached when none of the requested permissions may be explained any more, which the
        // platform reports once the user has refused and turned off further prompts.
        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
    }

    public void onPermissionsGranted() {
        startActivity(new Intent(this, Spicy_Fragment_NumberLocator.class));
    }

    public void onContactPermissionsGranted() {
        startActivity(new Intent(this, Spicy_Fragment_Contacts.class));
    }

    /**
     * Shows the interstitial only when it has loaded.
     */
    public static void afterIsdCodesOpened(Spicy_Select_Activity activity) {
        // An ad that has not loaded yet is skipped, with no retry here.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

    /**
     * Loads a fresh request once the interstitial was closed.
     */
    public static void handleAdEvent(Spicy_Select_Activity activity) {
        // A Google interstitial can be shown once per load, so a new request is needed for a later
        // afterIsdCodesOpened to find a loaded ad.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static NativeAd getNativeAd(Spicy_Select_Activity activity) {
        return activity.nativeAd;
    }

    public static LinearLayout getNativeAdContainer(Spicy_Select_Activity activity) {
        return activity.nativeAdContainer;
    }

    /**
     * Binds the ad's texts and media to native_ad_unit's views; the title and the call to action
     * take clicks.
     */
    public void populateNativeAd(NativeAd ad, View adView, Context context) {
        // All four views are looked up inside adView, so it must come from a layout that contains
        // these ids.
        TextView title = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView body = (TextView) adView.findViewById(R.id.native_ad_body);
        Button callToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        MediaView media = (MediaView) adView.findViewById(R.id.native_ad_media);
        title.setText(ad.getAdvertiserName());
        body.setText(ad.getAdBodyText());
        callToAction.setText(ad.getAdCallToAction());
        callToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The media view's events go to MediaViewEventListener, built with this activity.
        media.setListener(new MediaViewEventListener(this));

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        // media is registered as the view showing the ad's image or video. Other views in adView
        // are not registered for clicks.
        ad.registerViewForInteraction(adView, media, clickableViews);
    }
}
