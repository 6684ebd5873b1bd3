/*
 * Runs the main drawing screen around the static FluidSimulation shared with Start and
 * ProgressTask, with entroView rendering particles and ballView picking their colour. Values from
 * the slider panel (paramItems) and the preset panel (presets) are turned into entroView fields
 * and persisted through entroView.savePrefs. onResume starts the redraw timer and spawner thread
 * and rebuilds the grid's pixels, and onPause stops the view and cancels both idle messages. The
 * ball's mode (0 after fade-out, 2 after fade-in), the panel visibilities and the dm flag survive
 * recreation through onSaveInstanceState and onCreate.
 */
package the.nebula;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.AdView;
import com.google.ads.aw;
import com.google.ads.az;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;

public class Nebula extends Activity {
	/**
	 * These are static, so the slider items, preset list and selected index outlive a single
	 * activity instance; PresetAdapter reads presets and selectedPreset directly.
	 */
	static ArrayList paramItems, presets;
	public static FluidSimulation simulation = new FluidSimulation();
	static int selectedPreset = 0;
	/**
	 * Indexed by selectedPreset, so the order must match the list built in loadPresets, since one
	 * index picks both the image and the Preset.
	 */
	private static int[] presetImages = {
			R.drawable.preset_massive,
			R.drawable.preset_subtle,
			R.drawable.preset_core,
			R.drawable.preset_precise,
			R.drawable.preset_streaks,
			R.drawable.preset_clouds
	};
    // Ad stuff
    private static aw paramAdRequest = new aw();
    private static aw presetAdRequest = new aw();
	private static AdView paramAdView, presetAdView;
	// gui objects and interfaces
	EntroView entroView;
	ColorBallView ballView;
	private ListView paramList;
	private LinearLayout paramPanel;
	private FrameLayout paramButton;
	private static SwatchAdapter paramAdapter;
	private ListView presetList;
	private LinearLayout presetPanel;
	private PresetAdapter presetAdapter;
	private FrameLayout presetShow;
	// interaction with user
	ShortIdleHandler shortIdleHandler = new ShortIdleHandler(this);
	IdleHandler idleHandler = new IdleHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.entro);

		entroView = (EntroView) findViewById(R.id.entroView);
		entroView.attach(simulation);
		
		ballView = (ColorBallView)findViewById(R.id.cbView);
		ballView.loadColor();

		paramButton = (FrameLayout)findViewById(R.id.flParSelect);
		paramButton.setOnClickListener(
				new PrimaryClickListener(this));

		// ParticleSpawner reads ballView.red, green and blue through this reference for every new
		// particle, so the ball must be linked before touches arrive.
		entroView.ballView = ballView;
		ballView.setOnClickListener(
				new SecondaryClickListener(this));

		presetButton = (FrameLayout)findViewById(R.id.flPSSelect);
		presetButton.setOnClickListener(
				new TertiaryClickListener(this));
		
		// Clears under the same lock that ParticleSpawner holds while adding particles, so the
		// list is never changed from two threads at once.
		synchronized (entroView.lock) {
			entroView.particles.clear();
		}

		// get screen size
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Screen metrics go to the shared simulation before the panels and ads are built.
		simulation.rotate(displayMetrics);
		
		// params listview
		paramList = (ListView)findViewById(R.id.lvParList);
        paramList.setClickable(false);
		paramAdapter = new SwatchAdapter(this);
		paramList.setAdapter(paramAdapter);
		paramList.setVerticalFadingEdgeEnabled(false);
		paramList.setCacheColorHint(Color.TRANSPARENT);
		paramList.setDivider(null);
		paramList.setDividerHeight(0);
		
		presetList = (ListView)findViewById(R.id.lvPSList);
		presetList.setClickable(true);
		presetAdapter = new PresetAdapter(this);
		presetList.setAdapter(presetAdapter);
		presetList.setVerticalFadingEdgeEnabled(false);
		presetList.setCacheColorHint(Color.TRANSPARENT);
		presetList.setDivider(null);
		presetList.setDividerHeight(0);
		presetList.setOnItemClickListener(new ItemClickListener(this));
		
		paramPanel = (LinearLayout)findViewById(R.id.flParams);
		paramPanel.setOnTouchListener(new FirstTouchListener(this));

        // create the ad view
        paramAdView = new AdView(this, az.b, "YOUR_AD_UNIT_ID");

        // Add the paramAdView to it
        LinearLayout.LayoutParams paddingLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The ad view is appended as the last child of the parameter panel, after the list found
        // in the layout.
        paramPanel.addView(paramAdView, paddingLp);
        paramAdRequest.a("art");
        paramAdRequest.a("nebula");
        paramAdRequest.a("painting");
        paramAdRequest.a("create");
        paramAdRequest.a("univers");
        paramAdView.a(paramAdRequest);
        paramAdView.a(new FirstAdListener(this));

		presetPanel = (LinearLayout)findViewById(R.id.flPresets);
		presetPanel.setOnTouchListener(new SecondTouchListener(this));
        presetAdView = new AdView(this, az.b, "YOUR_AD_UNIT_ID");

        // Add the presetAdView to it
        LinearLayout.LayoutParams psLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        presetPanel.addView(presetAdView, psLp);
        presetAdRequest.a("art");
        presetAdRequest.a("nebula");
        presetAdRequest.a("painting");
        presetAdRequest.a("create");
        presetAdRequest.a("univers");
        presetAdView.a(presetAdRequest);
        presetAdView.a(new SecondAdListener(this));
        
		ballFrame = (FrameLayout)findViewById(R.id.flCB);
		ballFrame.setOnTouchListener(new ThirdTouchListener(this));
		
		// Restores the index last stored by selectPreset. It indexes presetImages directly, so a
		// stored value outside 0..5 would throw here.
		selectedPreset = PreferenceManager.getDefaultSharedPreferences(this).getInt("psSelected", 0);
		presetShow = (FrameLayout)findViewById(R.id.flPSShow);
		presetShow.setBackgroundResource(presetImages[selectedPreset]);
		
		// A bundle exists only after recreation, and the keys read here are the ones
		// onSaveInstanceState writes.
		if (savedInstanceState != null) {
			ballView.mode = savedInstanceState.getInt("cbmode");
			// Any saved mode other than 2 becomes 0, so the ball comes back either fully shown or
			// hidden, never half animated.
			if (ballView.mode != 2)
				ballView.mode = 0;
			ballFrame.setVisibility(ballView.mode == 2 ? View.VISIBLE : View.GONE);
			if (ballView.mode == 2) {
				// Draws the ball at full progress without running FadeInAnimation, then sets mode
				// 2 explicitly after the call.
				ballView.animateIn(this, 1f);
				ballView.mode = 2;
			}
			// A dm of true means blue was -1 when saved, so the black colour with all channels at
			// -1 is restored; toggleView and onPrepareOptionsMenu test that -1.
			if (savedInstanceState.getBoolean("dm")) {
				ballView.color = Color.BLACK;
				ballView.blue = -1;
				ballView.red = -1;
				ballView.green = -1;
			}
			// The stored ints are View visibility constants taken from getVisibility, so they can
			// be passed straight back.
			paramPanel.setVisibility(savedInstanceState.getInt("parmode"));
			presetPanel.setVisibility(savedInstanceState.getInt("psmode"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private FrameLayout ballFrame, presetButton;
	/**
	 * Mode 0 starts a 700 ms fade-in and mode 2 a 700 ms fade-out; any other mode value does
	 * nothing.
	 */
	final void toggleView() {
		if (ballView.mode == 0) {
			// A blue of -1 marks the black reset colour, so a colour is loaded before the ball is
			// shown again.
			if (ballView.blue == -1)
				ballView.loadColor();
			ballFrame.setVisibility(View.VISIBLE);
			FadeInAnimation anim = new FadeInAnimation(this);
	        anim.setDuration(700);
	        // The animation listens to itself, so its onAnimationEnd sets the final mode even if
	        // no frame reports progress exactly 1.
	        anim.setAnimationListener(anim);
	        ballView.startAnimation(anim);
		}
		else if (ballView.mode == 2) {
			// The frame is hidden immediately while the fade-out plays on ballView itself.
			ballFrame.setVisibility(View.GONE);
			FadeOutAnimation anim = new FadeOutAnimation(this);
	        anim.setDuration(700);
	        anim.setAnimationListener(anim);
	        ballView.startAnimation(anim);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing touchDown stops ParticleSpawner from emitting until a new touch sets it again.
		entroView.touchDown = false;
		entroView.ready = true;
        // A new Timer and spawner thread are made on each resume. RedrawTask runs every 20 ms
        // after a 20 ms delay, and onPause calls entroView.stop.
        entroView.timer = new Timer();
        entroView.timer.schedule(new RedrawTask(entroView), 20L, 20L);
        entroView.spawner = new ParticleSpawner(entroView);
        entroView.spawner.start();

		// Rebuilds the packed opaque pixel array from the grid's separate channel arrays, each
		// mapped through alphaFor. The index is row*width+column; for example, row 2, column 3
		// with width 100 gives 203.
		int finish = entroView.grid.height;
		int len = finish* entroView.grid.width;
		entroView.grid.pixels = new int[len];
		for (int i = 0; i < finish; i++)
		{
			int pos = i* entroView.grid.width;
			for (int j = 0; j < entroView.grid.width; j++)
			{
				int pos2 = pos+j;
				entroView.grid.pixels[pos2] = Color.argb(255,
						entroView.alphaFor(entroView.grid.red[pos2]),
						entroView.alphaFor(entroView.grid.green[pos2]),
						entroView.alphaFor(entroView.grid.blue[pos2]));
			}
		}

		// idle handler
		shortIdleHandler.restartTimer();
		idleHandler.restartTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		entroView.stop();
		// Both handlers use message id 0, so removing it cancels the pending idle message of each
		// while the activity is paused.
		shortIdleHandler.removeMessages(0);
		idleHandler.removeMessages(0);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt each time it is prepared, so the colour entry switches between dm_on
		// and dm_off depending on whether ballView.blue is -1.
		menu.clear();
		menu.add(R.string.clear).setOnMenuItemClickListener(
				new ClearMenuListener(this));
		if (ballView.blue != -1)
			menu.add(R.string.dm_on).setOnMenuItemClickListener(
					new ResetColorMenuListener(this));
		else
			menu.add(R.string.dm_off).setOnMenuItemClickListener(
					new ResetMenuListener(this));
		menu.add(R.string.save_image).setOnMenuItemClickListener(
				new SaveImageMenuListener(this));
		menu.add(R.string.site).setOnMenuItemClickListener(
				new SiteMenuListener(this));
		menu.add(R.string.base_image).setOnMenuItemClickListener(
				new PickImageMenuListener(this));
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 re-attaches the simulation to the view. Request 777 comes from
		// PickImageMenuListener and is handled only when the pick succeeded.
		if (requestCode == 0)
			entroView.attach(simulation);
		if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
			Resources r = getResources();
			CharSequence[] items = {
					r.getString(R.string.meth_flowing),
					r.getString(R.string.meth_fog),
					r.getString(R.string.meth_shine),
					};
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.meth_pick);
			// The three choices (flowing, fog, shine) go to IntentDialogListener together with the
			// picked image's Intent.
			builder.setItems(items, new IntentDialogListener(this, data));
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Resolves the picked content URI to a file path through MediaStore, decodes the file
	 * downsampled towards the simulation size, and passes the bitmap and method to
	 * simulation.loadBitmap. Any exception, such as a null cursor, a missing column or an
	 * undecodable file, only shows a toast.
	 */
	final void loadPicture(Intent data, int method) {
		Bitmap bmp = null;
		try {
			// fetch filename
			String[] columns = {MediaStore.Images.Media.DATA};
			Cursor cursor = getContentResolver().query(data.getData(), 
					columns, null, null, null);
			String filename;
			try {
				cursor.moveToFirst();
				filename = cursor.getString(cursor.getColumnIndex(columns[0]));
			} finally {
				// Closed in finally, so the cursor is released even when the path lookup throws.
				cursor.close();
			}
			
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// get dimensions
			opt.inJustDecodeBounds = true;
			opt.inScaled = false;
			BitmapFactory.decodeFile(filename, opt); // get dimensions
			opt.inJustDecodeBounds = false;

			float srcWidth = opt.outWidth; 
			float srcHeight = opt.outHeight;
			// Width is compared to simulation.height and height to simulation.width. inSampleSize
			// rounds the ratio up in most cases: a 2000-wide image with height 480 gives
			// (int)(4.17 + 0.9) = 5.
			if (srcWidth > simulation.height || srcHeight > simulation.width){
				opt.inSampleSize = Math.max((int)(srcWidth / simulation.height + 0.9f), (int)(srcHeight / simulation.width + 0.9f));
			}
			bmp = BitmapFactory.decodeFile(filename, opt);
			simulation.loadBitmap(bmp, method);
			
		} catch (Exception e) {
			Toast.makeText(this, "Can't load pic. Error.", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the topmost layer in a fixed order: the parameter panel (applying its
		// sliders), then the colour ball, then the preset panel, and otherwise asks to exit. Back
		// is always consumed.
		boolean res = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (paramPanel.getVisibility() != View.GONE) {
				// paramItems stays null until loadParams first runs; in that case the panel just
				// closes without changing any settings.
				if (paramItems != null) {
					// These invert the mappings in loadParams. A slider range of 0..100 gives
					// maxAge 50..250, damping 0.3..0.99, noise 0..40, fuzz 0..2, velocity 0..200,
					// spawn 10..310 and intensity 0.5..about 3.83. For example, a lifetime of 25
					// gives 25*2+50 = 100.
					entroView.maxAge = ((ParamItem) paramItems.get (0)).value * 2 + 50;
					entroView.damping = ((ParamItem) paramItems.get (1)).value / 100.0f * 0.69f + 0.3f;
					float s = ((ParamItem) paramItems.get (2)).value / 10.0f * 4.0f;
					entroView.noise = s;
					s = ((ParamItem) paramItems.get (3)).value / 10.0f * 0.2f;
					entroView.fuzz = s;
					entroView.velocity = ((ParamItem) paramItems.get (4)).value *2f;
					s = 10f + ((ParamItem) paramItems.get (5)).value *3f;
					entroView.spawn = (int)s;
					entroView.intensity = ((ParamItem) paramItems.get (6)).value / 30.0f + 0.5f;
					entroView.savePrefs();
				}
				paramPanel.setVisibility(View.GONE);
			} else if (ballView.mode != 0)
				toggleView();
			else if (presetPanel.getVisibility() != View.GONE) {
				presetPanel.setVisibility(View.GONE);
			} else {
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				b.setMessage(R.string.is_exit).setPositiveButton(
						R.string.yes, new ExitDialogListener(this))
						.setNegativeButton(R.string.no, null)
						.setCancelable(true);
				AlertDialog alert = b.create();
				alert.show();
			}
			res = true;
			break;
		default:
			res = super.onKeyDown(keyCode, event);
			break;
		}
		return res;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The keys must match the ones onCreate reads back when the activity is recreated.
		outState.putInt("cbmode", ballView.mode);
		outState.putInt("parmode", paramPanel.getVisibility());
		outState.putInt("psmode", presetPanel.getVisibility());
		// dm records only whether blue is -1; onCreate uses it to bring back the black reset
		// colour.
		outState.putBoolean("dm", ballView.blue == -1f);
	}

	final void saveImage() {
		// The name is "nebula" plus whole seconds since the epoch, so two saves within the same
		// second produce the same file name.
		String imgName = "nebula" + System.currentTimeMillis() / 1000 + ".png";

		// The bitmap width is simulation.height and its height is simulation.width, the same
		// pairing loadPicture uses when sizing images.
		Bitmap bmp = Bitmap.createBitmap(simulation.pixels, simulation.height,
				simulation.width, Bitmap.Config.ARGB_8888);
		try {
			File base = Environment.getExternalStorageDirectory();
			File dir = new File(base, "DCIM");
			// Creates DCIM under external storage if it is missing; an existing folder is left as
			// it is.
			dir.mkdirs();
			File file = new File(dir, imgName);
			OutputStream out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Toast.makeText(this,
					file.toString() + " saved", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this,
					"Something wrong", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		// The bitmap is recycled whether or not the write succeeded, since it is not used after
		// this method.
		bmp.recycle();
	}

	final void loadParams() {
		// Builds the seven sliders from entroView's current values using the inverse of the
		// back-key formulas, and ParamItem clamps each to 0..100. The (int) casts truncate, so
		// damping 0.645 gives (0.345/0.69)*100, about 50, and a round trip can lose a step.
		paramItems = new ArrayList ();
		Resources resources = getResources();
		paramItems.add (new ParamItem (resources.getString(R.string.lifetime), (entroView.maxAge - 50) / 2));
		paramItems.add(new ParamItem(resources.getString(R.string.mass),
				(int) ((entroView.damping - 0.3f) / 0.69f * 100f)));
		paramItems.add (new ParamItem (resources.getString(R.string.interference), (int)(entroView.noise / 4.0f * 10.0f)));
		paramItems.add (new ParamItem (resources.getString(R.string.turbulence), (int)(entroView.fuzz / 0.2f *10.0f)));
		paramItems.add (new ParamItem (resources.getString(R.string.spread), (int)(entroView.velocity / 2.0f)));
		paramItems.add (new ParamItem (resources.getString(R.string.amount), (int)((entroView.spawn - 10) / 3.0f)));
		paramItems.add(new ParamItem(resources.getString(R.string.power),
				(int) ((entroView.intensity - 0.5f) * 30f)));
		// The panel is shown before the adapter refreshes, so the list draws the newly built
		// items.
		paramPanel.setVisibility(View.VISIBLE);
		paramAdapter.notifyDataSetChanged();
	}

	final void loadPresets() {
		// Rebuilt each time the preset panel opens. The order here must match presetImages,
		// because selectedPreset indexes both.
		presets = new ArrayList ();
		Resources resources = getResources();
		presets.add(new Preset(resources
				.getString(R.string.massive),
				R.drawable.preset_massive, 100, 0.8f, 1, 1,
				10, 50, 3));
		presets.add(new Preset(resources
				.getString(R.string.subtle),
				R.drawable.preset_subtle, 70, 0.8f, 1, 1,
				10, 100, 0.5f));
		presets.add(new Preset(resources
				.getString(R.string.core),
				R.drawable.preset_core, 50, 0.6f, 0.5f,
				1, 4, 100, 5));
		presets.add(new Preset(resources.getString(R.string.precise),
				R.drawable.preset_precise, 70, 0.3f,
				2, 2, 15, 30, 0.75f));
		presets.add(new Preset(resources.getString(R.string.streaks),
				R.drawable.preset_streaks, 100, 0.8f,
				0.5f, 5, 10, 30, 30));
		presets
				.add(new Preset(resources.getString(R.string.clouds),
						R.drawable.preset_clouds, 62.0f,
						0.6726f, 10, 0.099999994f,
						43.0f, 127.0f, 1.53333f));

		presetPanel.setVisibility(View.VISIBLE);
		presetAdapter.notifyDataSetChanged();
	}

	final void selectPreset(int i) {
		// The index is stored under psSelected first, which onCreate reads to restore the preview
		// image.
		selectedPreset = i;
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = p.edit();
		editor.putInt("psSelected", selectedPreset);
		editor.commit();
		
		presetShow.setBackgroundResource(presetImages[selectedPreset]);
		presetPanel.setVisibility(View.GONE);
		Preset preset = (Preset) presets.get(i);
		// Unlike the slider path, preset values are applied almost directly: lifetime and amount
		// are truncated to int, mass and power are used as they are, interference is multiplied by
		// 4, turbulence by 0.2 and spread by 2. For example, a turbulence of 1 gives a fuzz of
		// 0.2.
		entroView.maxAge = (int) (preset.lifetime );
		entroView.damping = preset.mass;
		entroView.noise = preset.interference *4f;
		entroView.fuzz = preset.turbulence * 0.2f;
		entroView.velocity = preset.spread *2f;
		entroView.intensity = preset.power;
		entroView.spawn = (int) preset.amount;
		entroView.savePrefs();
	}
	
}
