/*
 * Shows a screen with yes, no and rate buttons, a grid of up to six trending apps and a shuffled
 * list of other apps, both loaded from two remote endpoints. onCreate checks connectivity and then
 * starts two background tasks. Each task POSTs this app's package name, parses the JSON "data"
 * array into ContactSummary entries in allApps or trendingApps, draws a random selection, and
 * posts message 0, 1 or 99 to the shared handler. The show methods and their static run wrappers
 * bind the chosen lists to a ListView or ExpandedGridView through two ArrayAdapter subclasses that
 * reuse rows via view holders. Entries whose package equals this app's own are dropped.
 */
package spicy.grapes.id.name.location.studio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.compass.ContactSummary;

import app.splash.ConfirmStoreOpenListener;
import app.splash.DialogDismissListener;
import app.splash.RatingDialogClickListener;
import app.splash.TradingHandler;
import app.splash.TradingHomeClickListener;
import app.splash.TradingRateClickListener;
import app.splash.YesClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
import spicy.grapes.id.name.location.studio.privatedata.ExpandedGridView;

@SuppressLint("NewApi")
public class Light_Treding_Activity extends Activity
{

	/**
	 * Set to this activity in onCreate; both fetch methods read the package name through it, so it
	 * must be set before the tasks start.
	 */
	public Context context;

	public ListView niceListView;

	/**
	 * Raw body of the most recent response; both fetch methods write it before parsing.
	 */
	public String response;

	public ExpandedGridView trendingGrid;

	/**
	 * Every parsed entry from the all-apps endpoint except this app's own; this class only appends
	 * to it and never clears it.
	 */
	public ArrayList<ContactSummary> allApps = new ArrayList<ContactSummary>();

	/**
	 * Random permutation of allApps built by FetchAllAppsTask; stays an empty list until that task
	 * finds at least one entry.
	 */
	public ArrayList<ContactSummary> randomApps = new ArrayList<ContactSummary>();

	public ArrayList<ContactSummary> trendingApps = new ArrayList<ContactSummary>();

	/**
	 * At most six distinct entries drawn from trendingApps.
	 */
	public ArrayList<ContactSummary> randomTrendingApps = new ArrayList<ContactSummary>();

	/**
	 * Indexes already drawn into randomTrendingApps; a draw that is already here is retried.
	 */
	public ArrayList<Integer> randomIndexes;

	/**
	 * Indexes already drawn into randomApps, used the same way as randomIndexes.
	 */
	public ArrayList<Integer> allRandomIndexes;

    /**
     * Receives message 0 after the all-apps task, 1 after the trending task, and 99 when either
     * task throws.
     */
    public Handler handler = new TradingHandler(this);

	public String allAppsUrl = "https://api.appstore.example/exit/allexit.php";

	public String trendingAppsUrl = "https://api.appstore.example/exit/trendingexit.php";

	public TextView yesButton, noButton, rateButton;

	/**
	 * Trimmed package name of this app, compared with each PkgName in fetchAllApps.
	 */
	public String ownPackageName;

	public String ownPackage;

	/**
	 * Holder of the row last bound by TrendingAppsAdapter.getView; shared by all rows and
	 * reassigned on every call before use.
	 */
	public TrendingViewHolder trendingHolder;

	public YouLikeViewHolder youLikeHolder;

    /**
     * Runs fetchAllApps off the main thread, shuffles the result into randomApps and reports
     * through the handler.
     */
    private class FetchAllAppsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                fetchAllApps(Light_Treding_Activity.this);

                if(allApps.size() > 0) {
                    // shuffle all apps by picking distinct random indexes
                    Random random = new Random();
                    randomApps = new ArrayList<ContactSummary>(allApps.size());
                    allRandomIndexes = new ArrayList<Integer>(allApps.size());
                    int i = 0;
                    // Draws until every index has been taken once, so randomApps ends as a
                    // permutation of allApps. For example, with [a, b, c] the draws 2, 2, 0, 1
                    // keep 2, 0, 1 and give [c, a, b]. A repeated draw only retries.
                    while (i < allApps.size()) {
                        int randomInt = random.nextInt(allApps.size());
                        if (allRandomIndexes.contains(randomInt)) {
                            allRandomIndexes.contains(randomInt);
                        } else {
                            allRandomIndexes.add(randomInt);
                            ContactSummary item = allApps.get(randomInt);
                            randomApps.add(item);
                            i++;
                        }
                    }
                }
                // Message 0 is sent even when allApps is empty; randomApps then keeps its previous
                // value.
                getHandler(Light_Treding_Activity.this).sendMessage(getHandler(Light_Treding_Activity.this).obtainMessage(0));
            } catch (Exception ex) {
                // Any exception, including the RuntimeException wrappers thrown by fetchAllApps,
                // becomes message 99.
                getHandler(Light_Treding_Activity.this).sendMessage(getHandler(Light_Treding_Activity.this).obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private class FetchTrendingAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            try {
                runFetchTrendingApps(Light_Treding_Activity.this);

                if (trendingApps.size() > 0) {
                    // pick up to six distinct random trending apps
                    Random randomTrending = new Random();
                    randomTrendingApps = new ArrayList<ContactSummary>(6);
                    randomIndexes = new ArrayList<Integer>(6);
                    int j = 0;
                    // Stops at six or at the list size, whichever is smaller: 10 trending apps
                    // yield 6, and 4 yield all 4 in random order.
                    while (j < Math.min(6, trendingApps.size())) {
                        int randomInt = randomTrending.nextInt(trendingApps
                                .size());
                        if (randomIndexes.contains(randomInt)) {
                            randomIndexes.contains(randomInt);
                        } else {
                            randomIndexes.add(randomInt);
                            ContactSummary item = trendingApps.get(randomInt);
                            randomTrendingApps.add(item);
                            j++;
                        }
                    }
                }
                // Message 1 is sent whether or not any trending entries were found.
                getHandler(Light_Treding_Activity.this).sendMessage(getHandler(Light_Treding_Activity.this).obtainMessage(1));
            } catch (Exception ex) {
                getHandler(Light_Treding_Activity.this).sendMessage(getHandler(Light_Treding_Activity.this).obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

	/**
	 * Static: it reads and writes the activity's fields directly and runs on the task's background
	 * thread.
	 */
	public static void fetchAllApps(Light_Treding_Activity activity) {
		// An empty URL skips the request entirely and leaves allApps unchanged.
		if (!activity.allAppsUrl.equals("")) {
			HttpClient httpClient = new DefaultHttpClient();
			// The permitAll policy applies to the calling thread, here the AsyncTask worker.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
			HttpPost postRequest = new HttpPost(activity.allAppsUrl);
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						3);
				// The only form field is this app's package name.
				nameValuePairs.add(new BasicNameValuePair("packagename",
						activity.context.getPackageName()));
				postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				// A failed request, a malformed body or a missing "data" key reaches the task as
				// an exception, so it reports 99. allApps keeps whatever was added before.
				try {
                    HttpResponse respEnt = httpClient.execute(postRequest);
					activity.response = EntityUtils.toString(respEnt
							.getEntity());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				JSONObject json = new JSONObject(activity.response);
				JSONArray jsonArray = json.getJSONArray("data");
				for (int j = 0; j < jsonArray.length(); j++) {
					JSONObject c = jsonArray.getJSONObject(j);

					// Storing each json item values in variable
					String name = c.getString("AppName");
					String pkg = c.getString("PkgName");
					String appICon = c.getString("AppIcon");

					// Recomputed for every item; the kept value is the trimmed package name
					// compared with PkgName below.
					activity.ownPackageName = activity.getApplicationContext()
							.getPackageName().trim();

					// do not add own app
					if (pkg.equals(activity.ownPackageName))
						continue;

					ContactSummary contactSummary = new ContactSummary();
					contactSummary.name = name;
					contactSummary.packageName = pkg;
					contactSummary.icon = appICon;
					activity.allApps.add(contactSummary);
					// Called after each add, so the list is re-sorted once per kept entry rather
					// than once at the end.
					ContactSummary.sortByName(activity.allApps);
				}
			} catch (JSONException e) {
				throw new RuntimeException(e);
			} catch (IOException e) {
				// An IOException here, such as one from building the form entity, ends the method
				// normally with no entries added.
				e.toString();
			} finally {
				// Runs on every path, including the rethrows, so the client's connections are
				// released.
				httpClient.getConnectionManager().shutdown();
			}
		}

	}

	/**
	 * Same parsing as fetchAllApps, but it fills trendingApps and sorts with sortByIcon. It has
	 * no empty-URL check and does not touch the thread policy.
	 */
	public final void fetchTrendingApps() {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost postRequest = new HttpPost(trendingAppsUrl);
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", context
					.getPackageName()));
			postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			try {
				HttpResponse respEnt = httpClient.execute(postRequest);
				response = EntityUtils.toString(respEnt.getEntity());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Logs the full body before it is parsed.
			Log.i("Response : ", response);

			JSONObject json = new JSONObject(response);
			JSONArray jsonArray = json.getJSONArray("data");
			for (int j = 0; j < jsonArray.length(); j++) {
				JSONObject c = jsonArray.getJSONObject(j);
				// Storing each json item values in variable
				String name = c.getString("AppName");
				String pkg = c.getString("PkgName");
				String appICon = c.getString("AppIcon");

				ownPackage = getApplicationContext().getPackageName().trim();

				// do not add own app
				if (pkg.equals(ownPackage))
					continue;

				ContactSummary contactSummary = new ContactSummary();
				contactSummary.name = name;
				contactSummary.packageName = pkg;
				contactSummary.icon = appICon;
				trendingApps.add(contactSummary);
				// sortByIcon runs after each add, as sortByName does in fetchAllApps.
				ContactSummary.sortByIcon(trendingApps);
			}

		} catch (JSONException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.toString();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

	}



    /**
     * Static wrapper that lets code holding only the activity reference bind the list.
     */
    public static void runYouLikeList(Light_Treding_Activity activity, ArrayList<ContactSummary> randomApps) {
        activity.showYouLikeList(randomApps);
    }

    /**
     * Returns the activity's handler; both tasks send their messages through it.
     */
    public static Handler getHandler(Light_Treding_Activity activity) {
        return activity.handler;
    }

	public final void showTrendingGrid(final ArrayList<ContactSummary> apps) {
		if (apps.size() >= 0) {
			// Looks up the grid on each call and replaces its adapter with a new one over apps.
			trendingGrid = (ExpandedGridView) findViewById(R.id.treding_gridlist);
			TrendingAppsAdapter trendingAdapter = new TrendingAppsAdapter(this,
					R.layout.treding_list_appstore, apps);
			trendingGrid.setAdapter(trendingAdapter);
			trendingGrid.setExpanded(true);

		}
	}

    /**
     * Static wrapper for showTrendingGrid; like it, it touches views and belongs on the main
     * thread.
     */
    public static void runTrendingGrid(Light_Treding_Activity activity, ArrayList<ContactSummary> apps) {
        activity.showTrendingGrid(apps);
    }

    /**
     * Static wrapper used by FetchTrendingAppsTask; the network call runs on whatever thread calls
     * it.
     */
    public static void runFetchTrendingApps(Light_Treding_Activity activity) {
        activity.fetchTrendingApps();
    }

	/**
	 * Binds randomApps to the nice_list ListView with a new adapter on each call; it touches
	 * views, so callers must be on the main thread.
	 */
	public final void showYouLikeList(final ArrayList<ContactSummary> randomApps) {
		if (randomApps.size() >= 0) {
			niceListView = (ListView) findViewById(R.id.nice_list);
			YouLikeAppsAdapter youLikeAdapter = new YouLikeAppsAdapter(this,
					R.layout.youlike_list_appstore, randomApps);
			niceListView.setAdapter(youLikeAdapter);
		}
	}

	/**
	 * True only when an active network exists and reports connected-or-connecting, available and
	 * connected; with no active network it returns false without further calls.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null
				&& activeNetwork.isConnectedOrConnecting()
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected();
	}

    /**
     * The dialog is not cancelable, so it closes only through the OK button, whose listener
     * receives the dialog.
     */
    public void showAlert(String message) {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("Alert !");
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setButton("OK", new DialogDismissListener(this,alert));
        alert.show();
    }

	/**
	 * Binds each ContactSummary to a trending row: the icon is loaded with Glide from
	 * appItem.icon, the name is set as text, and a click listener is built from this adapter and
	 * the row position.
	 */
	public class TrendingAppsAdapter extends ArrayAdapter<ContactSummary> {

		public Context con;
		public int layoutResourceId;
		public ArrayList<ContactSummary> apps = new ArrayList<ContactSummary>();

		public TrendingAppsAdapter(Context context, int layoutResourceType,
				ArrayList<ContactSummary> appsList) {

			super(context, layoutResourceType, appsList);
			layoutResourceId = layoutResourceType;
			con = context;
			apps = appsList;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View row = convertView;

			// A null convertView means there is no row to reuse, so one is inflated and its views
			// are kept in a holder tag; otherwise the tag gives back those views without another
			// findViewById.
			if (row == null) {
				LayoutInflater inflater = ((Activity) con).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				trendingHolder = new TrendingViewHolder();

				trendingHolder.logoView = (ImageView) row
						.findViewById(R.id.treding_imglogo);

				trendingHolder.nameView = (TextView) row
						.findViewById(R.id.treding_txtname);

				trendingHolder.layoutView = (LinearLayout) row
						.findViewById(R.id.treding_lay);

				row.setTag(trendingHolder);
			} else {
				trendingHolder = (TrendingViewHolder) row.getTag();
			}
			ContactSummary appItem = apps.get(position);
			Glide.with(Light_Treding_Activity.this).load(appItem.icon).into(trendingHolder.logoView);
			trendingHolder.nameView.setText(appItem.name);
			// A new listener is set on every bind, so a recycled row always carries its current
			// position.
			trendingHolder.layoutView.setOnClickListener(new RatingDialogClickListener(this,position));
			return row;
		}
	}

	/**
	 * Uses the same row-reuse scheme as TrendingAppsAdapter for the list rows; clicks go to
	 * ConfirmStoreOpenListener with the row position.
	 */
	public class YouLikeAppsAdapter extends ArrayAdapter<ContactSummary> {
		public Context con;
		public int layoutResourceId;
		public ArrayList<ContactSummary> apps = new ArrayList<ContactSummary>();

		public YouLikeAppsAdapter(Context context, int layoutResourceType,
				ArrayList<ContactSummary> appsList) {
			super(context, layoutResourceType, appsList);
			layoutResourceId = layoutResourceType;
			con = context;
			apps = appsList;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View row = convertView;

			if (row == null) {
                LayoutInflater inflater = ((Activity) con).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);

                youLikeHolder = new YouLikeViewHolder();

                youLikeHolder.logoView = (ImageView) row
                        .findViewById(R.id.youlike_imglogo);

                youLikeHolder.nameView = (TextView) row
                        .findViewById(R.id.youlike_txtname);

                Button installButton = (Button) row
                        .findViewById(R.id.youlike_install);

                youLikeHolder.layoutView = (RelativeLayout) row
                        .findViewById(R.id.youlike_lay);

                row.setTag(youLikeHolder);
            } else {
                youLikeHolder = (YouLikeViewHolder) row.getTag();
            }
            ContactSummary appItem = apps.get(position);
			Glide.with(Light_Treding_Activity.this).load(appItem.icon).into(youLikeHolder.logoView);
			youLikeHolder.nameView.setText(appItem.name);
			youLikeHolder.layoutView.setOnClickListener(new ConfirmStoreOpenListener(this,position));
			return row;
		}
	}

	static class YouLikeViewHolder {
		public ImageView logoView;
		public TextView nameView;
		public RelativeLayout layoutView;
	}

	/**
	 * After the default back handling, moves the task to the back, then kills this process and
	 * exits the VM.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.moveTaskToBack(true);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or Android throws an exception.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.treding_activity);

		context = this;

		yesButton = (TextView) findViewById(R.id.btnYes);
		noButton = (TextView) findViewById(R.id.btnNo);
		rateButton = (TextView) findViewById(R.id.btnRate);

		// Each listener gets the activity itself, so it can reach the public fields and methods.
		yesButton.setOnClickListener(new YesClickListener(this));
		noButton.setOnClickListener(new TradingHomeClickListener(this));
		rateButton.setOnClickListener(new TradingRateClickListener(this));

		// Both tasks start only when a network is up; otherwise the alert is shown and no list is
		// loaded.
		boolean result = isNetworkAvailable();
		if (result) {
			new FetchAllAppsTask().execute();
			new FetchTrendingAppsTask().execute();
		} else {
			showAlert("Please Connect Internet !!!!");
		}
	}

	static  class TrendingViewHolder {
		public ImageView logoView;
		public TextView nameView;
        public LinearLayout layoutView;
	}

}
