/*
 * Builds a full-screen, screenshot-blocked launch screen that asks for phone permissions, loads a
 * small native banner ad and an interstitial ad, and, when a network is up, fetches a list of
 * other apps in the background to show in a grid. onCreate wires the ads and buttons, then starts
 * LoadAppsTask, which calls fetchApps to POST this package name and parse the JSON reply into the
 * shared apps list. It then shuffles the list and posts message 0 to the handler, or 99 if
 * anything threw. The public static helpers give other classes (ad listeners, click listeners, the
 * handler) access to this activity's members. populateLinks and AppListAdapter turn a list of
 * ContactSummary entries into the clickable grid.
 */
package spicy.grapes.id.name.location.studio.activity;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import app.compass.ContactSummary;

import app.splash.OpenPolicyClickListener;
import app.splash.OpenSelectClickListener;
import app.splash.RateAppClickListener;
import app.splash.SplashAdCallbacks;
import app.splash.SplashConfirmListener;
import app.splash.SplashMessageHandler;
import app.splash.SplashNativeAdListener;
import app.splash.StoreLinkClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spicy.grapes.id.name.location.studio.R;

public class SplashActivity extends AppCompatActivity {
	public InterstitialAd interstitialAd;
	public LinearLayout adContainer;
	public LinearLayout adView;
	public NativeBannerAd nativeAd;
	/**
	 * Endpoint that fetchApps POSTs the package name to; the reply is expected to be JSON with a
	 * "data" array.
	 */
	public String url = "https://www.app-links.example/catalog/list.php";
	@SuppressLint("NewApi")
	public String response;
	/**
	 * Filled by fetchApps on the background thread; it is never cleared, so a second fetch would
	 * append to the earlier entries.
	 */
	public ArrayList<ContactSummary> apps = new ArrayList<ContactSummary>();
	public String packageName;
	public Context context;
	public RelativeLayout link_layout;
	public ViewHolder holder;
	/**
	 * Rebuilt by LoadAppsTask as a random permutation of apps; it holds the same objects, not
	 * copies.
	 */
	public ArrayList<ContactSummary> shuffledApps = new ArrayList<ContactSummary>();
	/**
	 * Indices into apps in the order they were drawn; it also serves as the "already used" set
	 * during the shuffle.
	 */
	public ArrayList<Integer> shownOrder;
	public LinearLayout galleryButton;
	
	/**
	 * Receives message 0 after a completed fetch and 99 after a failed one, posted from
	 * LoadAppsTask.doInBackground.
	 */
	public Handler handler = new SplashMessageHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
	    // displays.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, 
	    		WindowManager.LayoutParams.FLAG_SECURE);
	    
	    // This is going to keep the screen on
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    
	    //This is going to make the activity appear fullscreen
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    //Now set the main view
	    setContentView(R.layout.spicy_main_activity);
	    
	    //Let the user allow us to perform the necessary actions
	    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
	    	// Runtime permission requests only exist from Android 6.0 (M) on; older versions grant
	    	// them at install, so the check is skipped there.
	    	checkAndRequestPermissions();
	    }
	    
	    // Find the native ad container and initialize the ad.
	    adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
	    // The placement ID comes from a string resource; the listener is set before loadAd so that
	    // load callbacks reach it.
	    nativeAd = new NativeBannerAd(this, getResources().getString(R.string.FB_Small_Native));
	    nativeAd.setAdListener(new SplashNativeAdListener(this));
	    //Go load nativeAd
	    nativeAd.loadAd();
	    
	    // Create the interstitial ad and load it.
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.google_full_id));
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);
	    // The listener is attached after loadAd is called.
	    interstitialAd.setAdListener(new SplashAdCallbacks(this));
	    
	    
	    link_layout = (RelativeLayout) findViewById(R.id.link_layout);
	      
	    galleryButton = (LinearLayout) findViewById(R.id.btn_gallery);
	    
	    galleryButton.setOnClickListener(new OpenSelectClickListener(this));
	    
	    LinearLayout requestButton = (LinearLayout) findViewById(R.id.btn_more);
	    requestButton.setOnClickListener(new RateAppClickListener(this));
	    
	    // Must be set before LoadAppsTask starts, because fetchApps and populateLinks both read
	    // context.
	    context = this;
	    
	    //Don't go further if no network
	    if (isNetworkAvailable()) {
	    	// The link area is shown before any data arrives; with no network it stays hidden and
	    	// no request is made.
	    	link_layout.setVisibility(View.VISIBLE);
	    	new LoadAppsTask().execute();
	    } else {
	    	link_layout.setVisibility(View.GONE);
	    }
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        case 101:{
	        	Map<String, Integer> perms = new HashMap<String, Integer>();
    			
	        	// Both permissions start as granted so that one not in the result arrays counts as
	        	// granted. For example, if only CALL_PHONE was asked for because READ_PHONE_STATE
	        	// was already held, READ_PHONE_STATE keeps this default.
	        	perms.put(android.Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
	        	perms.put(android.Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
	        	
	        	// An empty result array means the request was cancelled; nothing is shown in that
	        	// case.
	        	if (grantResults.length > 0) {
	        		
	        		for (int i = 0; i < permissions.length; i++)
	        			perms.put(permissions[i], grantResults[i]);
	        		
	        		if (perms.get(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
	        				&& perms.get(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
	        			
	        			//All Permissions Granted
	        			
	        			
	        		} else {
	        			// shouldShowRequestPermissionRationale is true after a plain denial and
	        			// false after "don't ask again", so the dialog covers the first case and
	        			// the toast sends the user to settings in the second.
	        			if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_PHONE_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE)) {
	        				
	        				SplashConfirmListener conf = new SplashConfirmListener(this); 
	        				
	        				new AlertDialog.Builder(this)
	        					.setMessage("Call Permission required for this app")
	        					.setPositiveButton("OK", conf)
	        					.setNegativeButton("Cancel", conf)
	        					.create()
	        					.show();
	        				
	        			} else {
	        				Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
	        						.show();
	        			}
	        		}
	        	}
	        	
	        	break;
	        }
	        
	    }
	}
	/**
	 * Shows the interstitial only once it has finished loading; otherwise the call does nothing.
	 */
	public static void showInterstitial(SplashActivity activity) {
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		}
	}
	public static void showNativeAd(SplashActivity activity, NativeBannerAd bd) {
		activity.inflateNativeAd(bd);
	}
	public static void showLinks(SplashActivity activity, ArrayList<ContactSummary> la) {
		activity.populateLinks(la);
	}
	/**
	 * Starts a new load with a fresh request, so the ad object can be shown again after an earlier
	 * one was consumed.
	 */
	public static void loadInterstitial(SplashActivity ma) {
		AdRequest adRequest = new AdRequest.Builder().build();
		ma.interstitialAd.loadAd(adRequest);
	}
	
	public static NativeBannerAd getNativeAd(SplashActivity ma) {
		return ma.nativeAd;
	}
	/**
	 * Runs the network fetch and the shuffle off the UI thread and reports the outcome through the
	 * handler, not through onPostExecute.
	 */
	private class LoadAppsTask extends AsyncTask<Void, Integer, Void> {
		
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            
            
        }

        @Override
        public Void doInBackground(Void... arg0) {
        	try {
        		// A network failure inside fetchApps surfaces as a RuntimeException and lands in
        		// the catch below. A JSON error only returns early, so it still reaches message 0
        		// with whatever entries were parsed.
        		fetchAppList(SplashActivity.this);
        		
        		//Now shuffle!!!
        		if (apps.size() > 0) {
        			Random rand = new Random();
        			
        			shuffledApps = new ArrayList<ContactSummary>(apps.size());
        			shownOrder = new ArrayList<Integer>(apps.size());
        			
        			ContactSummary shufApp = null;
        			int rvalue;
        			
        			// The shuffle uses rejection sampling: a random index that was already drawn
        			// is discarded and i-- repeats that slot. With 3 apps and draws 2, 2, 0, 1,
        			// the second 2 is rejected, giving the order apps[2], apps[0], apps[1]. The
        			// loop ends once every index has been drawn.
        			for (int i=0; i < apps.size(); i++) {
            			
            			rvalue = rand.nextInt(apps.size());
            			
            			if (!shownOrder.contains(rvalue)) {
            				shownOrder.add(rvalue);
            				
            				shufApp = apps.get(rvalue);
            				shuffledApps.add(shufApp);
            			} else {
            				i--;
            			}
            		}
        		}
        		
        		
        		// Message 0 is sent even when apps is empty, since the shuffle is just skipped.
        		getHandler(SplashActivity.this).sendMessage(getHandler(SplashActivity.this).obtainMessage(0));
        		
        	} catch (Exception e) {
        		// Any exception from the fetch or the shuffle is reduced to message 99; the
        		// exception itself is dropped.
        		getHandler(SplashActivity.this).sendMessage(getHandler(SplashActivity.this).obtainMessage(99));
        	}
        	
        	return null;
        }
        
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }
	public static void fetchAppList(SplashActivity ma) {
		ma.fetchApps();
	}
	public static Handler getHandler(SplashActivity ma) {
		return ma.handler;
	}
	/**
	 * Returns true only if both permissions are already held; otherwise it starts a request and
	 * returns false.
	 */
	public static boolean hasPermissions(SplashActivity ma) {
		return ma.checkAndRequestPermissions() ;
	}
	/**
	 * Detaches the ad from any views registered earlier, inflates a fresh banner into adContainer
	 * and registers the new views. Each call adds another child to the container.
	 */
	public final void inflateNativeAd(NativeBannerAd bd) {
		bd.unregisterView();
	    
	    // Add the Ad view to the ad container.
	    LayoutInflater inflater = LayoutInflater.from(this);
	    adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adContainer, false);
	    adContainer.addView(adView);

	    // Add the AdChoices icon
	    RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
	    AdChoicesView adChoicesView = new AdChoicesView(this, bd, true);
	    // The AdChoices view is inserted at index 0 so it comes first inside its container.
	    adChoicesContainer.addView(adChoicesView, 0);

	    // Create native UI using the ad
	    TextView adTitle = (TextView) adView.findViewById(R.id.native_ad_title);
	    TextView adSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
	    TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
	    AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_icon_view);
	    Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
	    nativeAdCallToAction.setText(bd.getAdCallToAction());
	    // The button stays in the layout (INVISIBLE rather than GONE) when the ad has no call to
	    // action, so the layout does not shift.
	    nativeAdCallToAction.setVisibility(bd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
	    adTitle.setText(bd.getAdvertiserName());
	    adSocialContext.setText(bd.getAdSocialContext());
	    sponsoredLabel.setText(bd.getSponsoredTranslation());

	    // Register the Title and CTA button to listen for clicks.
	    List<View> clickableViews = new ArrayList<>();
	    clickableViews.add(adTitle);
	    clickableViews.add(nativeAdCallToAction);
	    // Only the title and the call-to-action button are passed as clickable; the icon view is
	    // given to the ad for rendering.
	    bd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
	}
	/**
	 * Adds the grid layout to link_layout and binds the given list to it through AppListAdapter.
	 * The view is inflated with no parent and then added, so its own root layout params are not
	 * applied.
	 */
	public final void populateLinks(ArrayList<ContactSummary> li) {
		if (li.size() >= 0) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService
				      (Context.LAYOUT_INFLATER_SERVICE);
			
			View  pricePackageLay = inflater.inflate(R.layout.spicy_front_link_layout, null);
			link_layout.addView(pricePackageLay);
			
			GridView lv = (GridView) pricePackageLay.findViewById(R.id.bottom_gridview);
			
			TextView adTxt = (TextView) pricePackageLay.findViewById(R.id.ad_txt);
			adTxt.setOnClickListener(new OpenPolicyClickListener(this));
			
			AppListAdapter adapter = new AppListAdapter(context,R.layout.spicy_front_listitem, li);
			lv.setAdapter(adapter);	
		}
	}
	/**
	 * Runs on the background thread: it sends one form field, "packagename", and parses each
	 * element of "data" into a ContactSummary. Early returns leave apps holding whatever was added
	 * before the failure.
	 */
	public final void fetchApps() {
    	HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        try {
            List<NameValuePair> nameValuePairs;
            nameValuePairs = new ArrayList<>(3);

            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            
            HttpEntity entity = new UrlEncodedFormEntity(nameValuePairs);
            post.setEntity(entity);
            
        } catch (IOException e1) {
        	return;
        }
        
        // Execute HTTP Post Request
        try {
        	// Any failure in executing the request or reading the body is rethrown unchecked, and
        	// the finally block still shuts the connection manager down.
        	HttpResponse response1 = client.execute(post);
        	response = EntityUtils.toString(response1.getEntity());
        } catch (Exception e) {
        	throw new RuntimeException(e);
        } finally {
        	client.getConnectionManager().shutdown();
        }
        
        try {
            Log.i("Response : ",response);

        	JSONObject jsonObj = new JSONObject(response);
            JSONArray appArray = jsonObj.getJSONArray("data");

            for (int i = 0; i < appArray.length(); i++) {

                JSONObject appObj = appArray.getJSONObject(i);
                // getString throws JSONException if a key is missing, which ends parsing at that
                // element; earlier entries stay in apps.
                String AppName = appObj.getString("AppName");
                String PkgName = appObj.getString("PkgName");
                String AppIcon = appObj.getString("AppIcon");
                    
                //Also make sure we are not adding our own app...
                packageName = getApplicationContext().getPackageName().trim();
                
                // Entries whose package matches this app are skipped, so the app never lists
                // itself.
                if (!PkgName.equals(packageName)) {    
                
	                ContactSummary app = new ContactSummary();
	                app.name = AppName; //name
	                app.packageName = PkgName; //details abt app
	                app.icon = AppIcon; //img url
	                apps.add(app);
	                
	                // Called after each addition, so apps is re-sorted every time. The shuffle
	                // later draws indices from this sorted list.
	                ContactSummary.sortByIcon(apps);
                }
            }
    		}catch (JSONException e1) {
    			return;
    		}
    	}
    /**
     * Caches the row's child views on the recycled row view, so findViewById runs only when a row
     * is first inflated.
     */
    static class ViewHolder {
        public ImageView icon;
        public TextView name;
        
        public LinearLayout container;

        public ViewHolder() {}
    }
	public class AppListAdapter extends ArrayAdapter<ContactSummary> {
    	
    	public Context context;
        public int layoutRes;
        /**
         * Points to the same list given to the superclass, so position indexes both alike.
         */
        public ArrayList<ContactSummary> items = new ArrayList<ContactSummary>();



        public AppListAdapter(Context context, int layoutRes, ArrayList<ContactSummary> items) {
            super(context, layoutRes, items);
            this.layoutRes = layoutRes;
            this.context = context;
            this.items = items;
            
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            // A null convertView means no recycled row exists, so one is inflated and its holder
            // is attached as a tag. Otherwise the holder stored earlier is read back.
            if (convertView == null) {
            	LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(layoutRes, parent, false);
                
                // holder is the activity's shared field and is reassigned on every getView call,
                // so it only refers to the current row within a call.
                holder = new ViewHolder();
                
                holder.icon = (ImageView) convertView.findViewById(R.id.bottom_icon);
                holder.name = (TextView) convertView.findViewById(R.id.bottom_name);
                
                holder.container = (LinearLayout) convertView.findViewById(R.id.app_lay);
                
                convertView.setTag(holder);
            }else {
        		holder = (ViewHolder) convertView.getTag();
        	}

            ContactSummary item = items.get(position);
            // item.icon is the image URL string from the server; Glide loads it asynchronously
            // into the recycled ImageView.
            Glide.with(SplashActivity.this).load(item.icon).into(holder.icon);

            holder.name.setText(item.name);
            
            // A new listener is created for each bind, so a recycled row always carries the
            // position it is currently showing.
            holder.container.setOnClickListener(new StoreLinkClickListener(this, position));
            
            return convertView;
        }

    }
	/**
	 * Collects only the permissions not yet held and requests them together under code 101. The
	 * boolean shows whether both were already granted at call time, not the outcome of the
	 * request.
	 */
	public final boolean checkAndRequestPermissions() {
        int phone = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int call = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        
        List<String> permissionToAsk = new ArrayList<String>();

        if (phone != PackageManager.PERMISSION_GRANTED) {
        	permissionToAsk.add(Manifest.permission.READ_PHONE_STATE);
        }
        
        if (call != PackageManager.PERMISSION_GRANTED) {
        	permissionToAsk.add(Manifest.permission.CALL_PHONE);
        }
        
        if (!permissionToAsk.isEmpty()) {
        	// toArray fills the presized array, turning the list into the String[] that
        	// requestPermissions needs.
        	String[] prereq = new String[permissionToAsk.size()];
        	prereq = permissionToAsk.toArray(prereq);
        	ActivityCompat.requestPermissions(this, prereq, 101);
        	return false;
        }
        
        return true;
        
	}
	public boolean isNetworkAvailable() {
        boolean connectionUp = false;
        // Test for connection
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is treated as
        // offline.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
        	// All three checks must pass; a network that is only connecting fails on isConnected.
        	connectionUp = activeNetworkInfo.isConnectedOrConnecting()
                    && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnected();
        } else {
        	connectionUp = false;
        }

        return connectionUp;
    }
	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen: it opens Light_Treding_Activity and
		// finishes this one.
		Intent intent = new Intent(getApplicationContext(), Light_Treding_Activity.class);
		startActivity(intent);
		finish();
	}
}
