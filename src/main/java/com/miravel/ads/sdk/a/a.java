/*
 * Declares overloads named a and b that take an Activity. Several also take an API key and a
 * landscape flag, one adds a page index and size, one takes a host ViewGroup, and one takes an f
 * listener.
 */
package com.miravel.ads.sdk.a;

import android.app.Activity;
import android.view.ViewGroup;

public interface a {
	public Object a(Activity activitySelf,String apikey,Boolean landscape);
	public void a(Activity activitySelf);
	public Object a(Activity activitySelf,String apikey,Boolean landscape,Integer pageIndex,Integer pageSize);
	public Object a(ViewGroup viewGroup,Activity activitySelf,String apikey,Boolean landscape);
	public void a(f listener);
	public void b(Activity activity);
}
