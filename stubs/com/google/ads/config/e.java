/*
 * Stand-in for the ad SDK's configuration type (not the SDK itself), as com.google.ads.c.a.a
 * implements it.
 */
package com.google.ads.config;

import java.util.Map;

public interface e {
  boolean a();

  Map b();
}
