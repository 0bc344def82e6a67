// Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project with
// only the members the app calls. It fetches nothing and shows no ad content.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {
  @NonNull
  private final String message;

  public AdError(@NonNull String message) {
    this.message = message;
  }

  @NonNull
  @Override
  public String toString() {
    return "AdError: " + message;
  }
}
