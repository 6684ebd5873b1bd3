package com.samsung.spensdk.listeners;

public abstract interface SpenViewStateListener
{
  public abstract void setVisible(boolean bVisible);

  public abstract void setEnabled(boolean bEnabled);

  public abstract void setSelected(boolean bSelected);

}
