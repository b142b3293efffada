package app.splash;

import a.b.f.a.l;
import android.support.v7.app.AlertController;
import android.view.View;

import helpers.app.common.cursor.PhoneUriBuilder;

import spicy.grapes.id.name.location.studio.R;
import spicy.grapes.id.name.location.studio.activity.SplashActivity;

/**
 * Asks for confirmation before opening a listed app in the store. The position is fixed when the
 * listener is created.
 */
public class StoreLinkClickListener implements View.OnClickListener {
    public final SplashActivity.AppListAdapter adapter;
    public final int position;

    public StoreLinkClickListener(SplashActivity.AppListAdapter appListAdapter, int i) {
        this.adapter = appListAdapter;
        this.position = i;
    }

    public void onClick(View view) {
        l.a_2 builder = new l.a_2(this.adapter.context, R.style.CustomDialogTheme);
        String str = this.adapter.items.get(this.position).name;
        // The app's name becomes the dialog's first text.
        builder.a_5.f = str;
        // For name "Maps" this builds "Do you want to open Maps in Google Play Store?".
        str = PhoneUriBuilder.concat(PhoneUriBuilder.newBuilder("Do you want to open "), this.adapter.items.get(this.position).name, " in Google Play Store?");
        AlertController.a_2 params = builder.a_5;
        params.h = str;
        str = "Yes";
        // "Yes" is paired with MarketOpenListener and "No" with DismissListener.
        MarketOpenListener marketOpenListener = new MarketOpenListener(this);
        params = builder.a_5;
        params.i = str;
        params.k = marketOpenListener;
        String str2 = "No";
        DismissListener dismissListener = new DismissListener(this);
        AlertController.a_2 negativeParams = builder.a_5;
        negativeParams.l = str2;
        negativeParams.n = dismissListener;
        builder.a().show();
    }
}
