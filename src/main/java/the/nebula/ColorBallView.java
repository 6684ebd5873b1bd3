/*
 * A color picker view that grows from a small preview disc to a full wheel flanked by two ears for
 * brightness and saturation. It keeps one color as HSV floats, a packed int and red/green/blue
 * fractions, and saves it to the default SharedPreferences under "color". mode selects the size in
 * onMeasure: 0 is collapsed, 2 is expanded, and any other value is sized by animProgress, which
 * animateIn sets. onDraw rebuilds the ear bitmaps on every frame from the current HSV values.
 * Touches edit the color only in mode 2, and every edit goes through saveColor.
 */
package the.nebula;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ColorBallView extends View {
	/**
	 * These starting HSV values stay in use until loadColor or a touch replaces them; hue is in
	 * degrees and the other two run from 0 to 1.
	 */
	private float hue = 150;
	private float brightness = 0.3F;
	private float saturation = 0.3F;
	
	/**
	 * minSize and maxSize are fixed in the constructor from bitmap widths; measuredSize is the
	 * square side that onMeasure last chose and onDraw lays everything out against.
	 */
	private int minSize;
	private int maxSize;
	private int measuredSize;
	
	private float animProgress = 0;
	private Paint paint;
	private Bitmap colorCenter;
	private Bitmap colorRainbow;
	private Bitmap brightnessShade;
	private Bitmap brightnessGradient;
	private Bitmap brightnessStroke;
	private Bitmap saturationShade;
	private Bitmap saturationGradient;
	private Bitmap saturationStroke;
	private Bitmap pointerLeft;
	private Bitmap pointerRight;
	
	/**
	 * color is the packed color that fills the center disc, and red, green and blue are its
	 * channels scaled to 0..1.
	 */
	public int color;
	public int mode;
	public float red, green, blue;
	
	public ColorBallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		colorCenter = BitmapFactory.decodeResource(context.getResources(), R.drawable.color_center);
		colorRainbow = BitmapFactory.decodeResource(context.getResources(), R.drawable.color_rainbow2);
		brightnessShade = BitmapFactory.decodeResource(context.getResources(), R.drawable.ear_brightness_shade);
		brightnessGradient = BitmapFactory.decodeResource(context.getResources(), R.drawable.ear_brightness_gradient);
		brightnessStroke = BitmapFactory.decodeResource(context.getResources(), R.drawable.ear_brightness_stroke);
		saturationShade = BitmapFactory.decodeResource(context.getResources(), R.drawable.ear_saturation_shade);
		saturationGradient = BitmapFactory.decodeResource(context.getResources(), R.drawable.ear_saturation_gradient);
		saturationStroke = BitmapFactory.decodeResource(context.getResources(), R.drawable.ear_saturation_stroke);
		pointerLeft = BitmapFactory.decodeResource(context.getResources(), R.drawable.pointer_left);
		pointerRight = BitmapFactory.decodeResource(context.getResources(), R.drawable.pointer_right);
		minSize = colorCenter.getWidth()/2;
		// The full size is the rainbow width plus 0.6 of an ear width on each side, e.g. a 200 px
		// rainbow and 100 px ears give 200 + 120 = 320.
		maxSize = colorRainbow.getWidth() + (int)(brightnessShade.getWidth() * 0.6 * 2);
		
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		
		mode = 0;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(mode == 0){
			measuredSize = minSize;
		}else{
			if(mode == 2){
				measuredSize = maxSize;
			}else{
				// Linear interpolation between the two sizes, e.g. min 50, max 320 and progress
				// 0.5 give 135 + 50 = 185.
				measuredSize = (int) ((maxSize - minSize) * animProgress + minSize);
			}
		}
		
		// The view is always square, and the sizes the parent offers are ignored.
		setMeasuredDimension(measuredSize, measuredSize);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(color);
		// One matrix serves every bitmap drawn below; each use starts with setScale or
		// setTranslate, which resets it.
		Matrix drawTransform = new Matrix();
		
		//Draw simple preview
		if(measuredSize < colorCenter.getWidth()){
			// The disc is inset 2 px from the view edge, and the center overlay is scaled down to
			// cover the whole view.
			canvas.drawCircle(measuredSize/2, measuredSize/2, measuredSize/2-2, paint);
			
			float scale = (float)measuredSize / colorCenter.getWidth();
			drawTransform.setScale(scale, scale);
			canvas.drawBitmap(colorCenter, drawTransform, null);
			return;
		}
		
		//Left side
		if(measuredSize >= colorRainbow.getHeight()){
			
			// The brightness ear is tinted by the current saturation at full brightness.
			float[] bHSV = new float[]{hue, saturation, 1};
			int bColor = Color.HSVToColor(bHSV);
			// Off-screen composition: SRC_IN fills only the opaque parts of the shade with bColor,
			// and the gradient and stroke are then layered on top.
			Bitmap brightnessEar = Bitmap.createBitmap(brightnessShade.getWidth(), brightnessShade.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas bcanvas = new Canvas(brightnessEar);
			bcanvas.drawBitmap(brightnessShade, 0, 0, null);
			bcanvas.drawColor(bColor, PorterDuff.Mode.SRC_IN);
			bcanvas.drawBitmap(brightnessGradient, 0, 0, null);
			bcanvas.drawBitmap(brightnessStroke, 0, 0, null);
			drawTransform.setTranslate(0, brightnessEar.getHeight()/2-pointerLeft.getHeight()/2);
			// Pointer angle is 87*brightness - 43.5, so brightness 0 gives -43.5°, 0.5 gives 0°
			// and 1 gives +43.5°, the range that onTouchEvent maps back from.
			drawTransform.postRotate(87*brightness-87/2f, brightnessEar.getWidth()*2, brightnessEar.getHeight()/2);
			bcanvas.drawBitmap(pointerLeft, drawTransform, null);
			
			if(mode != 2){
				// k falls from 1 to 0 as the view grows from the rainbow width to maxSize, so the
				// ear grows from 0.8 to full scale and its rotation about the view center falls
				// from 90° to 0°; halfway, for example, k is 0.5, the scale 0.9 and the rotation
				// 45°.
				float k = (measuredSize-colorRainbow.getWidth())/(float)(maxSize-colorRainbow.getWidth());
				k = 1 - k;
				float sc = 0.8f+0.2f*(1-k);
				
				drawTransform.setScale(sc, sc);
				drawTransform.postTranslate((1-sc)*brightnessEar.getWidth(), (measuredSize-sc*brightnessEar.getHeight())/2);
				drawTransform.postRotate(k * 90, measuredSize/2, measuredSize/2);
			}else{
				// When fully open the ear sits unscaled against the left edge, centered
				// vertically.
				drawTransform.setTranslate(0, (measuredSize-brightnessEar.getHeight())/2);
			}
			
			canvas.drawBitmap(brightnessEar, drawTransform ,null);
			
			//Right side
			float[] sHSV = new float[]{hue, 1, brightness};
			int sColor = Color.HSVToColor(sHSV);
			
			Bitmap saturationEar = Bitmap.createBitmap(saturationShade.getWidth(), saturationShade.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas scanvas = new Canvas(saturationEar);
			scanvas.drawBitmap(saturationShade, 0, 0, null);
			scanvas.drawColor(sColor, PorterDuff.Mode.SRC_IN);
			
			// The gradient is darkened on its own bitmap, so the MULTIPLY below leaves the tinted
			// shade untouched.
			Bitmap sgradient = Bitmap.createBitmap(saturationShade.getWidth(), saturationShade.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas sGradCanvas = new Canvas(sgradient);
			sGradCanvas.drawBitmap(saturationGradient, 0, 0, null);
			int cVal = (int) (brightness * 255);
			// Multiplying by a grey of level brightness*255 darkens the gradient, e.g. 0.5 gives
			// grey 127.
			sGradCanvas.drawColor(Color.argb(255, cVal, cVal, cVal), PorterDuff.Mode.MULTIPLY);
			
			scanvas.drawBitmap(sgradient, 0, 0,null);
			scanvas.drawBitmap(saturationStroke, 0, 0,null);
			drawTransform.setTranslate(saturationEar.getWidth()-pointerRight.getWidth(), saturationEar.getHeight()/2-pointerRight.getHeight()/2);
			// Negating the angle and pivoting one ear width to the left mirrors the left pointer,
			// so saturation 1 tilts the opposite way to brightness 1.
			drawTransform.postRotate(-(87*saturation-87/2f), -saturationEar.getWidth(), saturationEar.getHeight()/2);
			scanvas.drawBitmap(pointerRight, drawTransform, null);
			
			if(mode != 2){
				float k = (measuredSize-colorRainbow.getWidth())/(float)(maxSize-colorRainbow.getWidth());
				k = 1 - k;
				float sc = 0.8f+0.2f*(1-k);
				
				drawTransform.setScale(sc, sc);
				// This mirrors the left ear's placement, measuring from the right edge.
				drawTransform.postTranslate(measuredSize - (2-sc)*saturationEar.getWidth(), (measuredSize-sc*brightnessEar.getHeight())/2);
				drawTransform.postRotate(k * 90, measuredSize/2, measuredSize/2);
			}else{
				drawTransform.setTranslate(measuredSize-saturationEar.getWidth(), (measuredSize-brightnessEar.getHeight())/2);
			}
			
			canvas.drawBitmap(saturationEar, drawTransform,null);
		}
		
		//Draw color rainbow wheel
		
		if(measuredSize < colorRainbow.getWidth()){
			float scale = (float)measuredSize / colorRainbow.getWidth();
			drawTransform.setScale(scale, scale);
			canvas.drawBitmap(colorRainbow, drawTransform, null);
		}else{
			int transX = (measuredSize - colorRainbow.getWidth())/2;
			int transY = (measuredSize - colorRainbow.getWidth())/2;
			drawTransform.setTranslate(transX, transY);
			canvas.drawBitmap(colorRainbow, drawTransform, null);
		}
		
		//Draw center around with selected color
		int rSize = colorCenter.getWidth();
		// The center disc and its overlay are always drawn at natural size here, centered over the
		// wheel.
		canvas.drawCircle(measuredSize/2, measuredSize/2, rSize/2-2, paint);
		drawTransform.setTranslate((measuredSize-rSize)/2, (measuredSize-rSize)/2);
		canvas.drawBitmap(colorCenter, drawTransform, null);
	}
	
	/**
	 * Top margin goes from 0 toward the value that centers a maxSize view vertically on the
	 * screen, e.g. 1280 px height, maxSize 320 and progress 0.5 give 480 * 0.5 = 240. The layout
	 * params must be FrameLayout.LayoutParams, and this method never sets mode to 2.
	 */
	final void animateIn(Activity activity, float progress){
		mode = 1;
		animProgress = progress;
		
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float newTopMargin = (dm.heightPixels - maxSize)/2 * progress;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)getLayoutParams();
		params.topMargin = (int) newTopMargin;
		setLayoutParams(params);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean superVal = true;
		
		if(mode != 2){
			superVal = super.onTouchEvent(event);
		}else{
			float x = event.getX();
			float y = event.getY();
			// The offsets are taken from the center of a maxSize view, which is the size onMeasure
			// gives in mode 2.
			float centerX = x - maxSize/2;
			float centerY = y - maxSize/2;
			float R = colorRainbow.getWidth()/2;
			float rad = (float)Math.sqrt(centerX*centerX + centerY*centerY);
			float radRel = rad/R;
			
			// Touches past 0.93670887 rainbow radii are tested against the ears, touches from
			// 0.6329114 to that value pick a hue, and nearer touches go to the superclass.
			if(radRel > 0.93670887f){
				// This distance is measured in units of two ear widths, and only 0.75 to
				// 0.965517241379 counts; other touches are ignored but still return true.
				float radRelScreen = rad/(brightnessShade.getWidth() * 2);
				if(radRelScreen > 0.965517241379f || radRelScreen < 0.75f){
					//NOP
				}else{
					float conX = centerX/rad;
					float conY = centerY/rad;
					float sinA = conY;
					// asin of y/r gives the angle from horizontal in -90..90°; negating it makes
					// upward positive, since screen y grows downward, e.g. conY -0.5 gives arc +30
					// and a value of (43.5+30)/87 ≈ 0.845.
					float arc = (float)Math.asin(sinA);
					arc = -(float)(arc/Math.PI*180);
					// Only angles inside the 87 degree arc count; the left half sets brightness
					// and the right half sets saturation, mapping -43.5 to 0 and +43.5 to 1.
					if(arc > 87/2f || arc < -87/2f){
						//NOP
					}else{
						if(conX < 0){
							brightness = (87/2f+arc)/87;
						}else{
							saturation = (87/2f+arc)/87;
						}
						// saveColor rebuilds color from the new HSV and saves it, and invalidate
						// redraws the ears with the new pointer angles.
						saveColor(new float[]{this.hue, saturation, brightness});
						invalidate();
					}
				}
			}else{
				if(radRel < 0.6329114f){
					superVal = super.onTouchEvent(event);
				}else{
					// Every touch in the ring is projected onto a circle of 0.8228 R and moved by
					// R into bitmap coordinates, so the pixel read depends only on the angle; a
					// touch straight right, for example, reads (useR + R, R).
					float useR = R * 0.822784810127f;
					int touchX = (int) (centerX/rad * useR + R);
					int touchY = (int) (centerY/rad * useR + R);
					color = colorRainbow.getPixel(touchX, touchY);
					
					float[] colorHSV = new float[3];
					Color.colorToHSV(color, colorHSV);
					// Only the hue is taken from the sampled pixel, and saveColor then overwrites
					// color using the current saturation and brightness.
					hue = colorHSV[0];
					this.saveColor(new float[]{hue, this.saturation, this.brightness});
					invalidate();
				}
			}
		}
		
		return superVal;
	}

	/**
	 * With no saved color a random hue with saturation and brightness each in 0.5 to 1 is picked
	 * and saved at once.
	 */
	final void loadColor(){
		Context context = getContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		float[] hsv = new float[3];
		// A saved color is unpacked into HSV and the channel fractions without being written back.
		if(prefs.contains("color")){
			color = prefs.getInt("color", 0);
			Color.colorToHSV(color, hsv);
			hue = hsv[0];
			// The HSV array's second and third entries are saturation and brightness, the same order
			// saveColor expects.
			saturation = hsv[1];
			brightness = hsv[2];
			
			red = Color.red(color)/255f;
			green = Color.green(color)/255f;
			blue = Color.blue(color)/255f;
		}else{
			hsv[0] = (float) Math.random()*360f;
			hsv[1] = (float) Math.random()*0.5f+0.5f;
			hsv[2] = (float) Math.random()*0.5f+0.5f;
			saveColor(hsv);
		}
	}
	
	/**
	 * saveColor sets every color field together from the first three entries of hsv, and the
	 * packed color it builds is opaque.
	 */
	private void saveColor(float[] hsv){
		color = Color.HSVToColor(hsv);
		red = Color.red(color)/255f;
		green = Color.green(color)/255f;
		blue = Color.blue(color)/255f;
		hue = hsv[0];
		saturation = hsv[1];
		brightness = hsv[2];
		
		Context context = getContext();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("color", color);
		// commit writes synchronously on the calling thread, which for touch edits is the UI
		// thread.
		editor.commit();
	}
}
