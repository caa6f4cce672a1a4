/*
 * Declares one method a that takes five strings and a Context.
 */
package com.miravel.ads.sdk.a;

import android.content.Context;

public interface f {
	public void a(String tag,String urlLanding, String adId,
			String campaignId, String creativeId, Context context);
}
