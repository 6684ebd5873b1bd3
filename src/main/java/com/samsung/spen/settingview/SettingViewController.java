/*
 * Declares the setting-panel side of the host: installing panel listeners, creating or attaching
 * the panel, showing or closing it, and returning the canvas and panel views.
 */
package com.samsung.spen.settingview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.spensdk.listeners.SpenStateListener;
import com.samsung.spensdk.listeners.SpenViewListener;
import com.samsung.spensdk.listeners.SpenViewStateListener;

import java.util.HashMap;

public interface SettingViewController {
    void setSettingViewListener(SpenViewStateListener spenViewStateListener);

    void setSelectionListener(SpenViewListener spenViewListener);

    void setTextChangeListener(SpenStateListener spenStateListener);

    boolean createSettingView(Context context, HashMap penSettings, HashMap textSettings);

    /**
     * SpenSettingCanvasView accepts only a SettingView here and returns false for any other group.
     */
    boolean attachSettingView(ViewGroup group);

    boolean showSettingView(boolean show);

    View getView();

    ViewGroup getSettingView();

    void closeSettingView();
}
