/*
 * Extends the drawing library's CanvasView into a host exposed through SpenSettingHost. Both
 * constructors register six delegate listeners with the base canvas. The relays read the
 * package-private fields (the two flags, textSettingListener, settingViewShowListener,
 * selectionListener, gestureListener and objectHandler) at callback time, so the setters only swap
 * a field and never re-register anything. Shapes arriving through insertObject, and pen settings,
 * are translated by SettingConverter before they reach the base canvas.
 */
package com.samsung.spen.settingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.drawing.shape.Shape;
import com.samsung.sdraw.CanvasObject;
import com.samsung.sdraw.CanvasView;
import com.samsung.sdraw.ChangeListener;
import com.samsung.sdraw.DrawListener;
import com.samsung.sdraw.HistoryListener;
import com.samsung.sdraw.ImageObject;
import com.samsung.sdraw.ObjectEventListener;
import com.samsung.sdraw.PenSettingInfo;
import com.samsung.sdraw.SettingChangeListener;
import com.samsung.sdraw.SettingView;
import com.samsung.sdraw.SettingViewVisibilityListener;
import com.samsung.sdraw.StrokeObject;
import com.samsung.sdraw.TextObject;
import com.samsung.sdraw.TouchListener;
import com.samsung.spen.marker.Marker;
import com.samsung.spen.objectlist.SObjectListManager;
import com.samsung.spen.objectlist.SObjectManager;
import com.samsung.spensdk.listeners.SpenActionListener;
import com.samsung.spensdk.listeners.SpenDoneListener;
import com.samsung.spensdk.listeners.SpenEventListener;
import com.samsung.spensdk.listeners.SpenPenListener;
import com.samsung.spensdk.listeners.SpenSelectionFilter;
import com.samsung.spensdk.listeners.SpenStateListener;
import com.samsung.spensdk.listeners.SpenViewListener;
import com.samsung.spensdk.listeners.SpenViewStateListener;

import java.util.HashMap;

public class SpenSettingCanvasView extends CanvasView implements SpenSettingHost {
    /**
     * Both flags default to true; editingEnabled gates every ObjectEventRelay callback, and
     * selectionEnabled also gates filterStroke.
     */
    boolean selectionEnabled = true;
    boolean editingEnabled = true;
    private SettingView settingView = null;
    /**
     * Every listener and handler field starts with an object bound to this view, so none is null
     * unless a setter is passed null.
     */
    private DrawListener drawListener = new NullDrawListener(this);
    private SettingViewVisibilityListener settingVisibilityListener = new SettingVisibilityRelay(this);
    private TouchListener touchListener = new NullTouchListener(this);
    private HistoryListener historyListener = new NullHistoryListener(this);
    private ChangeListener changeListener = new ChangeListenerRelay(this);
    private ObjectEventListener objectEventListener = new ObjectEventRelay(this);
    private SettingChangeListener canvasListener = new CanvasChangeListener(this);
    private SpenActionListener penSettingListener = new NullPenSettingListener(this);
    private SpenEventListener eraserSettingListener = new NullEraserSettingListener(this);
    SpenDoneListener textSettingListener = new NullTextSettingListener(this);
    private SpenPenListener settingListener = new NullChangeSettingListener(this);
    SpenViewStateListener settingViewShowListener = new NullSettingViewListener(this);
    SpenViewListener selectionListener = new NullSelectionListener(this);
    private SpenStateListener textChangeListener = new NullTextListener(this);
    SpenSelectionFilter gestureListener = new NullGestureListener(this);
    SObjectManager objectHandler = new NullSelectionHandler(this);
    private Marker objectCache = null;

    public SpenSettingCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initListeners();
    }

    public SpenSettingCanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initListeners();
    }

    /**
     * Registers the six delegates with the base canvas; both constructors call it, so either
     * construction path ends with the same wiring.
     */
    private void initListeners() {
        super.setDrawListener(this.drawListener);
        super.setObjectEventListener(this.objectEventListener);
        super.setSettingViewVisibilityListener(this.settingVisibilityListener);
        super.setHistoryListener(this.historyListener);
        super.setChangeListener(this.changeListener);
        super.setTouchListener(this.touchListener);
    }

    /**
     * Returns true only when the handler knows the shape's id, SettingConverter can build a canvas
     * object carrying that id, and the matching add call succeeds. This needs a non-null
     * objectHandler; with the default NullSelectionHandler, getId gives -1 and nothing is added.
     */
    @Override
    public final boolean insertObject(Shape shape) {
        boolean added = false;
        if (shape != null) {
            int id = this.objectHandler.getId(shape);
            if (id != -1) {
                CanvasObject sdkObject = SettingConverter.toSdkObject(shape, id);
                if (sdkObject != null) {
                    if (sdkObject instanceof StrokeObject) {
                        added = this.addStroke((StrokeObject) sdkObject);
                    } else if (sdkObject instanceof ImageObject) {
                        added = this.addImage((ImageObject) sdkObject);
                    } else if (sdkObject instanceof TextObject) {
                        added = this.addText((TextObject) sdkObject);
                    }
                }
            }
        }

        return added;
    }

    /**
     * Routes the event through processPenEvent, which maps the tool code, and returns true
     * whatever the base canvas does with it.
     */
    @Override
    public final boolean dispatchPenEvent(int action, float x, float y, float pressure, int tool, long pen, long time) {
        this.processPenEvent(action, x, y, pressure, tool, pen, time);
        return true;
    }

    /**
     * Returns false without changes when the base canvas has no pen setting info; otherwise edits
     * that info and writes it back.
     */
    @Override
    public final boolean applyPenSetting(int type, float width, int color) {
        PenSettingInfo penSettingInfo = this.getPenSettingInfo();
        if (penSettingInfo == null) {
            return false;
        }
        // The caller's type code is translated first, e.g. 100 becomes 1 and 4 stays 4; the
        // translated value picks the size rule and the per-pen slots below.
        int setting = SettingConverter.toSdkSettingType(type);

        penSettingInfo.setPenType(setting);

        // Width is truncated, then held in 1..69 for type 4 and in 1..72 otherwise, e.g. 80.7
        // becomes 80 and then 72 for a pen, and 0.4 becomes 0 and then 1.
        int size = (int) width;
        if (size <= 0) {
            size = 1;
        }
        // Type 4 writes both the general size and the eraser size; other types write only their
        // own pen size slot.
        if (setting == 4) {
            if (size > 69) {
                size = 69;
            }

            penSettingInfo.setSize(size);
            penSettingInfo.setEraserSize(size);
        } else {
            if (size > 72) {
                size = 72;
            }

            penSettingInfo.setPenSize(setting, size);
        }
        // Alpha is the colour's top byte, e.g. 0x80FF0000 gives 128; both alpha and colour go into
        // the general and the per-pen slots.
        int alpha = (color >> 24) & 0xFF;
        penSettingInfo.setAlpha(alpha);
        penSettingInfo.setPenAlpha(setting, alpha);
        penSettingInfo.setColor(color);
        penSettingInfo.setPenColor(setting, color);

        setPenSettingInfo(penSettingInfo);
        return true;
    }

    @Override
    public final void refreshCanvas() {
        super.refresh();
    }

    @Override
    public final boolean canUndo() {
        return super.isUndoable();
    }

    @Override
    public final boolean canRedo() {
        return super.isRedoable();
    }

    @Override
    public final View getView() {
        return this;
    }

    /**
     * Any group that is not a SettingView returns false and leaves the current panel as it was; an
     * accepted panel is stored, handed to the base canvas and bound to canvasListener.
     */
    @Override
    public final boolean attachSettingView(ViewGroup group) {
        boolean attached = false;
        if (group instanceof SettingView) {
            this.settingView = (SettingView) group;
            super.setSettingView(this.settingView);
            this.bindSettingListener();
            attached = true;
        }

        return attached;
    }

    /**
     * Builds and stores a new panel and binds canvasListener to it, always returning true; unlike
     * attachSettingView, it does not call the base canvas's setSettingView.
     */
    @Override
    public final boolean createSettingView(Context context, HashMap penSettings, HashMap textSettings) {
        this.settingView = new SettingView(context, penSettings, textSettings);
        this.bindSettingListener();
        return true;
    }

    @Override
    public final ViewGroup getSettingView() {
        return this.settingView;
    }

    /**
     * Returns false when no panel has been created or attached; otherwise forwards the flag and
     * returns true.
     */
    @Override
    public final boolean showSettingView(boolean show) {
        boolean shown = false;
        if (this.settingView != null) {
            this.settingView.show(show);
            shown = true;
        }

        return shown;
    }

    /**
     * Hides the settings through the base canvas whether or not a panel is stored in settingView.
     */
    @Override
    public final void closeSettingView() {
        super.hideSettings();
    }

    private void bindSettingListener() {
        if (this.settingView != null) {
            this.settingView.setSettingChangeListener(this.canvasListener);
        }
    }

    /**
     * The tool code passes through toSdkEraserType before it reaches the base canvas, so 0 to 2
     * stay unchanged and any other code, e.g. 7 or -1, becomes 1.
     */
    @Override
    public final void processPenEvent(int action, float x, float y, float pressure, int tool, long pen, long time) {
        super.processPenEvent(action, x, y, pressure, SettingConverter.toSdkEraserType(tool), pen, time);
    }

    @Override
    public final void setPenSettingListener(SpenActionListener listener) {
        this.penSettingListener = listener;
    }

    @Override
    public final void setEraserSettingListener(SpenEventListener listener) {
        this.eraserSettingListener = listener;
    }

    /**
     * ChangeListenerRelay reads this field on every change, so a replacement applies at the next
     * change, and null suppresses the onDone call.
     */
    @Override
    public final void setTextSettingListener(SpenDoneListener listener) {
        this.textSettingListener = listener;
    }

    @Override
    public final void setSettingListener(SpenPenListener listener) {
        this.settingListener = listener;
    }

    @Override
    public final void setSettingViewListener(SpenViewStateListener listener) {
        this.settingViewShowListener = listener;
    }

    @Override
    public final void setSelectionListener(SpenViewListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public final void setTextChangeListener(SpenStateListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * ObjectEventRelay.filterStroke consults this filter; with null, every stroke fails the
     * filter.
     */
    @Override
    public final void setGestureListener(SpenSelectionFilter listener) {
        this.gestureListener = listener;
    }

    /**
     * ObjectEventRelay keeps this handler in step with canvas objects, and insertObject queries it
     * for ids; the relay skips all work while it is null.
     */
    @Override
    public final void setObjectHandler(SObjectListManager handler) {
        this.objectHandler = handler;
    }
}
