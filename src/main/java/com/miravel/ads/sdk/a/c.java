/*
 * Declares three overloads of a, taking an Activity, an Object, or nothing.
 */
package com.miravel.ads.sdk.a;

import android.app.Activity;

public interface c {
	public void a(Activity activitySelf);
	public void a(Object evt);
	public void a();
}
