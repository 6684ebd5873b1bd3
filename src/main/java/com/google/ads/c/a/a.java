/*
 * Holds two flags that start false and a map that starts empty, exposing the first flag and the
 * map.
 */
package com.google.ads.c.a;

import com.google.ads.config.e;

import java.util.HashMap;
import java.util.Map;

public class a implements e {

  private boolean a = false;

  private boolean b = false;

  private Map c = new HashMap();

  public final boolean a() {
      return a;
  }

  public final Map b() {
      return c;
  }

}
