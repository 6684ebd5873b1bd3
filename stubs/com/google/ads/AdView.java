/*
 * Stand-in for the ad SDK's banner view (not the SDK itself): an empty view the size of its ad
 * size. No ad is ever served, so every load ends in the listener's failure callback.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
  private final az size;
  private ax listener;

  public AdView(Activity activity, az size, String adUnitId) {
    super(activity);
    this.size = size;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(resolveSize((int) (size.width * density), widthMeasureSpec),
        resolveSize((int) (size.height * density), heightMeasureSpec));
  }

  /** Sets the listener that hears how a load ends. */
  public final void a(ax listener) {
    this.listener = listener;
  }

  /** Loads an ad for the request; the failure reaches the listener set by then. */
  public final void a(aw request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
        if (listener != null) {
          listener.b();
        }
      }
    });
  }
}
