/*
 * Stand-in for the ad SDK's ad request (not the SDK itself): it keeps its keywords; no device is
 * registered as a test device.
 */
package com.google.ads;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class aw {
  final Set<String> keywords = new LinkedHashSet<String>();

  /** Adds a keyword to the request. */
  public final aw a(String keyword) {
    keywords.add(keyword);
    return this;
  }

  /** Whether this device is a registered test device; the stand-in registers none. */
  public final boolean b(Context context) {
    return false;
  }
}
