/*
 * Stand-in for the ad SDK's ad size (not the SDK itself): a width and a height in dp.
 */
package com.google.ads;

public final class az {
  /** The banner, 320 by 50 dp. */
  public static final az b = new az(320, 50);

  final int width;
  final int height;

  private az(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
