/*
 * Default SettingViewController for ViewAttachController: it has no view, never creates, attaches
 * or shows a setting view (each of these returns false or null, or does nothing), and drops the
 * three listeners it is given. While it is in place, attachViews can add only a setting view that
 * was passed to the controller's constructor.
 */
package com.samsung.spen.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.spen.settingview.SettingViewController;
import com.samsung.spensdk.listeners.SpenStateListener;
import com.samsung.spensdk.listeners.SpenViewListener;
import com.samsung.spensdk.listeners.SpenViewStateListener;

import java.util.HashMap;

final class NoOpViewProvider implements SettingViewController {

	private ViewAttachController owner;

	NoOpViewProvider(ViewAttachController owner) {
		this.owner = owner;
	}

	@Override
	public final View getView() {
		return null;
	}

	@Override
	public final boolean attachSettingView(ViewGroup layout) {
		return false;
	}

	@Override
	public final void closeSettingView() {
	}

	@Override
	public final ViewGroup getSettingView() {
		return null;
	}

	@Override
	public final boolean showSettingView(boolean show) {
		return false;
	}

	@Override
	public final boolean createSettingView(Context context, HashMap penSettings, HashMap textSettings) {
		return false;
	}

	@Override
	public final void setTextChangeListener(SpenStateListener listener) {
	}

	@Override
	public final void setSelectionListener(SpenViewListener listener) {
	}

	@Override
	public final void setSettingViewListener(SpenViewStateListener listener) {
	}
}
