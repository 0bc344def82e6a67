// Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project with
// only the members the app calls. It fetches nothing and shows no ad content.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
  public void onAdClicked() {
  }

  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
  }

  public void onAdImpression() {
  }

  public void onAdShowedFullScreenContent() {
  }
}
