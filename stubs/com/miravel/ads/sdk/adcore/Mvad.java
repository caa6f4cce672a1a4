/*
 * Stand-in for the Miravel ad service's entry class, which can't be had here:
 * it serves no ads and calls no server, it only puts a placeholder where the banner goes.
 */
package com.miravel.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miravel.ads.sdk.a.c;

import java.util.WeakHashMap;

public class Mvad {

    private static final WeakHashMap<Activity, c> banners = new WeakHashMap<Activity, c>();

    public static c a(final ViewGroup viewGroup, Activity activity, String apikey, boolean landscape) {
        a.b("banner " + apikey);
        final TextView banner = new TextView(activity);
        banner.setText("广告");
        banner.setTag(apikey);
        viewGroup.addView(banner);
        c handle = new c() {
            public void a(Activity activitySelf) {
            }

            public void a(Object evt) {
            }

            public void a() {
                viewGroup.removeView(banner);
            }
        };
        banners.put(activity, handle);
        return handle;
    }

    public static void c(Activity activity) {
        c handle = banners.remove(activity);
        if (handle != null) {
            handle.a();
        }
    }
}
