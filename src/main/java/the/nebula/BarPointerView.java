/*
 * Slider view. onDraw draws a bar from left and right end caps, with an active segment stretched
 * up to the pointer and an inactive one after it, then the pointer bitmap along the bottom edge. A
 * touch turns the x coordinate into a position from 0 to 1 and stores it as 0 to 100 in the
 * ParamItem at index in Nebula.paramItems. It also shows the value in valueText and then triggers
 * a redraw. The owner must set index and valueText before the first touch.
 */
package the.nebula;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class BarPointerView extends View
{
	private Bitmap pointerBitmap, leftBitmap, rightBitmap, activeBitmap, inactiveBitmap;
	/**
	 * A fraction of the pointer's travel. onTouchEvent clamps it to 0 to 1.
	 */
	float position;
	int index;
	TextView valueText;
	
	public BarPointerView(Context context, AttributeSet attr)
	{
		super(context, attr);
		
		pointerBitmap = BitmapFactory.decodeResource(context.getResources(),
			R.drawable.bar_pointer);
		leftBitmap = BitmapFactory.decodeResource(context.getResources(),
			R.drawable.bar_left);
		rightBitmap = BitmapFactory.decodeResource(context.getResources(),
			R.drawable.bar_right);
		activeBitmap = BitmapFactory.decodeResource(context.getResources(),
			R.drawable.bar_active);
		inactiveBitmap = BitmapFactory.decodeResource(context.getResources(),
			R.drawable.bar_inactive);
		
		position = 0.f;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// target: bar & pointer
		int w = getWidth();
		int h = getHeight();
		// pointer work rect
		int pw = pointerBitmap.getWidth();
		int ph = pointerBitmap.getHeight();
		int pw2 = w - pw;
		int ph2 = h - ph;
		// bar work rect
		int bx1 = pw / 2;
		int bx3 = pw2 + pw / 2;
		int bh = leftBitmap.getHeight();
		int blw = rightBitmap.getWidth();
		// This centres the bar vertically on the pointer, which is drawn at the bottom, from y =
		// ph2.
		int by = ph / 2 + ph2 - bh / 2;
		
		// draw background bar
		canvas.drawBitmap(leftBitmap, bx1 - blw / 2, by, null);
		canvas.drawBitmap(rightBitmap, bx3 - blw / 2, by, null);
		
		// draw active/inactive bar
		int bx31 = bx3 - blw / 2, bx2 = bx1 + blw / 2;
		// For example, bx2 = 20, bx31 = 220 and position 0.5 give bx = 120, so the active segment
		// spans 20 to 120 and the inactive one 120 to 220.
		int bx = bx2 + (int)((bx31 - bx2) * position);
		Matrix matrix = new Matrix();
		// Each segment bitmap is stretched only horizontally to fill its span. At position 0, sc1
		// is 0 and the active segment disappears.
		float sc1 = (bx - bx2) / ((float)activeBitmap.getWidth());
		matrix.setScale(sc1, 1);
		matrix.postTranslate(bx2, by);
		canvas.drawBitmap(activeBitmap, matrix, null);
		float sc2 = (bx31 - bx) / ((float)inactiveBitmap.getWidth());
		matrix.setScale(sc2, 1);
		matrix.postTranslate(bx, by);
		canvas.drawBitmap(inactiveBitmap, matrix, null);
		
		// calculate pointer position
		int px = (int)(pw2 * position);
		
		// draw pointer
		canvas.drawBitmap(pointerBitmap, px, ph2, null);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// calculate position
		float x = event.getX();
		float w = getWidth(); // target: pointer bitmap
		int pw = pointerBitmap.getWidth();
		float pw2 = w - pw;
		// This puts the pointer's centre under the finger, then clamps it to 0 to pw2 before
		// dividing, so position stays within 0 to 1.
		x = x - pw / 2;
		if(x < 0)
			x = 0;
		if(x > pw2)
			x = pw2;
		position = x / pw2;
		
		// update param_item & displaying number
		int value = (int)(position * 100);
		ParamItem pi = (ParamItem) Nebula.paramItems.get(index);
		pi.value = value;
		valueText.setText(Integer.toString(value));
		
		this.invalidate();
		
		return true;
	}
}
