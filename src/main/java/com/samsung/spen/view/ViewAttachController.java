/*
 * attachViews is the central call: it adds the provider's main view to primaryContainer, then
 * creates or reuses the setting view for secondaryContainer and applies the visibility flag. The
 * provider starts as a NoOpViewProvider and can be swapped with setViewProvider. dispose and the
 * three option setters only forward to whichever provider is current, so listeners given before a
 * later setViewProvider do not reach the new provider; set the provider first.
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

/**
 * Puts the provider's view and its setting view into the two containers, skipping views that are
 * already there or missing.
 */
public final class ViewAttachController implements ViewController {

	private Context context;
	private ViewGroup primaryContainer = null;
	private ViewGroup secondaryContainer = null;
	/**
	 * These default maps are always replaced by the constructor's arguments.
	 */
	private HashMap penSettings = new HashMap();
	private HashMap textSettings = new HashMap();
	private boolean visible = true;
	/**
	 * Either supplied to the constructor or created on the first attachViews call, then kept and
	 * reused on later calls.
	 */
	private ViewGroup createdView = null;
	private SettingViewController provider = new NoOpViewProvider(this);

	public ViewAttachController(Context context, ViewGroup primaryContainer,
			ViewGroup secondaryContainer, HashMap penSettings, HashMap textSettings,
			ViewGroup createdView, boolean visible) {
		this.context = context;
		this.penSettings = penSettings;
		this.textSettings = textSettings;
		this.primaryContainer = primaryContainer;
		this.secondaryContainer = secondaryContainer;
		this.createdView = createdView;
		this.visible = visible;
	}

	@Override
	public final boolean attachViews() {
		// The main view is added only when the container exists, the view is not null and the
		// container does not already hold it, so repeated calls add it at most once.
		if (this.primaryContainer != null) {
			View view = this.provider.getView();
			boolean contains = containsView(
					this.primaryContainer, view);
			if (!contains && view != null) {
				this.primaryContainer.addView(view);
			}
		}
		if (this.secondaryContainer != null) {
			// The setting view is created only once; on later calls, the existing view is attached
			// again and the visibility flag is reapplied.
			if (this.createdView == null) {
				boolean created = this.provider.createSettingView(
						this.context,
						this.penSettings, this.textSettings);
				// If creation fails, createdView stays null and nothing is added below.
				if (created) {
					this.createdView = provider.getSettingView();

					provider.showSettingView(this.visible);
				}
			} else {
				provider.attachSettingView(this.createdView);
				
				provider.showSettingView(this.visible);
			}
			// containsView compares by equals, so a view that is already a child is not added a
			// second time.
			boolean contains = containsView(
					this.secondaryContainer, this.createdView);
			if (!contains && this.createdView != null) {
				this.secondaryContainer.addView(this.createdView);
			}
		}
		
		// Whenever a setting view exists, the provider is given it here, whether or not there is a
		// secondary container.
		if (this.createdView != null) {
			this.provider.attachSettingView(this.createdView);
		}
		// Returns true even when nothing was added.
		return true;
	}

	/**
	 * Scans the direct children in order and compares each with equals; a null child matches
	 * nothing, so the result is false.
	 */
	private static boolean containsView(ViewGroup parent, View child) {
		int childrenCount = parent.getChildCount();
		boolean alreadyInContainer = false;
		for (int index = 0; index < childrenCount; index++) {
			View view = parent.getChildAt(index);
			if (view.equals(child)) {
				alreadyInContainer = true;
				break;
			}
		}
		return alreadyInContainer;
	}

	@Override
	public final void dispose() {
		// Only closes the setting view through the provider; views that were added stay in their
		// containers.
		this.provider.closeSettingView();
	}

	@Override
	public final void setDisplayOptions(SpenViewStateListener listener) {
		this.provider.setSettingViewListener(listener);
	}

	@Override
	public final void setFrameOptions(SpenViewListener listener) {
		this.provider.setSelectionListener(listener);
	}

	@Override
	public final void setLayoutOptions(SpenStateListener listener) {
		this.provider.setTextChangeListener(listener);
	}

	@Override
	public final void setViewProvider(SettingViewController provider) {
		this.provider = provider;
	}
}
