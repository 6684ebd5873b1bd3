/*
 * Image shape of type 2 that returns a bitmap set directly or decodes one from its stored path.
 * Large files are downsampled so neither side greatly exceeds 400 pixels, and the decoded bitmap
 * is cached for later calls.
 */
package com.samsung.drawing.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageShape extends Shape {

	private Bitmap bitmap	= null;
	private String imagePath;
	
	

	
	public ImageShape() {
		this.type		= 2;
	}
	
	
	public final boolean setBitmap(Bitmap bitmap) {
		if(this.type != 2)	return false;

		this.bitmap = bitmap;
		
		return true;
	}
	
	/*
	 *  Decode a bitmap with predefined rules.
	 */
	public final Bitmap decodeBitmap() {
		// A bitmap already set or decoded is reused, so later calls skip reading the file.
		if(this.bitmap != null) {
			
			return this.bitmap;
		} else if(this.imagePath == null) {
			return null;
		} else {
			final int MAX_SIZE = 400;
			
			String imagePath = this.imagePath;
			int width = 0, height = 0;
			int sampleSize = 1;
			
			/* Read the dimensions of the image. */
			BitmapFactory.Options options	= new BitmapFactory.Options();
			// This first pass fills only outWidth and outHeight without allocating pixels.
			options.inJustDecodeBounds		= true;
			BitmapFactory.decodeFile(imagePath, options);
			
			width	= options.outWidth;
			height	= options.outHeight;
			/* Calculate the size of a sampled image. */
			if(width > MAX_SIZE || height > MAX_SIZE) {
				// A ratio stays 0 for a side within 400, so only the oversized side can win.
				float widthRatio = 0, heightRatio = 0;
				
				if(width > MAX_SIZE)	widthRatio	= width	 / (float)MAX_SIZE;
				if(height > MAX_SIZE)	heightRatio	= height / (float)MAX_SIZE;
					
				// The truncated larger ratio becomes the sample size; 1200x900 gives ratios 3.0
				// and 2.25, so sampleSize is 3.
				if(widthRatio >= heightRatio) {
					sampleSize	= (int)widthRatio;
				} else {
					sampleSize	= (int)heightRatio;
				}
			}
			
			/* Decode the reduced-size image. */
			options.inJustDecodeBounds	= false;
			options.inSampleSize		= sampleSize;
			options.inDither			= false;
			options.inPreferredConfig	= Bitmap.Config.ARGB_8888;
			options.inPurgeable			= true;
			
			// A failed decode leaves bitmap null, so the next call tries the file again.
			this.bitmap	= BitmapFactory.decodeFile(imagePath, options);
			
			return this.bitmap;
		}
	}
}
