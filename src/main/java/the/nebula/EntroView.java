/*
 * Draws a pixel buffer owned by an attached FluidSimulation and advances particles that add color
 * to the simulation's red, green and blue accumulators. step turns the accumulated amounts into
 * pixel channel values through a cached exponential curve. attach must run first, because onDraw,
 * step and stop use grid without a null check; it also loads the particle parameters that
 * savePrefs writes back under the same keys. onTouchEvent only records touch position, down state
 * and pen pressure into fields, and step reads the pressure. The particles list is replaced inside
 * a block synchronized on lock.
 */
package the.nebula;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.spen.motion.MotionEventFactory;
import com.samsung.spen.motion.MotionEventInfo;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Timer;

public class EntroView extends View {
    FluidSimulation grid;
    ParticleSpawner spawner;
    /**
     * A negative rate makes 2^(decayRate*flow) fall from 1 toward 0, so the channel value rises
     * toward 255 as flow grows.
     */
    private float decayRate = -0.005f;
    private float pressure = 1.0f;
    /**
     * Channel values are cached per integer flow bucket, with 0 meaning not yet computed, so
     * buckets whose value truncates to 0 are computed again on every call.
     */
    private int[] alphaLookup = new int[5000];
    private Matrix transform = new Matrix();

    public EntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void attach(FluidSimulation fs) {
        grid = fs;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        maxAge = prefs.getInt("PmaxAge", 70);
        damping = prefs.getFloat("Pdamping", 0.8f);
        noise = prefs.getFloat("Pnoise", 4.0f);
        fuzz = prefs.getFloat("Pfuzz", 0.2f);
        velocity = prefs.getFloat("Pvelocity", 20.0f);
        intensity = prefs.getFloat("Pintens", 1.0f);
        spawn = prefs.getInt("Pspawn", 100);
        // The cache is cleared on each attach.
        Arrays.fill(alphaLookup, 0);
    }

    /**
     * Brightness of a flow value
     */
    final int alphaFor(float flow) {
        int index = (int) flow;
        // Flow below 1 gives 0, and flow of 5000 or more gives 255.
        if (index <= 0) return 0; else if(index >= alphaLookup.length) {
            return 255;
        }
        
        int part = alphaLookup[index];
        if(part == 0){
            // The first flow seen in a bucket fixes its cached value, e.g. flow 100 gives (1 -
            // 0.7071) * 255 → 74, and flow 200 gives 127.
            part = (int)((1-Math.pow(2, decayRate * flow))*255);
            alphaLookup[index] = part;
        }

        return part;
    }

    /**
     * Generate a number between initial * -1/2 and initial * 1/2
     */
    private static float jitter(float initial) {
        return (float) ((Math.random() - 0.5) * initial);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (grid.pixels == null || grid.pixels.length == 0) return;

        // grid.height serves as both stride and row length and grid.width as the row count, the
        // same layout step indexes with posY * grid.height + posX.
        canvas.drawBitmap(grid.pixels,
                0, grid.height, 0, 0, grid.height, grid.width, false, null);
    }

    int maxAge;
    float damping;
    float noise;
    float fuzz;
    float velocity;
    int spawn;
    float intensity;
    ColorBallView ballView;
    Timer timer;
    LinkedList particles = new LinkedList();
    boolean ready = false;
    boolean touchDown = false;
    int touchX = 0;
    int touchY = 0;
    Boolean lock = true;

    /**
     * Handle touches
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Eraser input from the pen library scales pressure by 5; any other input, or an Exception
        // from the wrapper, resets it to 1.
        try {
            MotionEventInfo mei = MotionEventFactory.wrap(event);
            if (mei.isEraser()) {
                pressure = mei.getPressure() * 5.0f;
            } else {
                pressure = 1.0f;
            }
        } catch (Exception e) {
            pressure = 1.0f;
        }

        touchX = (int) event.getX();
        touchY = (int) event.getY();

        // Only DOWN and UP change touchDown; other actions just update the coordinates.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                break;
            case MotionEvent.ACTION_UP:
                touchDown = false;
                break;
        }

        // Returning true keeps this view receiving the rest of each gesture.
        return true;
    }

    /**
     * Cancel the timer and drawing task and release the pixels
     */
    public final void stop() {
        if (timer != null) timer.cancel();
        timer = null;
        if (spawner != null) spawner.stopped = true;
        spawner = null;
        // Nulling the pixels makes onDraw return early.
        grid.pixels = null;
    }

    /**
     * Calculate the next frame.
     */
    final boolean step() {
        synchronized (lock) {
            // A false result means there were no particles and nothing changed.
            if (particles.size() == 0) return false;

            // In each of the 5 cycles a particle moves 10 substeps of 0.1 its velocity, i.e. its
            // whole velocity, adding color at every cell it lands on; velX 20, for example, moves
            // 2 px per substep.
            int cycleSteps = 5;
            float subcycles = 10;

            for (int i = 0; i < cycleSteps; i++) {
                LinkedList newParticles = new LinkedList();

                for (Particle p: (LinkedList<Particle>)particles) {
                    // The new velocity is the damped old one, plus the field sample scaled by
                    // noise, plus jitter within ±fuzz/2.
                    p.velX = p.velX * damping + grid.sampleX(p.posX, p.posY) * noise + jitter(fuzz);
                    p.velY = p.velY * damping + grid.sampleY(p.posX, p.posY) * noise + jitter(fuzz);
                    p.age++;

                    float velX = 0.1f * p.velX;
                    float velY = 0.1f * p.velY;

                    for (int j = 0; j < subcycles; j++) {
                        p.posX += velX;
                        p.posY += velY;

                        // Leaving the grid ends only this cycle's substeps; the particle is kept
                        // until its age check.
                        if(p.posX < 0 || p.posX >= grid.height || p.posY < 0 || p.posY >= grid.width) break;

                        int offset = (int) p.posY * grid.height + (int) p.posX;
                        grid.red[offset] += p.red * intensity * pressure;
                        grid.green[offset] += p.green * intensity * pressure;
                        grid.blue[offset] += p.blue * intensity * pressure;

                        // A negative red marks a subtracting particle; channels are
                        // floored at 0 so the alpha table stays valid.
                        if (p.red < 0) { //Subtractive
                            if (grid.red[offset] < 0) grid.red[offset] = 0;
                            if (grid.green[offset] < 0) grid.green[offset] = 0;
                            if (grid.blue[offset] < 0) grid.blue[offset] = 0;
                        }

                        // Each channel is mapped separately, and the pixel is always opaque.
                        int r = alphaFor(grid.red[offset]);
                        int g = alphaFor(grid.green[offset]);
                        int b = alphaFor(grid.blue[offset]);

                        grid.pixels[offset] = Color.argb(255, r, g, b);
                    }

                    // Age rises once per cycle, five times per step call, and a particle is
                    // dropped once its age reaches maxAge.
                    if (p.age < maxAge) newParticles.add(p);
                }

                particles = newParticles;
            }

            return true;
        }
    }

    /**
     * Save all spawn preferences
     */
    final void savePrefs() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        editor.putInt("PmaxAge", maxAge);
        editor.putFloat("Pdamping", damping);
        editor.putFloat("Pnoise", noise);
        editor.putFloat("Pfuzz", fuzz);
        editor.putFloat("Pvelocity", velocity);
        editor.putFloat("Pintens", intensity);
        editor.putInt("Pspawn", spawn);
        editor.commit();
    }
}
