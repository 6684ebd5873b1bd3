/*
 * Stores shapes in memory and gives each added shape a sequential integer id and a visibility
 * flag, both kept as properties on the shape itself. Lookup by id scans the list in insertion
 * order and reads each id back through getIdOf. Selection is a separate list that holds references
 * to the same shapes, so removing a shape from the store does not deselect it.
 */
package com.samsung.spen.objectlist;

import com.samsung.drawing.shape.Shape;
import java.util.Iterator;
import java.util.LinkedList;

public final class SObjectList implements SObjectListManager
{
    private LinkedList mObjects = null; /* All SObjects */
    /**
     * Never decremented, so a removed shape's id is not handed out again.
     */
    private int        mIdNext = 0;     /* The id of the next SObject to be added */
    private LinkedList mPending = null;
    private LinkedList mSelect = null;  /* The selected SObjects */

    public SObjectList()
    {
        mObjects = new LinkedList();
        mIdNext = 0;
        mPending = new LinkedList();
        mSelect = new LinkedList();
    }


    // for simple search
    @Override
    public final Shape getObjectById(int id)
    {
        Shape shape = null;

        if (mObjects == null)
        {
        }
        else {
            Iterator i = mObjects.iterator();
            while (i.hasNext ())
            {
                shape = (Shape) i.next();
                // The first match in insertion order wins, and a scan with no match, including one
                // over an empty list, ends with null.
                if (getIdOf(shape) == id)
                {
                    return shape;
                }
            }
            shape = null;
        }
        return shape;
    }


    @Override
    public final int addObject(Shape shape)
    {
        if (mObjects == null)
        {
            mObjects = new LinkedList();
            mIdNext = 0;
        }

        if (mObjects != null)
        {
            int id = mIdNext;
            // Both properties are written before the add. On a fresh list the first shape gets id
            // 0, and mIdNext becomes 1. New shapes always start visible (1).
            shape.setProperty("SObjectIDKey", id);
            shape.setProperty("SObjectVisibleKey", 1);
            if (mObjects.add(shape))
            {
                mIdNext++;
                return id;
            }
        }
        return -1;
    }


    @Override
    public final boolean removeObject(Shape shape)
    {
        if (mObjects == null)
        {
            return false;
        }
        return mObjects.remove(shape);
    }

    @Override
    public final int getId(Shape shape)
    {
        return getIdOf(shape);
    }

    @Override
    public final Shape selectObject(Shape shape, boolean selected)
    {
        boolean r = false;

        if(mSelect == null) {
            mSelect = new LinkedList();
        }

        if(selected) {
            // Removing first keeps each shape in the selection at most once, so selecting an
            // already selected shape moves it to the end and does not duplicate it.
            mSelect.remove(shape);
            r = mSelect.add(shape);
        }
        else {
            r = mSelect.remove(shape);
        }

        // Null means a deselect of a shape that was not selected. Otherwise the caller gets back
        // the shape it passed in.
        if(!r)
            return null;
        return shape;
    }

    @Override
    public final void setVisible(Shape shape, boolean visibleFlag)
    {
        if (visibleFlag)
        {
            shape.setProperty("SObjectVisibleKey", 1);
        }
        else
        {
            shape.setProperty("SObjectVisibleKey", 0);
        }
    }

    /**
     * A null shape yields -1. Any other shape yields whatever integer its SObjectIDKey property
     * holds, which addObject set.
     */
    private static int getIdOf(Shape shape)
    {
        if (shape == null)
        {
            return -1;
        }
        return shape.getProperty("SObjectIDKey");
    }
}
