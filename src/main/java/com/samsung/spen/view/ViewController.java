/*
 * Declares the view-attachment contract: attachViews places the views, dispose closes them, three
 * setters hand listeners over, and setViewProvider chooses the SettingViewController that does the
 * work.
 */
package com.samsung.spen.view;

import com.samsung.spen.settingview.SettingViewController;
import com.samsung.spensdk.listeners.SpenStateListener;
import com.samsung.spensdk.listeners.SpenViewListener;
import com.samsung.spensdk.listeners.SpenViewStateListener;

public interface ViewController {
	
	public boolean attachViews();
	
	public void dispose();
	
	public void setDisplayOptions(SpenViewStateListener listener);
	
	public void setFrameOptions(SpenViewListener listener);
	
	public void setLayoutOptions(SpenStateListener listener);
	
	public void setViewProvider(SettingViewController provider);
}
