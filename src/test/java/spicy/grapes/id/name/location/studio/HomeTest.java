/*
 * Tests, under Robolectric, the home screen, the policy screen it opens, the exit screen and the
 * sorting helpers of ContactSummary. Each test starts a local HttpServer that serves fixed JSON
 * app lists. Tests that need it point the activity's URL fields at the server before setup(), so
 * the screen loads those lists instead of remote ones. network() switches the shadowed
 * connectivity state on or off. Results arrive asynchronously, so waitFor() alternately drains the
 * main looper and sleeps until a condition holds. The shared requests counter lets the offline
 * test prove that no fetch was made at all.
 */
package spicy.grapes.id.name.location.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.compass.ContactSummary;

import spicy.grapes.id.name.location.studio.activity.Activity_Policy;
import spicy.grapes.id.name.location.studio.activity.Light_Treding_Activity;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The app's own package name. The server lists it first in every list so the tests can check
     * that the screens drop it, and the store links of the rate and more buttons point at it.
     */
    static final String OWN = "spicy.grapes.id.name.location.studio";

    /**
     * Created fresh for each test in startServer() and stopped in stopServer(); base only becomes
     * valid after start().
     */
    HttpServer server;
    /**
     * Counts every request answered by any context. It starts at zero in each test because JUnit
     * makes a new instance per test.
     */
    final AtomicInteger requests = new AtomicInteger();
    String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default,
        // so tests never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /home and /all serve the same four entries, the app's own first; the tests expect three
        // of them shown.
        server.createContext("/home", ex -> reply(ex, json("Own:" + OWN, "Beta:b.pkg", "Alpha:a.pkg", "Gamma:g.pkg")));
        server.createContext("/all", ex -> reply(ex, json("Own:" + OWN, "Beta:b.pkg", "Alpha:a.pkg", "Gamma:g.pkg")));
        // Eight trending entries are served; the exit-screen test expects six distinct ones shown.
        server.createContext("/trend", ex -> reply(ex, json("T1:t1", "T2:t2", "T3:t3", "T4:t4", "T5:t5", "T6:t6", "T7:t7", "T8:t8")));
        server.start();
        // The real port is only known after binding, so the address is read back from the started
        // server.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        // Counted before anything is written, so a request counts even if sending the body later
        // fails.
        requests.incrementAndGet();
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        // The content length is the UTF-8 byte count, not the character count, so it stays exact
        // for non-ASCII bodies.
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** "Name:package" entries; the icon value is no URL, so the image loader ignores it. */
    static String json(String... entries) {
        // For example, json("Alpha:a.pkg") yields
        // {"data":[{"AppName":"Alpha","PkgName":"a.pkg","AppIcon":"icon0"}]}. Nothing is escaped,
        // so entries must not contain quotes.
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = 0; i < entries.length; i++) {
            // Splitting on ':' means neither the name nor the package may itself contain a colon.
            String[] p = entries[i].split(":");
            sb.append(i > 0 ? "," : "").append("{\"AppName\":\"").append(p[0]).append("\",\"PkgName\":\"")
                    .append(p[1]).append("\",\"AppIcon\":\"icon").append(i).append("\"}");
        }
        return sb.append("]}").toString();
    }

    static void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; the non-null case is a connected,
        // available Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after at most 200 rounds of 50 ms, roughly ten seconds, so a hang becomes a
        // failure instead of a stuck build.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Rechecks after the loop so that a timeout fails the test rather than passing silently.
        assertTrue(done.getAsBoolean());
    }

    /** Clicks a view, answers the dialog it opens with Yes and returns the intent started. */
    static Intent clickAndAnswerYes(Activity activity, View cell) {
        cell.performClick();
        // The click only queues the dialog; idling shows it so the latest dialog can be found.
        shadowOf(Looper.getMainLooper()).idle();
        // The home screen's dialog is appcompat's, the exit screen's the platform's; ShadowDialog
        // sees both, and both put the positive button at android.R.id.button1.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Idling again runs the Yes handler, so its activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so callers must drain older starts
        // first.
        return shadowOf(activity).getNextStartedActivity();
    }

    static List<String> packages(ListAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Assumes every adapter item is a ContactSummary; any other item type throws
            // ClassCastException.
            out.add(((ContactSummary) adapter.getItem(i)).packageName);
        }
        return out;
    }

    @Test
    public void homeGridShowsOtherAppsOpensStoreAndPolicy() throws Exception {
        network(true);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class);
        // The URL is set on the created but not yet started activity, so it is already in place
        // when setup() runs onCreate.
        c.get().url = base + "/home";
        SplashActivity home = c.setup().get();
        // The grid only exists once the list has loaded, so its presence marks the end of the
        // fetch.
        waitFor(() -> home.link_layout.findViewById(R.id.bottom_gridview) != null);
        assertEquals(View.VISIBLE, home.link_layout.getVisibility());

        AdapterView<?> grid = home.link_layout.findViewById(R.id.bottom_gridview);
        ListAdapter adapter = (ListAdapter) grid.getAdapter();
        List<String> shown = packages(adapter);
        assertEquals(3, shown.size());
        // Of the four served entries, the app's own is dropped. The rest are compared as sets so
        // their display order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("a.pkg", "b.pkg", "g.pkg")), new HashSet<>(shown));

        // Drains every start recorded during setup, so the next read returns the store intent and
        // nothing older.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // getView with a null convertView inflates a fresh cell for position 1. The expected store
        // link below uses shown.get(1), the same position.
        View cell = adapter.getView(1, null, grid).findViewById(R.id.app_lay);
        Intent store = clickAndAnswerYes(home, cell);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + shown.get(1), store.getDataString());

        // ad_txt opens the policy screen; its back shows the loaded interstitial, whose dismissal closes it.
        home.link_layout.findViewById(R.id.ad_txt).performClick();
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Policy.class.getName(), policy.getComponent().getClassName());
        // The policy screen is built from the exact intent the home screen started, so it sees the
        // same extras.
        Activity_Policy screen = Robolectric.buildActivity(Activity_Policy.class, policy).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.back).performClick();
        // Not finishing yet shows that closing waits for queued main-looper work; the idle below
        // runs it.
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeOfflineHidesLinksAndFetchesNothing() throws Exception {
        network(false);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class);
        c.get().url = base + "/home";
        SplashActivity home = c.setup().get();
        // Six rounds of 50 ms give any background fetch time to run before the checks.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, home.link_layout.getVisibility());
        // Zero requests proves the offline path never contacts the server, not merely that it
        // hides the result.
        assertEquals(0, requests.get());
    }

    @Test
    public void homeShowsNativeAdAndItsButtonsOpenSelectionAndStore() {
        network(false);
        // No URL is set here; the test only needs the ad container and the buttons, which appear
        // while offline.
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.adContainer.getChildCount());

        home.galleryButton.performClick();
        assertEquals(Spicy_Select_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_more).performClick();
        // The more button opens the store page of the app itself.
        assertEquals("market://details?id=" + OWN, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void permissionAnswerShowsRationaleOrSettingsToast() {
        network(false);
        SplashActivity home = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The permission request made during setup uses request code 101, which the answers below
        // reuse.
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // With both permissions denied and no rationale due, the screen shows a toast and no
        // dialog.
        home.onRequestPermissionsResult(101, perms, denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // Once a rationale is due for CALL_PHONE, the same denial shows a dialog instead.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        home.onRequestPermissionsResult(101, perms, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Call Permission required for this app", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void exitScreenListsAppsAndItsButtonsWork() throws Exception {
        network(true);
        ActivityController<Light_Treding_Activity> c = Robolectric.buildActivity(Light_Treding_Activity.class);
        c.get().allAppsUrl = base + "/all";
        // Both URLs are set before setup() because the exit screen fetches both lists while being
        // created.
        c.get().trendingAppsUrl = base + "/trend";
        Light_Treding_Activity exit = c.setup().get();
        // Each view is only assigned after its list has loaded, so waiting on both covers both
        // fetches.
        waitFor(() -> exit.niceListView != null && exit.trendingGrid != null);

        List<String> youLike = packages(exit.niceListView.getAdapter());
        assertEquals(3, youLike.size());
        assertEquals(new HashSet<>(Arrays.asList("a.pkg", "b.pkg", "g.pkg")), new HashSet<>(youLike));
        List<String> trending = packages(exit.trendingGrid.getAdapter());
        assertEquals(6, trending.size());
        // Six shown out of eight served, and a set of size six proves that none repeats.
        assertEquals(6, new HashSet<>(trending).size());

        exit.rateButton.performClick();
        assertEquals("market://details?id=" + OWN, shadowOf(exit).getNextStartedActivity().getDataString());

        // Position 2 of the trending grid; the expected link uses trending.get(2) from the same
        // adapter.
        View cell = exit.trendingGrid.getAdapter().getView(2, null, exit.trendingGrid).findViewById(R.id.treding_lay);
        Intent store = clickAndAnswerYes(exit, cell);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + trending.get(2), store.getDataString());

        exit.noButton.performClick();
        // The no button returns to the home screen and closes the exit screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenOfflineAlertsAndYesLeaves() {
        network(false);
        Light_Treding_Activity exit = Robolectric.buildActivity(Light_Treding_Activity.class).setup().get();
        // While offline the exit screen shows this alert during setup, with no user action.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());

        assertFalse(exit.isFinishing());
        // Yes on the exit screen finishes it directly.
        exit.yesButton.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void contactSummarySortsInPlaceByField() {
        ArrayList<ContactSummary> list = new ArrayList<>();
        // Icon values 3, 1 and 2 sort by icon as c, a, b; names then sort as a, b, c.
        String[][] rows = {{"b", "3"}, {"c", "1"}, {"a", "2"}};
        for (String[] r : rows) {
            ContactSummary s = new ContactSummary();
            s.name = r[0];
            s.icon = r[1];
            list.add(s);
        }
        // Both sorts reorder the list passed in, so the second sort starts from the first one's
        // result.
        ContactSummary.sortByIcon(list);
        assertEquals(Arrays.asList("c", "a", "b"), Arrays.asList(list.get(0).name, list.get(1).name, list.get(2).name));
        ContactSummary.sortByName(list);
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(list.get(0).name, list.get(1).name, list.get(2).name));
    }
}
