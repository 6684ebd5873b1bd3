/*
 * Keeps an aw instance and the flag c, and sets b to true for a null context, otherwise to the
 * result of a.b(context).
 */
package com.google.ads.c;

import android.content.Context;

import com.google.ads.aw;

public final class d {
  private aw a;

  private boolean b;

  private boolean c;

  public d(aw a, Context context, boolean c) {
    this.a = a;

    this.c = c;

    if(context == null) {
      b = true;
      return;
    }

    b = a.b(context);
  }

}
