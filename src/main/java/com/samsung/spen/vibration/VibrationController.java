/*
 * Plays or stops sound effects through per-id SoundEffectPlayer slots. Ids 0, 1, 2 and 6 each have
 * a Primary, an Active and a Secondary slot. Id 4 has only an Active slot. A separate pair of
 * level players handles the level and default effects. Every slot starts null, and each method
 * checks its slot before use, so an empty slot or an unknown id is a silent no-op. Every method
 * returns true whatever happened, so the result never tells the caller whether a sound played.
 */
package com.samsung.spen.vibration;

import android.content.Context;

import com.samsung.ams.sound.MediaPlayerWrapper;
import com.samsung.ams.sound.SoundEffectPlayer;

public final class VibrationController implements VibrationControl
{
  private Context context = null;
  private MediaPlayerWrapper player = null;

  /**
   * Primary slots are used by stopEffect, Active slots by startEffect and endEffect, and Secondary
   * slots by stopSecondaryEffect.
   */
  private SoundEffectPlayer effect0Primary = null;
  private SoundEffectPlayer effect1Primary = null;
  private SoundEffectPlayer effect2Primary = null;
  private SoundEffectPlayer effect6Primary = null;

  private SoundEffectPlayer effect0Active = null;
  private SoundEffectPlayer effect1Active = null;
  private SoundEffectPlayer effect2Active = null;
  private SoundEffectPlayer effect6Active = null;

  private SoundEffectPlayer effect0Secondary = null;
  private SoundEffectPlayer effect1Secondary = null;
  private SoundEffectPlayer effect2Secondary = null;
  private SoundEffectPlayer effect6Secondary = null;

  private SoundEffectPlayer effect4Active = null;

  private SoundEffectPlayer levelStartEffect = null;
  private SoundEffectPlayer levelEndEffect = null;
  private SoundEffectPlayer extraEffect = null;

  public VibrationController(Context context)
  {
    this.context = context;
  }

  @Override
  public final boolean stopEffect(int effect, float force) {
    // The stop methods call play with false and startEffect calls play with true, passing the
    // caller's force unchanged. Id 4 has no Primary or Secondary slot, so only endEffect can
    // silence it.
    switch (effect) {
    case 0:
      if (this.effect0Primary != null)
        this.effect0Primary.play(false, force);
      break;
    case 1:
      if (this.effect1Primary != null)
        this.effect1Primary.play(false, force);
      break;
    case 2:
      if (this.effect2Primary != null)
        this.effect2Primary.play(false, force);
      break;
    case 4:
      break;
    case 6:
      if (this.effect6Primary != null)
        this.effect6Primary.play(false, force);
      break;
    default:
      break;
    }

    return true;
  }

  @Override
  public final boolean startEffect(int effect, float force) {
    // Only ids 0, 1, 2, 4 and 6 do anything. Ids 3 and 5, and all other values, fall to the empty
    // default.
    switch (effect) {
    case 0:
      if (this.effect0Active != null)
        this.effect0Active.play(true, force);
      break;
    case 1:
      if (this.effect1Active != null)
        this.effect1Active.play(true, force);
      break;
    case 2:
      if (this.effect2Active != null)
        this.effect2Active.play(true, force);
      break;
    case 4:
      if (this.effect4Active != null)
        this.effect4Active.play(true, force);
      break;
    case 6:
      if (this.effect6Active != null)
        this.effect6Active.play(true, force);
      break;
    case 3:
    case 5:
    default:
      break;
    }
    return true;
  }

  @Override
  public final boolean stopSecondaryEffect(int effect, float force) {
    switch (effect) {
    case 0:
      if (this.effect0Secondary != null)
        this.effect0Secondary.play(false, force);
      break;
    case 1:
      if (this.effect1Secondary != null)
        this.effect1Secondary.play(false, force);
      break;
    case 2:
      if (this.effect2Secondary != null)
        this.effect2Secondary.play(false, force);
      break;
    case 4:
      break;
    case 6:
      if (this.effect6Secondary != null)
        this.effect6Secondary.play(false, force);
      break;
    default:
      break;
    }

    return true;
  }

  @Override
  public final boolean stopLevelEffect(float force)
  {
    // stopLevelEffect and stopDefaultEffect both act on levelStartEffect: the first plays it with
    // false, the second calls stop on it.
    if (this.levelStartEffect != null)
      this.levelStartEffect.play(false, force);
    return true;
  }

  @Override
  public final boolean startLevelEffect(float force)
  {
    // startLevelEffect and startDefaultEffect both act on levelEndEffect: the first plays it with
    // true, the second calls stop on it.
    if (this.levelEndEffect != null)
      this.levelEndEffect.play(true, force);
    return true;
  }

  @Override
  public final boolean endEffect(int effect)
  {
    // Ending calls stop on the Active player that startEffect played, not play.
    switch (effect) {
    case 0:
      if (this.effect0Active != null)
        this.effect0Active.stop();
      break;
    case 1:
      if (this.effect1Active != null)
        this.effect1Active.stop();
      break;
    case 2:
      if (this.effect2Active != null)
        this.effect2Active.stop();
      break;
    case 4:
      if (this.effect4Active != null)
        this.effect4Active.stop();
      break;
    case 6:
      // Case 6 has no break, but it falls only into the empty labels 3 and 5, so nothing more
      // runs.
      if (this.effect6Active != null) {
        this.effect6Active.stop();
      }
    case 3:
    case 5:
    }

    return true;
  }

  @Override
  public final boolean stopDefaultEffect() {
    if (this.levelStartEffect != null)
      this.levelStartEffect.stop();
    return true;
  }

  @Override
  public final boolean startDefaultEffect()
  {
    if (this.levelEndEffect != null) {
      this.levelEndEffect.stop();
    }
    return true;
  }
}
