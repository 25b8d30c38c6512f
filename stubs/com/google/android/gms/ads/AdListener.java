// Stand-in for the Google Mobile Ads SDK, which no registry here serves; the ad service is not rebuilt.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
