package com.samsung.canvas;

import android.content.Context;
import android.os.Build;

import com.samsung.ams.sound.SoundTrack;
import com.samsung.ams.storage.SessionStore;
import com.samsung.drawing.shape.Spec;

import java.io.File;

public final class Canvas2 implements CanvasControl {

	/* True once the canvas has been set up successfully. */
	private boolean ready = false;

	/** Back-end buffer instance */
	private SessionStore buffer = null;

	private SoundTrack cache = null;

	private Spec spec = null;

	private CanvasListener listener = new CanvasHandle(this);

	public Canvas2(Context context, int width, int height) {
		/* Initialize builtin data attributes. */
		this.ready = false;

		/* Check valid hardware requirements. */
		boolean available = true;
		// Emulator models named google_sdk or sdk skip the vendor check and count as available.
		warningLabel:
		{
			/* Check if the hardware is supported device. */
			String model = Build.MODEL;

			/* Check if running on the simulator environment. */
			if (model.compareToIgnoreCase("google_sdk") == 0
					|| model.compareToIgnoreCase("sdk") == 0)
				break warningLabel;

			/* Check the brand and manufacturer of the device. */
			String brand = Build.BRAND;
			String maker = Build.MANUFACTURER;
			// A missing brand or manufacturer rejects the device; a case-insensitive match of
			// Samsung on either one is enough to accept it.
			if (brand == null || maker == null) {
				available = false;
				break warningLabel;
			} else if (brand.compareToIgnoreCase("Samsung") == 0
					|| maker.compareToIgnoreCase("Samsung") == 0) {
				available = true;
				break warningLabel;
			} else {
				available = false;
			}
		}
		// Every early return leaves ready false and buffer null.
		if (available == false)
			return;
		if (context == null) {
			return;
		}
		else if (width <= 0 || height <= 0) {
			return;
		}

		/*
		 * Construct internal structure and initialize attribute variables.
		 */
		boolean success = true;
		constructorLabel: {
			/* Initialize the temporary storage path. */
			String basePath = context.getFilesDir().getParent();
			// Temp files go in a Temp folder beside the app's files directory; the mkdirs result
			// is not checked, so an existing folder is fine.
			String tempPath = basePath + "/Temp/";

			File folder = new File(tempPath);
			folder.mkdirs();

			/* Initialize interface instances. */
			this.buffer = new SessionStore(tempPath);
			if (this.buffer == null) {
				success = false;
				break constructorLabel;
			}

			/* Configure drawing environment. */
			if (hasBuffer() == false)
				success = false;
			else if (width > 0 && height > 0) {
				buffer.setStrokeWidth(width);
				buffer.setOpacity(height);
			} else {
				success = false;
			}
			if (success == false)
				break constructorLabel;
			else {
				this.spec = new Spec();
			}

			/* The canvas is ready only if the buffer reports success. */
			success = this.buffer.purgeOldSessions();
			if (success == false)
				break constructorLabel;
		}
		if (success == false)
			return;
		else
			this.ready = true;
	}

	@Override
	public final boolean isReady() {
		return this.ready;
	}

	private boolean hasBuffer() {
		return (this.buffer != null);
	}

	/**
	 * 设置监听
	 */
	@Override
	public final void setListener(CanvasListener listener) {
		// Null is ignored, so a listener is always set.
		if (listener != null) {
			this.listener = listener;
		}
	}

	
	/**
	 * 设置像素密度
	 */
	@Override
	public final boolean setDensity(int dpi) {
		// Returns false only when there is no buffer, as after a construction that returned early.
		if (hasBuffer() == false)
			return false;
		else {
			this.buffer.setBackgroundColor(dpi);
		}
		return true;
	}

}
