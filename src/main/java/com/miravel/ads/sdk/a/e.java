/*
 * Declares three overloads of a, taking nothing, an Activity, or an Object.
 */
package com.miravel.ads.sdk.a;

import android.app.Activity;

public interface e {
    public void a();
    public void a(Activity activity);
    public void a(Object status);
}
