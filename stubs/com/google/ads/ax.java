/*
 * Stand-in for the ad SDK's ad listener (not the SDK itself).
 */
package com.google.ads;

public interface ax {
  /** An ad was received. */
  void a();

  /** No ad could be received. */
  void b();
}
