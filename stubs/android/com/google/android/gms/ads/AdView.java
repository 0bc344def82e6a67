// Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project with
// only the members the app calls. It fetches nothing and shows no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A banner slot that stays empty, so with wrap_content it measures 0x0. */
public class AdView extends FrameLayout {
  private String adUnitId;
  private AdListener adListener;

  public AdView(@NonNull Context context) {
    super(context);
  }

  @Nullable
  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(@Nullable String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /** The slot stays empty whatever the size. */
  public void setAdSize(@NonNull AdSize adSize) {
  }

  /**
   * Reports onAdLoaded on the main thread after the caller has returned, to the listener set by
   * then.
   */
  public void loadAd(@NonNull AdRequest adRequest) {
    new Handler(Looper.getMainLooper()).post(() -> {
      AdListener listener = adListener;
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  @Nullable
  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(@Nullable AdListener adListener) {
    this.adListener = adListener;
  }
}
