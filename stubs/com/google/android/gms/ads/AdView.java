// Stand-in for the Google Mobile Ads SDK, which no registry here serves; the ad service is not rebuilt.
// The banner slot shows only the background that the layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Fetches nothing, unlike the SDK.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
