// Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project with
// only the members the app calls. It fetches nothing and shows no ad content.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
  @Nullable
  private FullScreenContentCallback fullScreenContentCallback;

  private InterstitialAd() {
  }

  /** Delivers a new ad to loadCallback on the main thread, after the caller has returned. */
  public static void load(@NonNull Context context, @NonNull String adUnitId,
      @NonNull AdRequest adRequest, @NonNull InterstitialAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
  }

  @Nullable
  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  /**
   * Shows nothing. Reports onAdShowedFullScreenContent and then onAdDismissedFullScreenContent on
   * the main thread, after the caller has returned, to the callback set by then.
   */
  public void show(@NonNull Activity activity) {
    new Handler(Looper.getMainLooper()).post(() -> {
      FullScreenContentCallback callback = fullScreenContentCallback;
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
      }
    });
  }
}
