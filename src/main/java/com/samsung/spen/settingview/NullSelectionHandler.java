/*
 * Default object manager that stores nothing: ids come back as -1, lookups and selections as null,
 * and removals as false. While it is installed, SpenSettingCanvasView.insertObject adds nothing
 * and ObjectEventRelay never assigns an id to a new canvas object.
 */
package com.samsung.spen.settingview;

import com.samsung.drawing.shape.Shape;
import com.samsung.spen.objectlist.SObjectManager;

final class NullSelectionHandler implements SObjectManager {
    private SpenSettingCanvasView view;

    NullSelectionHandler(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final int getId(Shape shape) {
        return -1;
    }

    @Override
    public final Shape getObjectById(int id) {
        return null;
    }

    @Override
    public final int addObject(Shape shape) {
        return -1;
    }

    @Override
    public final boolean removeObject(Shape shape) {
        return false;
    }

    @Override
    public final Shape selectObject(Shape shape, boolean selected) {
        return null;
    }

    @Override
    public final void setVisible(Shape shape, boolean visible) {
    }
}
