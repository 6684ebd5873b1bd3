/*
 * Translates in both directions between drawing-library canvas objects (StrokeObject, ImageObject,
 * TextObject) and the shapes PathShape, ImageShape and TextShape, and maps pen, eraser and
 * resolution codes between the two numbering schemes. toSpenObject and copyObjectData go from
 * canvas to shape through the private copy helpers, and toSdkObject goes back, clamping sizes on
 * the way. Code conversions index int tables filled once by the static initializer, with range
 * checks that fall back to a fixed value.
 */
package com.samsung.spen.settingview;

import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;

import com.samsung.drawing.shape.ImageShape;
import com.samsung.drawing.shape.PathShape;
import com.samsung.drawing.shape.Shape;
import com.samsung.drawing.shape.TextShape;
import com.samsung.sdraw.CanvasObject;
import com.samsung.sdraw.ImageObject;
import com.samsung.sdraw.StrokeObject;
import com.samsung.sdraw.TextObject;

public final class SettingConverter {
    private static int[] penSettingTypeTable = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 4, 1};
    private static int[] fontTable;
    private static int[] alignTable;
    private static int[] brushTable;
    private static int[] strokeTypeTable;
    private static int[] strokeStyleTable;
    private static int[] eraserStyleTable;
    private static int[] strokeWidthTable;

    /**
     * Returns a new shape of the matching kind filled from obj, or null for a null object or any
     * other CanvasObject subtype.
     */
    public static Shape toSpenObject(CanvasObject obj) {
        Object spenObject = null;
        if (obj != null) {
            if (obj instanceof StrokeObject) {
                spenObject = new PathShape();
                copyStrokeData((StrokeObject) obj, (PathShape) spenObject);
            } else if (obj instanceof ImageObject) {
                spenObject = new ImageShape();
                copyShapeData((ImageObject) obj, (ImageShape) spenObject);
            } else if (obj instanceof TextObject) {
                spenObject = new TextShape();
                copyTextData((TextObject) obj, (TextShape) spenObject);
            }
        }

        return (Shape) spenObject;
    }

    /**
     * Overwrites an existing shape with obj's data and reports whether a copy ran; it gives false
     * for null arguments, for a stroke paired with a non-PathShape, or for an unrecognised object
     * type.
     */
    public static boolean copyObjectData(CanvasObject obj, Shape shape) {
        boolean copied = false;
        if (obj != null && shape != null) {
            if (obj instanceof StrokeObject) {
                if (shape instanceof PathShape) {
                    copied = copyStrokeData((StrokeObject) obj, (PathShape) shape);
                }
            } else if (obj instanceof ImageObject) {
                copied = copyShapeData((ImageObject) obj, (ImageShape) shape);
            } else if (obj instanceof TextObject) {
                copied = copyTextData((TextObject) obj, (TextShape) shape);
            }
        }

        return copied;
    }

    private static boolean copyStrokeData(StrokeObject stroke, PathShape pathShape) {
        int alpha = stroke.alpha;
        int color = stroke.color;
        // Folds the separate alpha into the colour's top byte, e.g. alpha 0x80 with colour
        // 0x00FF0000 gives 0x80FF0000; because this is an OR, bits already set in that byte stay
        // set.
        color |= alpha << 24;
        pathShape.setColor(color);
        int strokeStyle = 0;
        int penType = stroke.penType;
        // Pen types 0 to 4 index strokeStyleTable (type 1 gives 6, type 3 gives 2); any other type
        // keeps style 0.
        if (penType >= 0 && penType <= 4) {
            strokeStyle = strokeStyleTable[penType];
        }

        pathShape.setStrokeStyle(strokeStyle);
        pathShape.setSize(stroke.size);
        pathShape.setPressures(stroke.pressures);
        pathShape.setPoints(stroke.points);
        int resolution = stroke.resolution;
        // Resolutions 0 to 2 pass through strokeWidthTable, which holds 0, 1 and 2 at those slots,
        // so they are unchanged; anything else becomes 1.
        resolution = resolution >= 0 && resolution <= 2 ? strokeWidthTable[resolution] : 1;
        pathShape.setResolution(resolution);
        return true;
    }

    private static boolean copyShapeData(ImageObject image, ImageShape imageShape) {
        imageShape.setBitmap(image.bitmap);
        imageShape.setRotation(image.rotation);
        imageShape.setBounds(image.bounds);
        return true;
    }

    private static boolean copyTextData(TextObject text, TextShape textShape) {
        textShape.setSize(text.size);
        textShape.setColor(text.color);
        textShape.setBounds(text.bounds);
        textShape.setRotation(text.rotation);
        // ALIGN_NORMAL and a null alignment both give 1, ALIGN_CENTER gives 2 and ALIGN_OPPOSITE
        // gives 4; the same value is used for both axes.
        int align = 1;
        Layout.Alignment alignment = text.alignment;
        if (alignment != Layout.Alignment.ALIGN_NORMAL) {
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                align = 2;
            } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                align = 4;
            }
        }

        textShape.setAlignment(align, align);
        int style = 0;
        int flags = text.style;
        // Only the three low style bits survive: flags 5 give 5, while flags 9 give 1 because the
        // 8 bit is dropped.
        if ((flags & 1) != 0) {
            style = 1;
        }

        if ((flags & 2) != 0) {
            style |= 2;
        }

        if ((flags & 4) != 0) {
            style |= 4;
        }

        textShape.setTextStyle(style);
        String typeface = text.typeface;
        // A null typeface leaves whatever typeface the shape already had.
        if (typeface != null) {
            textShape.setTypeface(typeface);
        }

        return true;
    }

    /**
     * Builds a canvas object carrying the given id from a shape; an id of -1, or a shape that is
     * not a PathShape, ImageShape or TextShape, yields null.
     */
    public static CanvasObject toSdkObject(Shape shape, int id) {
        CanvasObject obj = null;
        if (id != -1) {
            if (shape instanceof PathShape) {
                PathShape pathShape = (PathShape) shape;
                int type = toSdkSettingType(pathShape.getType());
                float size = pathShape.getSize();
                // Sizes are clamped to 1..69 for converted type 4 and to 1..72 otherwise, e.g. 80
                // becomes 69 for type 4 and 72 for any other type, and 0.5 becomes 1.
                if (size < 1.0F) {
                    size = 1.0F;
                }

                if (type == 4) {
                    if (size > 69.0F) {
                        size = 69.0F;
                    }
                } else if (size > 72.0F) {
                    size = 72.0F;
                }

                int color = pathShape.getColor();
                PointF[] points = pathShape.getPoints();
                float[] pressures = pathShape.getPressures();
                // Resolution goes through toSdkEraserType, so 0 to 2 stay as they are and every
                // other value becomes 1.
                int resolution = toSdkEraserType(pathShape.getResolution());
                // Alpha is the colour's top byte, e.g. 0x80FF0000 gives 128; the full colour,
                // alpha included, is passed as well.
                StrokeObject stroke = new StrokeObject(type, color, color >> 24 & 255, size, pressures, points, resolution, null);
                stroke.setId(id);
                obj = stroke;
            } else if (shape instanceof ImageShape) {
                ImageShape imageShape = (ImageShape) shape;
                ImageObject image = new ImageObject(imageShape.decodeBitmap(), imageShape.getBounds(), imageShape.getRotation());
                image.setId(id);
                obj = image;
            } else if (shape instanceof TextShape) {
                TextShape textShape = (TextShape) shape;
                RectF bounds = textShape.getBounds();
                int horizontalAlign = textShape.getHorizontalAlign();
                Layout.Alignment alignment = null;
                // Horizontal align 1 maps to ALIGN_NORMAL and 2 to ALIGN_CENTER; every other
                // value, including 4 and 0, falls to ALIGN_OPPOSITE.
                if (horizontalAlign == 1) {
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                } else if (horizontalAlign == 2) {
                    alignment = Layout.Alignment.ALIGN_CENTER;
                } else {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }

                int flags = textShape.getType();
                int style = 0;
                if ((flags & 1) != 0) {
                    style = 1;
                }

                if ((flags & 2) != 0) {
                    style |= 2;
                }

                if ((flags & 4) != 0) {
                    style |= 4;
                }

                String typeface = textShape.getTypeface();
                // The int cast truncates the float size, e.g. 12.7 becomes 12.
                TextObject textObj = new TextObject(textShape.getColor(), (int) textShape.getSize(), textShape.getFontName(), bounds, style, alignment, typeface);
                textObj.setId(id);
                obj = textObj;
            }
        }

        return obj;
    }

    /**
     * Codes 0 to 6 index strokeTypeTable (1 gives 2, 2 gives 3, 4 gives 4, 6 gives 1, and 0, 3 and
     * 5 give 0); 100 gives 1; 7 to 99, negatives and values above 100 give 0.
     */
    public static int toSdkSettingType(int stype) {
        int sdkType = 0;
        if (stype >= 0 && stype < 100) {
            if (stype <= 6) {
                sdkType = strokeTypeTable[stype];
            }
        } else if (stype == 100) {
            sdkType = 1;
        }

        return sdkType;
    }

    /**
     * Codes 0 to 2 index eraserStyleTable and come back unchanged; negative codes and codes above
     * 2 become 1, e.g. 5 gives 1.
     */
    public static int toSdkEraserType(int type) {
        final int defaultType = 1;
        int sdkType = defaultType;
        if (type >= 0) {
            sdkType = defaultType;
            if (type <= 2) {
                sdkType = eraserStyleTable[type];
            }
        }

        return sdkType;
    }

    static {
        // Slots not assigned below stay 0, so each table maps its unlisted indices to 0; each
        // length matches the upper bound its lookup checks, e.g. strokeTypeTable has 7 slots for
        // codes 0 to 6.
        int[] table = new int[5];
        table[1] = 10;
        table[2] = 11;
        table[4] = 12;
        fontTable = table;
        table = new int[4];
        table[1] = 1;
        table[2] = 2;
        table[3] = 3;
        alignTable = table;
        table = new int[4];
        table[1] = 1;
        table[2] = 2;
        table[3] = 3;
        brushTable = table;
        table = new int[7];
        table[1] = 2;
        table[2] = 3;
        table[4] = 4;
        table[6] = 1;
        strokeTypeTable = table;
        table = new int[5];
        table[1] = 6;
        table[2] = 1;
        table[3] = 2;
        table[4] = 4;
        strokeStyleTable = table;
        table = new int[3];
        table[1] = 1;
        table[2] = 2;
        eraserStyleTable = table;
        table = new int[3];
        table[1] = 1;
        table[2] = 2;
        strokeWidthTable = table;
    }
}
