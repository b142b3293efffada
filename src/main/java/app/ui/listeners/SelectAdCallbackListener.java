package app.ui.listeners;

import c.c.b.a.a.b_2;

import spicy.grapes.id.name.location.studio.Spicy_Select_Activity;

/**
 * Forwards a() to Spicy_Select_Activity. d() and a(int) are ignored.
 */
public class SelectAdCallbackListener extends b_2 {
    public final Spicy_Select_Activity activity;

    public SelectAdCallbackListener(Spicy_Select_Activity activity) {
        this.activity = activity;
    }

    public void a() {
        Spicy_Select_Activity.handleAdEvent(this.activity);
    }

    public void d() {
    }

    public void a(int i) {
    }
}
