/*
 * Declares the canvas side of the host: installing the object handler and listeners, applying a
 * pen setting, redrawing, and asking whether undo and redo are possible.
 */
package com.samsung.spen.settingview;

import com.samsung.spen.objectlist.SObjectListManager;
import com.samsung.spensdk.listeners.SpenActionListener;
import com.samsung.spensdk.listeners.SpenDoneListener;
import com.samsung.spensdk.listeners.SpenEventListener;
import com.samsung.spensdk.listeners.SpenPenListener;
import com.samsung.spensdk.listeners.SpenSelectionFilter;

public interface SpenCanvasController {
    void setObjectHandler(SObjectListManager objectHandler);

    void setEraserSettingListener(SpenEventListener eraserSettingListener);

    void setTextSettingListener(SpenDoneListener textSettingListener);

    void setSettingListener(SpenPenListener settingListener);

    void setGestureListener(SpenSelectionFilter gestureListener);

    void setPenSettingListener(SpenActionListener penSettingListener);

    /**
     * SpenSettingCanvasView returns false when no pen setting info is available, and true once the
     * setting has been written back.
     */
    boolean applyPenSetting(int type, float width, int color);

    void refreshCanvas();

    boolean canUndo();

    boolean canRedo();
}
