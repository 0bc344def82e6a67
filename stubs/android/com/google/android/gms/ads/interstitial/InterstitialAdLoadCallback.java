// Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project with
// only the members the app calls. It fetches nothing and shows no ad content.
package com.google.android.gms.ads.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
  }

  public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
  }
}
