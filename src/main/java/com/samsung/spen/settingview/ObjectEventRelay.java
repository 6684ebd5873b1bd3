/*
 * Mirrors canvas object events into the host view's objectHandler, so that each drawing-library
 * object keeps a matching Shape, linked by the integer id stored on the canvas object. Every
 * callback first requires editingEnabled and a non-null handler, and an id below zero marks an
 * object the handler has not registered yet. SettingConverter builds shapes from canvas objects,
 * and the view's gestureListener decides which strokes pass filterStroke.
 */
package com.samsung.spen.settingview;

import com.samsung.drawing.shape.PathShape;
import com.samsung.drawing.shape.Shape;
import com.samsung.sdraw.CanvasObject;
import com.samsung.sdraw.ObjectEventListener;
import com.samsung.sdraw.StrokeObject;

final class ObjectEventRelay implements ObjectEventListener {
    private SpenSettingCanvasView view;

    ObjectEventRelay(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final void onObjectAdded(CanvasObject obj) {
        if (view.editingEnabled && view.objectHandler != null) {
            int id = obj.getId();
            Shape shape;
            if (id < 0) {
                // New canvas object: register it with the handler and adopt the assigned id
                shape = SettingConverter.toSpenObject(obj);
                if (shape != null) {
                    id = view.objectHandler.addObject(shape);
                    // A negative id from addObject, which the default NullSelectionHandler always
                    // returns, leaves the object unregistered, so later remove, change and select
                    // events skip it.
                    if (id >= 0) {
                        obj.setId(id);
                    }
                }
            } else {
                // An object that already carries an id is shown again instead of being added a
                // second time.
                shape = view.objectHandler.getObjectById(id);
                if (shape != null) {
                    view.objectHandler.setVisible(shape, true);
                }
            }
        }

    }

    @Override
    public final void onObjectRemoved(CanvasObject obj, boolean permanent) {
        if (view.editingEnabled && view.objectHandler != null) {
            int id = obj.getId();
            if (id >= 0) {
                Shape shape = view.objectHandler.getObjectById(id);
                if (shape != null) {
                    // The shape is hidden on every removal; only a permanent removal also asks the
                    // handler to drop it.
                    view.objectHandler.setVisible(shape, false);
                    if (permanent && !view.objectHandler.removeObject(shape)) {
                    }
                }
            }
        }

    }

    @Override
    public final void onObjectChanged(CanvasObject obj) {
        if (view.editingEnabled && view.objectHandler != null) {
            int id = obj.getId();
            if (id >= 0) {
                Shape shape = view.objectHandler.getObjectById(id);
                // Copies the canvas object's current state onto the registered shape in place.
                if (shape != null && !SettingConverter.copyObjectData(obj, shape)) {
                }
            }
        }

    }

    @Override
    public final void onObjectSelected(CanvasObject obj, boolean selected) {
        if (view.editingEnabled && view.objectHandler != null) {
            int id = obj.getId();
            if (id >= 0) {
                Shape shape = view.objectHandler.getObjectById(id);
                if (shape != null) {
                    view.objectHandler.selectObject(shape, selected);
                }
            }
        }

    }

    /**
     * Returns true only when editing and selection are both enabled, a handler is set, the stroke
     * converts to a PathShape, and gestureListener is non-null and matches it; every other case
     * yields false.
     */
    @Override
    public final boolean filterStroke(StrokeObject stroke) {
        boolean matched = false;
        if (!view.editingEnabled) {
            matched = false;
        } else if (view.objectHandler == null) {
            matched = false;
        } else if (view.selectionEnabled) {
            Shape shape = SettingConverter.toSpenObject(stroke);
            if (shape == null) {
                matched = false;
            } else if (!(shape instanceof PathShape)) {
                matched = false;
            } else if (view.gestureListener != null) {
                matched = view.gestureListener.matches((PathShape) shape);
            }
        }

        return matched;
    }
}
