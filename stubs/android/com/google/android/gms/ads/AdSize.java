// Stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project with
// only the members the app calls. It fetches nothing and shows no ad content.
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize BANNER = new AdSize();

  private AdSize() {
  }
}
