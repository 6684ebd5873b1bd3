/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself): the pen
 * settings, kept as they are set; each pen type (0 to 4) has its own size, alpha and colour.
 */
package com.samsung.sdraw;

public final class PenSettingInfo {
  public int penType;
  public int size = 10;
  public int eraserSize = 10;
  public int alpha = 255;
  public int color = 0xFF000000;
  public final int[] penSizes = {10, 10, 10, 10, 10};
  public final int[] penAlphas = {255, 255, 255, 255, 255};
  public final int[] penColors = {0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000};

  public void setPenType(int type) {
    penType = type;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setEraserSize(int size) {
    eraserSize = size;
  }

  public void setPenSize(int type, int size) {
    penSizes[type] = size;
  }

  public void setAlpha(int alpha) {
    this.alpha = alpha;
  }

  public void setPenAlpha(int type, int alpha) {
    penAlphas[type] = alpha;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setPenColor(int type, int color) {
    penColors[type] = color;
  }
}
