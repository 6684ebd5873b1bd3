/*
 * Replays a list of shapes step by step: each step() call feeds one batch to the listeners, either
 * stroke points of a PathShape or plain counter steps for other shapes, and tells the effect
 * listener when a shape starts and ends. run() performs one step while state is 3 and reposts
 * itself after frameDelay on handler, if one is set, as long as steps succeed; AnimationHandler
 * can also drive step() through messages. objectIndex, pointIndex and remainder carry the position
 * from one call to the next, and doneCount against totalCount yields progress in percent. When
 * step returns false, run sets state to 1, marks progress as complete and rewinds to the first
 * shape.
 */
package com.samsung.spen.animation;

import android.graphics.PointF;
import android.os.Handler;

import com.samsung.drawing.shape.ImageShape;
import com.samsung.drawing.shape.PathShape;
import com.samsung.drawing.shape.PaintStyle;
import com.samsung.drawing.shape.Shape;
import com.samsung.drawing.shape.TextShape;
import com.samsung.spen.event.StrokeListener;
import com.samsung.spen.pentool.PenInputListener;
import com.samsung.spen.vibration.VibrationControl;
import com.samsung.spensdk.listeners.SpenDrawListener;

import java.util.LinkedList;

public final class StrokeAnimator implements AnimatorListeners, Runnable {

	private Handler handler = null;
	private int frameDelay = 0;
	private long startTime = 0;
	private long nextTime = 0;
	/**
	 * Points fed per step; it is forced to 40 for a non-path shape, or to the full point count of
	 * a path, when the drawer's line cap is 3.
	 */
	private int frameSize = 1;
	/**
	 * The unused part of the previous batch; it is added once to the next batch's limit and then
	 * cleared.
	 */
	private int remainder = 0;
	private int objectIndex = 0;
	private int progress = 0;
	private LinkedList objects = null;
	/**
	 * Position inside the current shape: an index into a path's points, or a counter from 0 to 39
	 * for any other shape.
	 */
	private int pointIndex = 0;
	private int totalCount = 0;
	/**
	 * Rises by one for every point or counter step that is fed out.
	 */
	private int doneCount = 0;
	private PaintStyle drawer = null;
	private int objectCount = 0;
	/**
	 * Added to nextTime after each onStroke call, so successive points carry timestamps 10 apart
	 * by default.
	 */
	private long pointInterval = 10;
	/**
	 * Added to every point's coordinates; when both offsets are zero, step takes a loop that skips
	 * the addition.
	 */
	private int offsetX = 0;
	private int offsetY = 0;
	/**
	 * Only 0 counts as inactive; run plays only in state 3 and sets the state to 1 when playback
	 * ends.
	 */
	private int state = 0;
	/**
	 * Package-private so AnimationHandler can read and update these three fields.
	 */
	boolean completed = false;
	int taskNum = 0;
	int maxTaskNum = 0;
	private Handler messageHandler = new AnimationHandler(this);
	/**
	 * All four listeners start as no-op defaults, so step can call them before any setter has been
	 * used.
	 */
	private SpenDrawListener callback = new NoOpCallback(this);
	private StrokeListener pointListener = new NoOpPointListener(this);
	private PenInputListener stepListener = new NoOpStepListener(this);
	private VibrationControl eventListener = new NoOpStrokeListener(this);

	public StrokeAnimator() {
		this.drawer = new PaintStyle();
	}

	private boolean isActive() {
		return this.state != 0;
	}

	/**
	 * Stores progress as a truncated percentage: doneCount 7 of totalCount 40 gives 700 / 40 =
	 * 17.5, stored as 17. A totalCount of zero makes the float division give infinity or NaN,
	 * which the int cast turns into Integer.MAX_VALUE or 0.
	 */
	private void updateProgress(boolean complete) {
		int current = (int) ((float) (this.doneCount * 100) / this.totalCount);
		
		if (complete) {
			this.progress = current;
		} else {
			if (current != this.progress)
				this.progress = current;
		}
	}

	// Feeds the next batch of steps to the listeners; returns false once the
	// last object has been played or an error occurred.
	final boolean step() {
		// Stays true unless a position is out of range or an input is null; path batches that end
		// normally fall through and return it.
		boolean increase = true;
		
		// This range check also ends playback with false when objectCount is 0.
		if ((this.objectIndex < 0) || (this.objectIndex >= this.objectCount)) {
			increase = false;
		} else {
			if (this.objects == null) {
				increase = false;
			} else {
				Shape shape = (Shape) this.objects.get(this.objectIndex);

				// Shapes other than paths have no points here and are played as 40 counter steps
				// each.
				if (!(shape instanceof PathShape)) {
					// With frameSize 40 and no remainder, max reaches 40 from pointIndex 0, so the
					// whole shape is played in a single step.
					if (this.drawer.getLineCap() == 3)
						this.frameSize = 40;

					// max is the index where this batch stops; leftover from an earlier short
					// batch is added to it once.
					int max = this.frameSize + this.pointIndex
							+ this.remainder;
					this.remainder = 0;
					// Effects for a non-path shape start only on its first counter step, in state
					// 3, with the drawer enabled.
					if ((this.pointIndex == 0)
							&& (this.state == 3)
							&& (this.drawer.isEnabled())) {
						
						if ((shape instanceof TextShape)) {
							this.eventListener.startLevelEffect(this.drawer.getScale());
						} else {
							if ((shape instanceof ImageShape))
								this.eventListener.stopLevelEffect(this.drawer.getScale());
						}
					}
					int total = 40;
					int index;
					for (index = this.pointIndex; index < total; index++) {
						// onObject is sent once per shape, just before its first counter step.
						if (this.pointIndex == 0) {
							int obj = this.objectIndex;
							int size = this.objectCount;
							if (size != 0) {
								if ((obj >= 0) && (obj < size) && (this.objects != null) && (this.pointListener != null)) {
									this.pointListener.onObject((Shape) this.objects.get(obj));
								}
							}
						}
						
						this.doneCount += 1;

						// The last counter step closes the shape's effect and moves on, and step
						// returns false once every shape has been played.
						if (this.pointIndex == total - 1) {
							if ((shape instanceof TextShape)) {
								this.eventListener.startDefaultEffect();
							} else if ((shape instanceof ImageShape)) {
								this.eventListener.stopDefaultEffect();
							}

							this.objectIndex += 1;
							this.pointIndex = 0;
							
							if (this.objectIndex >= this.objectCount) {
								this.objectIndex = 0;
								this.pointIndex = 0;
								return false;
							}
						} else {
							this.pointIndex += 1;
						}
						// The batch stops when it reaches max; otherwise the loop ends at the end
						// of the shape.
						if (index + 1 == max)
							break;
					}
					// Example: frameSize 10, pointIndex 35 and remainder 0 give max 45; indexes 35
					// to 39 run, the loop exits with index 40, and remainder becomes 45 - 41 = 4,
					// so the next shape's first batch has max 14.
					if (index + 1 < max)
						this.remainder = (max - (index + 1));
					return true;
				}

				PathShape obj = (PathShape) shape;
				// Setup runs only at a path's first point. If handleTouch returns false,
				// pointIndex stays 0, so the next call retries the same path.
				if (this.pointIndex == 0) {
					if ((this.state == 3) && (this.drawer.isEnabled())) {
						this.eventListener.stopEffect(obj.getType(), this.drawer.getScale());
						this.eventListener.startEffect(obj.getType(), this.drawer.getScale());
					}
					
					// The path's size is passed to handleTouch as its width argument.
					float length = obj.getSize();
					
					if (this.pointListener == null) {
						return false;
					}

					boolean flow;
					// An enabled step listener is given type 4 in place of the path's own type.
					if (this.stepListener.isEnabled())
						flow = this.stepListener.handleTouch(4, length,	obj.getColor());
					else {
						flow = this.stepListener.handleTouch(obj.getType(), length, obj.getColor());
					}
					
					if (!flow) {
						return false;
					}
				}
				int total = obj.getPointCount();
				
				// A path with no points fails this check, so playback ends with false and the
				// position does not move.
				if ((this.pointIndex < 0) || (this.pointIndex >= total)) {
					increase = false;
				} else {
					if (this.drawer == null) {
						increase = false;
					}
					else {
						if (this.drawer.getLineCap() == 3) {
							// With line cap 3, the whole path is fed in one step.
							this.frameSize = total;
						}
						
						int max = this.frameSize + this.pointIndex + this.remainder;
						this.remainder = 0;
						
						if ((this.offsetX == 0) && (this.offsetY == 0)) {
							float[] pressure = obj.getPressures();
							PointF[] points = obj.getPoints();
							
							// The loop reads both arrays up to index total - 1, so each must hold
							// at least getPointCount() entries.
							if ((pressure == null) || (points == null)) {
								return false;
							}
							
							int index;
							for (index = this.pointIndex; index < total; index++) {
								PointF point = points[index];
								float pres = pressure[index];
								float x = point.x;
								float y = point.y;
								int res = obj.getResolution();
								// Event 0 goes to the first point, 2 to the middle points and 1 to
								// the last. A one-point path gets both 0 and 1 for the same point.
								// With nextTime T, a three-point stroke is stamped T, T+10 and
								// T+20.
								if (index == 0) {
									this.pointListener.onStroke(0, x, y, pres,
												res, this.startTime, this.nextTime);
									this.nextTime += this.pointInterval;
								}
								else if (index < total - 1) {
									this.pointListener.onStroke(2, x, y, pres,
											res, this.startTime, this.nextTime);
									this.nextTime += this.pointInterval;
								}
								
								// After its final point, the path's effect is ended, and the
								// secondary effect is also stopped when the drawer is enabled.
								if (index == total - 1) {
									this.pointListener.onStroke(1, x, y, pres,
											res, this.startTime, this.nextTime);
									this.nextTime += this.pointInterval;
									
									this.eventListener.endEffect(obj.getType());
									if (this.drawer.isEnabled()) {
										this.eventListener.stopSecondaryEffect(obj.getType(), this.drawer.getScale());
									}
								}
								this.doneCount += 1;
								if (index == total - 1) {
									// Finishing a path moves to the next shape; after the last
									// shape, the position wraps to 0 and false is returned.
									this.objectIndex += 1;
									this.pointIndex = 0;
									if (this.objectIndex >= this.objectCount) {
										this.objectIndex = 0;
										this.pointIndex = 0;
										return false;
									}
								} else {
									this.pointIndex += 1;
								}
								if (index + 1 == max) {
									break;
								}
							}
							
							// The remainder carries over just as in the non-path branch above.
							if (index + 1 < max)
								this.remainder = (max - (index + 1));
						}
						else {
							// This loop matches the one above, except that each coordinate is
							// shifted: the point (5, 7) with offsets (100, 0) is sent as (105.0,
							// 7.0).
							float[] pressure = obj.getPressures();
							PointF[] points = obj.getPoints();
							
							if ((pressure == null) || (points == null)) {
								return false;
							}
							
							int index;
							for (index = this.pointIndex; index < total; index++) {
								PointF point = points[index];
								float pres = pressure[index];
								
								float x = point.x;
								float y = point.y;
								
								int res = obj.getResolution();
								if (index == 0) {
									this.pointListener.onStroke(0, this.offsetX + x, this.offsetY
													+ y, pres, res, this.startTime, this.nextTime);
									this.nextTime += this.pointInterval;
								}
								else if (index < total - 1) {
									this.pointListener.onStroke(2, this.offsetX + x, this.offsetY
													+ y, pres, res, this.startTime, this.nextTime);
									this.nextTime += this.pointInterval;
								}
								
								if (index == total - 1) {
									this.pointListener.onStroke(1, this.offsetX + x, this.offsetY
													+ y, pres, res, this.startTime, this.nextTime);
									this.nextTime += this.pointInterval;
									
									this.eventListener.endEffect(obj.getType());
									if (this.drawer.isEnabled()) {
										this.eventListener.stopSecondaryEffect(obj.getType(), this.drawer.getScale());
									}
								}
								this.doneCount += 1;
								
								if (index == total - 1) {
									this.objectIndex += 1;
									this.pointIndex = 0;
									if (this.objectIndex >= this.objectCount) {
										this.objectIndex = 0;
										this.pointIndex = 0;
										return false;
									}
								} else {
									this.pointIndex += 1;
								}
								if (index + 1 == max) {
									break;
								}
							}
							if (index + 1 < max)
								this.remainder = (max - (index + 1));
						}
					}
				}
			}
		}
		return increase;
	}

	@Override
	public final void run() {
		// Nothing happens unless the state is exactly 3.
		if (isActive()) {
			if (this.state == 3) {
				boolean proceeding = true;
				boolean running = step();
				if (!running) {
					proceeding = false;
				} else {
					updateProgress(false);
					proceeding = true;
				}
				
				if (proceeding) {
					// Without a handler, the replay stops after this single step, although the
					// state stays 3.
					if (this.handler != null)
						this.handler.postDelayed(this, this.frameDelay);
				}
				else if ((isActive()) && (this.drawer != null)) {
					// Setting doneCount to totalCount makes progress read 100 when totalCount is
					// positive, even if points were skipped; the position is then rewound for the
					// next replay.
					this.state = 1;
					this.doneCount = this.totalCount;
					updateProgress(true);
					this.objectIndex = 0;
					this.pointIndex = 0;
				}
			}
		}
	}

	@Override
	public final void setCallback(SpenDrawListener listener) {
		this.callback = listener;
	}

	@Override
	public final void setPointListener(StrokeListener listener) {
		// A null listener is tolerated: path shapes end the step with false, and non-path shapes
		// skip onObject.
		this.pointListener = listener;
	}

	@Override
	public final void setStepListener(PenInputListener listener) {
		this.stepListener = listener;
	}

	@Override
	public final void setEventListener(VibrationControl listener) {
		this.eventListener = listener;
	}
}
