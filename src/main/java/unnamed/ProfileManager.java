/*
 * Creates, copies, removes and reshapes profiles, where each profile is its own PrefsStore named
 * by an id. The app's default preferences hold the set of profile ids under PROFILE_SET.
 * createProfile runs the shared default setters first, then common values, then values for the bar
 * type and preset, and registers the id last. migrateProfile and syncKeys rewrite each gesture's
 * action slots when the number of schedule slots changes. switchProfile moves a type-1 bar to
 * another side, swapping zones and remapping gesture keys, then unregisters and re-registers the
 * id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;

import androidx.preference.PreferenceManager;

import com.pridatia.navigation.gesture.control.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProfileManager {

	/**
	 * The id of ActionCatalog.NONE. syncKeys writes it when the source slots disagree or are all
	 * empty. While scanning, any other non-null value replaces it.
	 */
	public static final String DEFAULT_PROFILE_ID = ActionCatalog.NONE.getId ();

	/**
	 * Writes the base display defaults: hint off, overlay on, size 25 and label shown. They go
	 * through the context-aware editor and are committed as one batch.
	 */
	public static void setBaseDefaults (Context context, PrefsStore prefs) {
		prefs.edit (context)
						.putBoolean (CacheKeys.SHOW_HINT, false)
						.putBoolean (CacheKeys.SHOW_OVERLAY, true)
						.putBoolean (CacheKeys.LOCK_AXIS, false)
						.putInt (CacheKeys.SIZE_DP, 25)
						.putBoolean (CacheKeys.HIDE_LABEL, false)
						.putBoolean (CacheKeys.LOCK_AXIS, false)
						.applyChanges ();
	}

	/**
	 * Adds id to the profile set in the app's default SharedPreferences. An id that is already
	 * present leaves the set as it was. The set is written back with apply(), which persists in
	 * the background.
	 */
	public static void addProfile (Context context, String id) {
		SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences (context);
		Set<String> set = PrefsUtils.getStringSet (defaultPrefs, CacheKeys.PROFILE_SET.getKey ());
		set.add (id);
		defaultPrefs.edit ().putStringSet (CacheKeys.PROFILE_SET.getKey (), set).apply ();
	}

	/**
	 * Builds a profile store under a new id and returns that id. Returns null for a bar type other
	 * than 1 or 2, or for a type-2 preset other than 10, 11 or 12. The steps run in order, so a
	 * later put on the same key wins: default setters, then the common block, then the block for
	 * the type and preset. For bar type 1 an unknown preset still registers the id and returns it,
	 * without any layout values.
	 */
	public static String createProfile (Context context, int barType, int preset, boolean makeActiveProfile) {
		String id = currentTimeId ();
		PrefsStore prefs = PrefsStore.getInstance (context, id);

		// Each setter commits its own batch, so these defaults are stored before the type-specific
		// writes below.
		setSlowHoldGesture (context, prefs);
		setIndicatorDefaults (context, prefs, barType);
		setBaseDefaults (context, prefs);
		setSensitivityDefaults (context, prefs, preset);
		setToleranceDefaults (context, prefs, preset);

		// This block is written before the bar type is checked, so it stays in the store even when
		// the method later returns null. ACTIVE follows makeActiveProfile. USE_NAV_BAR takes the
		// value of DisplayUtils.isFeatureActive at creation time.
		prefs.threadEditor ()
						.putString (CacheKeys.THEME_NAME, StringDecoder.decode (-26040931213487L))
						.putBoolean (CacheKeys.ENABLED, true)
						.putBoolean (CacheKeys.USE_NAV_BAR, DisplayUtils.isFeatureActive (context))
						.putBoolean (CacheKeys.SHOW_TOUCH, false)
						.putBoolean (CacheKeys.SHOW_ROT, false)
						.putBoolean (CacheKeys.SHOW_APP_SWITCH, false)
						.putBoolean (CacheKeys.ACTIVE, makeActiveProfile)
						.putBoolean (CacheKeys.SHOW_ICON, false)
						.putBoolean (CacheKeys.LOCK_AREA, false)
						.applyChanges ();

		// The preset branch builds this editor without applying it. The action puts after the
		// switch chain onto it, and one applyChanges stores both.
		PrefsStore.Editor editor;

		switch (barType) {
			case 2:
				switch (preset) {

					// In all three presets the ALT_ values repeat the DELAY_ values one for one.
					// Some entries go through Scale.scaleDouble or Scale.scaleInt, and the rest
					// are stored as plain numbers.
					case 10:
						editor = prefs.threadEditor ()
										.putInt (CacheKeys.DELAY_ONE, Scale.scaleDouble (2.5))
										.putInt (CacheKeys.DELAY_TWO, 0)
										.putInt (CacheKeys.DELAY_THREE, 250)
										.putInt (CacheKeys.DELAY_FOUR, Scale.scaleInt (35))
										.putInt (CacheKeys.DELAY_FIVE, 500)
										.putInt (CacheKeys.DELAY_SIX, 250)
										.putInt (CacheKeys.DELAY_SEVEN, 450)
										.putInt (CacheKeys.DELAY_EIGHT, Scale.scaleInt (35))
										.putInt (CacheKeys.ALT_ONE, Scale.scaleDouble (2.5))
										.putInt (CacheKeys.ALT_TWO, 0)
										.putInt (CacheKeys.ALT_THREE, 250)
										.putInt (CacheKeys.ALT_FOUR, Scale.scaleInt (35))
										.putInt (CacheKeys.ALT_FIVE, 500)
										.putInt (CacheKeys.ALT_SIX, 250)
										.putInt (CacheKeys.ALT_SEVEN, 450)
										.putInt (CacheKeys.ALT_EIGHT, Scale.scaleInt (35))
										.putString (CacheKeys.BAR_NAME, context.getString (R.string.bottom_bar))
										.putInt (CacheKeys.BAR_TYPE, 2)
										.putInt (CacheKeys.SIDE_POSITION, 10);
						break;
					case 11:
						editor = prefs.threadEditor ()
										.putInt (CacheKeys.DELAY_ONE, 125)
										.putInt (CacheKeys.DELAY_TWO, 250)
										.putInt (CacheKeys.DELAY_THREE, 0)
										.putInt (CacheKeys.DELAY_FOUR, Scale.scaleInt (3))
										.putInt (CacheKeys.DELAY_FIVE, 250)
										.putInt (CacheKeys.DELAY_SIX, 500)
										.putInt (CacheKeys.DELAY_SEVEN, Scale.scaleInt (35))
										.putInt (CacheKeys.DELAY_EIGHT, 450)
										.putInt (CacheKeys.ALT_ONE, 125)
										.putInt (CacheKeys.ALT_TWO, 250)
										.putInt (CacheKeys.ALT_THREE, 0)
										.putInt (CacheKeys.ALT_FOUR, Scale.scaleInt (3))
										.putInt (CacheKeys.ALT_FIVE, 250)
										.putInt (CacheKeys.ALT_SIX, 500)
										.putInt (CacheKeys.ALT_SEVEN, Scale.scaleInt (35))
										.putInt (CacheKeys.ALT_EIGHT, 450)
										.putString (CacheKeys.BAR_NAME, context.getString (R.string.side_bar_left))
										.putInt (CacheKeys.BAR_TYPE, 2)
										.putInt (CacheKeys.SIDE_POSITION, 11)
										.putString (CacheKeys.ACTION_TOP, ActionCatalog.PRIMARY.getId ())
										.putString (CacheKeys.ACTION_LEFT, ActionCatalog.SECONDARY.getId ());
						break;
					// Mirrors preset 11: DELAY_THREE/DELAY_SIX become 500/0 instead of 0/500.
					// PRIMARY goes to ACTION_ALT_TOP instead of ACTION_TOP.
					case 12:
						editor = prefs.threadEditor ()
										.putInt (CacheKeys.DELAY_ONE, 125)
										.putInt (CacheKeys.DELAY_TWO, 250)
										.putInt (CacheKeys.DELAY_THREE, 500)
										.putInt (CacheKeys.DELAY_FOUR, Scale.scaleInt (3))
										.putInt (CacheKeys.DELAY_FIVE, 250)
										.putInt (CacheKeys.DELAY_SIX, 0)
										.putInt (CacheKeys.DELAY_SEVEN, Scale.scaleInt (35))
										.putInt (CacheKeys.DELAY_EIGHT, 450)
										.putInt (CacheKeys.ALT_ONE, 125)
										.putInt (CacheKeys.ALT_TWO, 250)
										.putInt (CacheKeys.ALT_THREE, 500)
										.putInt (CacheKeys.ALT_FOUR, Scale.scaleInt (3))
										.putInt (CacheKeys.ALT_FIVE, 250)
										.putInt (CacheKeys.ALT_SIX, 0)
										.putInt (CacheKeys.ALT_SEVEN, Scale.scaleInt (35))
										.putInt (CacheKeys.ALT_EIGHT, 450)
										.putString (CacheKeys.BAR_NAME, context.getString (R.string.side_bar_right))
										.putInt (CacheKeys.BAR_TYPE, 2)
										.putInt (CacheKeys.SIDE_POSITION, 12)
										.putString (CacheKeys.ACTION_ALT_TOP, ActionCatalog.PRIMARY.getId ())
										.putString (CacheKeys.ACTION_LEFT, ActionCatalog.SECONDARY.getId ());
						break;
					default:
						// An unknown preset returns null without registering the id, although the
						// defaults and the common block were already written to its store.
						return null;
				}

				// Preset 10 overwrites ACTION_LEFT and sets six action keys in total. Presets 11
				// and 12 keep the actions from their case and add the keys below.
				if (preset == 10) {
					editor.putString (CacheKeys.ACTION_LEFT, ActionCatalog.PRIMARY.getId ())
									.putString (CacheKeys.ACTION_ALT_TOP, ActionCatalog.SECONDARY.getId ())
									.putString (CacheKeys.ACTION_TOP, ActionCatalog.TERTIARY_X.getId ())
									.putString (CacheKeys.ACTION_BOTTOM, ActionCatalog.TERTIARY.getId ())
									.putString (CacheKeys.ACTION_ALT_BOTTOM, ActionCatalog.QUINARY.getId ())
									.putString (CacheKeys.ACTION_MAIN, ActionCatalog.SENARY.getId ());
				} else {
					// Preset 12 puts TERTIARY on ACTION_ALT_BOTTOM and preset 11 puts it on
					// ACTION_MAIN. Both put QUINARY on ACTION_BOTTOM and turn AUTO_HIDE on.
					editor.putString (preset == 12 ? CacheKeys.ACTION_ALT_BOTTOM : CacheKeys.ACTION_MAIN,
													ActionCatalog.TERTIARY.getId ())
									.putString (CacheKeys.ACTION_BOTTOM, ActionCatalog.QUINARY.getId ())
									.putBoolean (CacheKeys.AUTO_HIDE, true);
				}
				editor. applyChanges ();

				// The id is registered only after this branch has written its values.
				addProfile (context, id);
				return id;
			case 1:
				// Both last-gesture keys are reset to the string "0" in their own batch, before
				// the layout preset is chosen.
				prefs.threadEditor ().putString (CacheKeys.LAST_GESTURE, String.valueOf (0))
								.putString (CacheKeys.LAST_GESTURE_B, String.valueOf (0))
								.applyChanges ();
				switch (preset) {


					case 10:
						// switchLayoutTo fills the zones, bar name, BAR_TYPE 1, SIDE_POSITION and
						// AUTO_HIDE from the LayoutPreset. The side cases then chain their own
						// actions onto the same editor.
						editor = switchLayoutTo (LayoutPreset.BOTTOM, prefs.threadEditor (), context);
						break;
					case 11:
						editor = switchLayoutTo (LayoutPreset.LEFT, prefs.threadEditor (), context)
										.putString (CacheKeys.ACTION_LEFT, ActionCatalog.SECONDARY.getId ())
										.putString (CacheKeys.ACTION_TOP, ActionCatalog.PRIMARY.getId ())
										.putString (CacheKeys.ACTION_BOTTOM, ActionCatalog.TERTIARY_X.getId ());
						break;
					case 12:
						editor = switchLayoutTo (LayoutPreset.RIGHT, prefs.threadEditor (), context)
										.putString (CacheKeys.ACTION_LEFT, ActionCatalog.SECONDARY.getId ())
										.putString (CacheKeys.ACTION_ALT_TOP, ActionCatalog.PRIMARY.getId ())
										.putString (CacheKeys.ACTION_BOTTOM, ActionCatalog.TERTIARY_X.getId ());
						break;
					default:
						// Unlike bar type 2, an unknown preset here still registers the id and
						// returns it, with no layout or action values written.
						addProfile (context, id);
						return id;
				}

				// Preset 10 gets the same six bottom actions as bar type 2. The side presets only
				// add TERTIARY; AUTO_HIDE comes from the preset through switchLayoutTo.
				if (preset == 10) {
					editor.putString (CacheKeys.ACTION_LEFT, ActionCatalog.PRIMARY.getId ())
									.putString (CacheKeys.ACTION_ALT_TOP, ActionCatalog.SECONDARY.getId ())
									.putString (CacheKeys.ACTION_TOP, ActionCatalog.TERTIARY_X.getId ())
									.putString (CacheKeys.ACTION_BOTTOM, ActionCatalog.TERTIARY.getId ())
									.putString (CacheKeys.ACTION_ALT_BOTTOM, ActionCatalog.QUINARY.getId ())
									.putString (CacheKeys.ACTION_MAIN, ActionCatalog.SENARY.getId ());
				} else {
					editor.putString (preset == 12 ? CacheKeys.ACTION_ALT_BOTTOM : CacheKeys.ACTION_MAIN,
													ActionCatalog.TERTIARY.getId ());
				}

				editor.applyChanges ();
				addProfile (context, id);
				return id;
			default:
				// Any other bar type returns null, and the common values stay in a store whose id
				// is not registered.
				return null;
		}
	}

	/**
	 * Loads the four tolerance values for preset 10, 11 or 12 from integer resources. For any
	 * other preset no tolerance is written, but TOLERANCE_SCALE is still stored as the string "0"
	 * and the batch is applied.
	 */
	public static void setToleranceDefaults (Context context, PrefsStore prefs, int preset) {
		PrefsStore.Editor editor = prefs.threadEditor();
		switch (preset) {

			case 10:
				editor. putInt (CacheKeys.TOLERANCE_DOWN, context.getResources().getInteger (R.integer.tolerance_down_default_bottom));
				editor. putInt (CacheKeys.TOLERANCE_UP, context.getResources().getInteger (R.integer.tolerance_up_default_bottom));
				editor. putInt (CacheKeys.TOLERANCE_LEFT, context.getResources().getInteger (R.integer.tolerance_left_default_bottom));
				editor. putInt (CacheKeys.TOLERANCE_RIGHT, context.getResources().getInteger (R.integer.tolerance_right_default_bottom));
				break;

			case 11:
				editor. putInt (CacheKeys.TOLERANCE_DOWN, context.getResources().getInteger (R.integer.tolerance_down_default_left));
				editor. putInt (CacheKeys.TOLERANCE_UP, context.getResources().getInteger (R.integer.tolerance_up_default_left));
				editor. putInt (CacheKeys.TOLERANCE_LEFT, context.getResources().getInteger (R.integer.tolerance_left_default_left));
				editor. putInt (CacheKeys.TOLERANCE_RIGHT, context.getResources().getInteger (R.integer.tolerance_right_default_left));
				break;

			case 12:
				editor. putInt (CacheKeys.TOLERANCE_DOWN, context.getResources().getInteger (R.integer.tolerance_down_default_right));
				editor. putInt (CacheKeys.TOLERANCE_UP, context.getResources().getInteger (R.integer.tolerance_up_default_right));
				editor. putInt (CacheKeys.TOLERANCE_LEFT, context.getResources().getInteger (R.integer.tolerance_left_default_right));
				editor. putInt (CacheKeys.TOLERANCE_RIGHT, context.getResources().getInteger (R.integer.tolerance_right_default_right));
				break;
		}

		editor. putString (CacheKeys.TOLERANCE_SCALE, Integer.toString (0)).applyChanges ();
	}

	/**
	 * Sets one zone to 50 based on the stored side. ZONE_C is used for CENTER, which is also the
	 * value read when SIDE_POSITION is missing, and ZONE_B for PREVIOUS or NEXT. Any other code
	 * applies an empty batch.
	 */
	public static void setDelayDefaults(PrefsStore prefs) {
		int position = prefs.getInt (CacheKeys.SIDE_POSITION, Side.CENTER.code);
		PrefsStore.Editor editor = prefs.threadEditor ();
		if (position == Side.CENTER.code) {
			editor.putInt (CacheKeys.ZONE_C, 50); } else if (position == Side.PREVIOUS.code || position == Side.NEXT.code)
			editor.putInt (CacheKeys.ZONE_B, 50);
		editor.applyChanges ();

	}

	/**
	 * Remaps each gesture's action slots from the old schedule to the new one, then stores the new
	 * schedule. Only the two lengths decide whether slots are merged, copied or removed. A pair of
	 * lengths that no branch handles prints a message and leaves that gesture's slots alone. An
	 * invalid schedule returns before any write. The removes here and the puts in syncKeys are
	 * never applied inside this method or syncKeys; the applyChanges at the end is the only commit
	 * called here.
	 */
	public static void migrateProfile (PrefsStore prefs, int... schedule) {
		if (!IntervalSchedule.isValidSchedule (schedule))
			return;
		int[] previousSchedule = IntervalSchedule.readMinutes (prefs);
		PrefsStore.Editor editor = prefs.threadEditor ();

		// When the lengths are equal no slot changes; only MINUTE_SLOTS is rewritten.
		if (schedule.length != previousSchedule.length) {
			for (GestureType gesture : GestureType.values ()) {
				if (schedule.length == 1) {
					// Going to one slot merges all old slots into DEFAULT. DEFAULT gets their
					// common value, or DEFAULT_PROFILE_ID if they differ.
					syncKeys (prefs, gesture, LabelPosition.slotsFor (previousSchedule.length), LabelPosition.DEFAULT);

				} else if (previousSchedule.length == 1) {
					// Coming from one slot, DEFAULT's value is copied to every slot of the new
					// length.
					syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.DEFAULT}, LabelPosition.slotsFor (schedule.length));

				} else if (schedule.length == 2) {
					if (previousSchedule.length == 3) {
						// From three slots only FIFTH is dropped.
						editor.remove (gesture.keyFor (LabelPosition.FIFTH));

					} else if (previousSchedule.length == 4) {
						// From four slots, FIRST/SECOND merge into FIRST and THIRD/FOURTH merge
						// into THIRD, then the second key of each pair is removed. Example:
						// FIRST=X, SECOND=X gives FIRST=X; FIRST=X, SECOND=Y gives
						// DEFAULT_PROFILE_ID.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.FIRST, LabelPosition.SECOND}, LabelPosition.FIRST);
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.THIRD, LabelPosition.FOURTH}, LabelPosition.THIRD);

						editor.remove (gesture.keyFor (LabelPosition.SECOND));
						editor.remove (gesture.keyFor (LabelPosition.FOURTH));

					} else if (previousSchedule.length == 5) {
						// Same pairwise merge as from four slots, and FIFTH is removed as well.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.FIRST, LabelPosition.SECOND}, LabelPosition.FIRST);
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.THIRD, LabelPosition.FOURTH}, LabelPosition.THIRD);

						editor.remove (gesture.keyFor (LabelPosition.SECOND));
						editor.remove (gesture.keyFor (LabelPosition.FOURTH));
						editor.remove (gesture.keyFor (LabelPosition.FIFTH));
					} else
						System.out.println (StringDecoder.decode (-26195550036143L) + previousSchedule.length);

				} else if (schedule.length == 3) {
					if (previousSchedule.length == 2) {
						// From two slots, FIFTH gets the merged value of the old slots.
						syncKeys (prefs, gesture, LabelPosition.slotsFor (previousSchedule.length), LabelPosition.FIFTH);

					} else if (previousSchedule.length == 4) {
						// SECOND and FOURTH merge into FIFTH and are then removed.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.SECOND, LabelPosition.FOURTH}, LabelPosition.FIFTH);
						editor.remove (gesture.keyFor (LabelPosition.SECOND));
						editor.remove (gesture.keyFor (LabelPosition.FOURTH));

					} else if (previousSchedule.length == 5) {
						// Pairwise merge into FIRST and THIRD; unlike the two-slot case, FIFTH is
						// kept.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.FIRST, LabelPosition.SECOND}, LabelPosition.FIRST);
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.THIRD, LabelPosition.FOURTH}, LabelPosition.THIRD);

						editor.remove (gesture.keyFor (LabelPosition.SECOND));
						editor.remove (gesture.keyFor (LabelPosition.FOURTH));

					} else
						System.out.println (StringDecoder.decode (-26221319839919L) + previousSchedule.length);
				} else if (schedule.length == 4) {
					if (previousSchedule.length == 2) {
						// FIRST is copied to SECOND and THIRD to FOURTH; a missing source writes
						// DEFAULT_PROFILE_ID.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.FIRST}, LabelPosition.SECOND);
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.THIRD}, LabelPosition.FOURTH);

					} else if (previousSchedule.length == 3) {
						// FIFTH's value is copied to both SECOND and FOURTH, then FIFTH is
						// removed.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.FIFTH},
										LabelPosition.SECOND, LabelPosition.FOURTH);
						editor.remove (gesture.keyFor (LabelPosition.FIFTH));

					} else if (previousSchedule.length == 5) {
						// From five slots only FIFTH is dropped.
						editor.remove (gesture.keyFor (LabelPosition.FIFTH));

					} else
						System.out.println (StringDecoder.decode (-26247089643695L) + previousSchedule.length);
				} else if (schedule.length == 5) {
					if (previousSchedule.length == 2) {
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.FIRST}, LabelPosition.SECOND);
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.THIRD}, LabelPosition.FOURTH);
						// Same copies as for four slots, and FIFTH gets the merge of THIRD then
						// FIRST.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.THIRD, LabelPosition.FIRST}, LabelPosition.FIFTH);

					} else if (previousSchedule.length == 3) {
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.FIRST}, LabelPosition.SECOND);
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.THIRD}, LabelPosition.FOURTH);
						// Syncing FIFTH onto itself keeps its value, or writes DEFAULT_PROFILE_ID
						// when it is missing.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.FIFTH}, LabelPosition.FIFTH);

					} else if (previousSchedule.length == 4) {
						// SECOND and FOURTH merge into FIFTH; both keep their values.
						syncKeys (prefs, gesture, new LabelPosition [] {LabelPosition.SECOND, LabelPosition.FOURTH}, LabelPosition.FIFTH);

					} else
						System.out.println (StringDecoder.decode (-26272859447471L) + previousSchedule.length);
				}

			}

		}

		// IntervalSchedule.joinMinutes turns the int array into the stored string. This write
		// happens even when the lengths matched.
		prefs.threadEditor ().putString (CacheKeys.MINUTE_SLOTS, IntervalSchedule.joinMinutes (schedule))
						.applyChanges ();

	}

	/**
	 * Returns the first id from iterating the HashSet of profile ids, or null when the set is
	 * empty. HashSet iteration does not follow insertion order.
	 */
	public static String getActiveProfile (Context context) {
		HashSet<String> ids = PrefsStore.getDefaultInstance (context).getStringSetOrEmpty (CacheKeys.PROFILE_SET);
		return ids.isEmpty () ? null : ids.iterator ().next ();
	}

	/**
	 * Copies every entry of a profile into a new store under a new id, then registers that id. The
	 * copy is marked inactive. Its BAR_NAME is the old name followed by the formatted
	 * R.string.cloned text. If the source has no BAR_NAME string, the concat call throws before
	 * anything is applied.
	 */
	public static void cloneProfile (String id, Context context) {
		Map<String, ?> map = PrefsStore.getInstance (context, id).getPreferences ().getAll ();
		String newId = currentTimeId ();
		PrefsStore.Editor editor = PrefsStore.getInstance (context, newId).threadEditor ();
		// ACTIVE and BAR_NAME are copied here first; the puts below override both in the same
		// batch.
		for (String key : map.keySet ()) {
			editor.putValue (key, map.get (key));
		}

		editor.putBoolean (CacheKeys.ACTIVE, false)
						.putString (CacheKeys.BAR_NAME, ((String) map.get (CacheKeys.BAR_NAME.getKey ()))
										.concat (String.format (StringDecoder.decode(-26070995984559L), context.getString (R.string.cloned))))
						.applyChanges ();
		PrefsStore store = PrefsStore.getDefaultInstance (context);
		Set<String> ids = store.getStringSetOrEmpty (CacheKeys.PROFILE_SET);
		ids.add (newId);
		store.threadEditor ().putStringSet (CacheKeys.PROFILE_SET, ids).applyChanges ();
	}

	/**
	 * Marks the profile inactive and removes its id from the profile set. Files are deleted only
	 * when removeFiles is true and the id differs from one fixed id that is never deleted.
	 * switchProfile passes false so the store survives while its id is re-added.
	 */
	public static void removeProfile (Context context, String id, boolean removeFiles) {
		PrefsStore.getInstance (context, id).threadEditor ()
						.putBoolean (CacheKeys.ACTIVE, false)
						.applyChanges ();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences (context);
		Set<String> idSet = PrefsUtils.getStringSet (sharedPreferences, CacheKeys.PROFILE_SET.getKey ());
		idSet.remove (id);
		sharedPreferences.edit ().putStringSet (CacheKeys.PROFILE_SET.getKey (), idSet).apply ();

		if (removeFiles && !id.equals (StringDecoder.decode(-26066701017263L))) {
			PrefsStore.deleteFiles (id, context);
		}
	}

	/**
	 * Sets the long-press time to 400 and turns the resource-keyed slow-as-hold option off.
	 */
	public static void setSlowHoldGesture (Context context, PrefsStore prefs) {
		prefs.edit (context)
						.putInt (CacheKeys.LONG_PRESS_MS, 400)
						.putBooleanResource (R.string.pref_slow_as_hold_gesture_key, false)
						.applyChanges ();
	}

	/**
	 * Upgrades every registered profile and resets the guide and tutorial flags in the default
	 * store. new Handler() binds to the calling thread's Looper, so that thread must have one.
	 */
	public static void migrateAllProfiles (Context context) {
		PrefsStore defaults = PrefsStore.getDefaultInstance (context);
		Set<String> set = defaults.getStringSetOrEmpty (CacheKeys.PROFILE_SET);


		defaults.threadEditor ().putBoolean (CacheKeys.GUIDE_SHOWN, false)
						.putBoolean (CacheKeys.TUTORIAL_SHOWN, false).applyChanges ();
		boolean found = false;

		for (String id : set) {
			PrefsStore prefs = PrefsStore.getInstance (context, id);


			// A missing BAR_TYPE reads as 1. Type-2 profiles are deleted together with their files
			// and skipped.
			if (prefs.getInt (CacheKeys.BAR_TYPE, 1) == 2) {
				removeProfile (context, id, true);
				continue;
			}

			// Only the first active profile met while iterating stays active; later ones get
			// ACTIVE false.
			if (prefs.getBoolean (CacheKeys.ACTIVE, false)) {
				if (found)
					prefs.threadEditor ().putBoolean (CacheKeys.ACTIVE, false).applyChanges ();
				else
					found = true;
			}
			// All ten action slots reset to NONE and several toggles are switched off. These puts
			// and the checks below share this editor until applyChanges.
			PrefsStore.Editor editor = prefs.edit (context)
							.putString (CacheKeys.FIRST_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.SECOND_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.THIRD_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.FOURTH_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.FIFTH_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.SIXTH_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.SEVENTH_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.EIGHTH_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.NINTH_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.TENTH_ACTION, ActionCatalog.NONE.getId ())
							.putString (CacheKeys.LAST_GESTURE, String.valueOf (0))
							.putString (CacheKeys.LAST_GESTURE_B, String.valueOf (0))
							.putStringSet (CacheKeys.EXCLUDED, new HashSet<String> ())
							.putInt (CacheKeys.SWIPE_CAP, 0)
							.putBoolean (CacheKeys.SHOW_GUIDE, false)
							.putBoolean (CacheKeys.USE_OVERLAY, false)
							.putBoolean (CacheKeys.ENABLE_HAPTIC, false)
							.putBoolean (CacheKeys.ENABLE_SOUND, false)
							.putBoolean (CacheKeys.LOCK_AREA, false)
							.putBooleanResource (R.string.lock_axis_k, false);

			// SWIPE_SPEED and SWIPE_ALT keep their stored value when BarTemplate.isPresent accepts
			// it. Otherwise they fall back to 5 and 100, the same values used as read defaults.
			PrefKey.IntPrefKey key = CacheKeys.SWIPE_SPEED;
			if (!BarTemplate.isPresent (key, prefs.getInt (key, 5)))
				editor.putInt (key, 5);

			key = CacheKeys.SWIPE_ALT;
			if (!BarTemplate.isPresent (key, prefs.getInt (key, 100)))
				editor.putInt (key, 100);

			editor.applyChanges ();

			// A schedule with more than one slot collapses to the single value 60. Through
			// migrateProfile, each gesture's slots merge into DEFAULT.
			if (IntervalSchedule.readMinutes (prefs).length > 1)
				migrateProfile (prefs, 60);
			// setDelayDefaults runs 250 ms later and reads SIDE_POSITION at that time, not now.
			new Handler ().postDelayed (() -> setDelayDefaults(prefs), 250L);
		}
	}

	/**
	 * Loads the four sensitivity values for preset 10, 11 or 12 from integer resources. Any other
	 * preset applies an empty batch.
	 */
	public static void setSensitivityDefaults (Context context, PrefsStore prefs, int preset) {
		PrefsStore.Editor editor = prefs.threadEditor();
		switch (preset) {

			case 10:
				editor.putInt (CacheKeys.SENS_DOWN, context.getResources().getInteger (R.integer.sensitivity_down_default_bottom));
				editor.putInt (CacheKeys.SENS_UP, context.getResources().getInteger (R.integer.sensitivity_up_default_bottom));
				editor.putInt (CacheKeys.SENS_LEFT, context.getResources().getInteger (R.integer.sensitivity_left_default_bottom));
				editor.putInt (CacheKeys.SENS_RIGHT, context.getResources().getInteger (R.integer.sensitivity_right_default_bottom));
				break;

			case 11:
				editor.putInt (CacheKeys.SENS_DOWN, context.getResources().getInteger (R.integer.sensitivity_down_default_left));
				editor.putInt (CacheKeys.SENS_UP, context.getResources().getInteger (R.integer.sensitivity_up_default_left));
				editor.putInt (CacheKeys.SENS_LEFT, context.getResources().getInteger (R.integer.sensitivity_left_default_left));
				editor.putInt (CacheKeys.SENS_RIGHT, context.getResources().getInteger (R.integer.sensitivity_right_default_left));
				break;

			case 12:
				editor.putInt (CacheKeys.SENS_DOWN, context.getResources().getInteger (R.integer.sensitivity_down_default_right));
				editor.putInt (CacheKeys.SENS_UP, context.getResources().getInteger (R.integer.sensitivity_up_default_right));
				editor.putInt (CacheKeys.SENS_LEFT, context.getResources().getInteger (R.integer.sensitivity_left_default_right));
				editor.putInt (CacheKeys.SENS_RIGHT, context.getResources().getInteger (R.integer.sensitivity_right_default_right));
				break;
		}

		editor.applyChanges ();
	}

	/**
	 * Returns the editor without applying it, so the caller must call applyChanges. ZONE_A takes
	 * zoneFour, ZONE_B zoneOne, ZONE_C zoneTwo and ZONE_D zoneThree. switchProfile reads its
	 * default zones with this same pairing.
	 */
	public static PrefsStore.Editor switchLayoutTo (LayoutPreset preset, PrefsStore.Editor editor, Context context) {
		return editor. putInt (CacheKeys.ZONE_A, preset.zoneFour)
						.putInt (CacheKeys.ZONE_B, preset.zoneOne)
						.putInt (CacheKeys.ZONE_C, preset.zoneTwo)
						.putInt (CacheKeys.ZONE_D, preset.zoneThree)
						.putString (CacheKeys.BAR_NAME, context.getString (preset.bar.labelRes))
						.putInt (CacheKeys.BAR_TYPE, 1)
						.putInt (CacheKeys.SIDE_POSITION, preset.bar.code)
						.putBoolean (CacheKeys.AUTO_HIDE, preset.autoHide);
	}

	/**
	 * Copies only int and boolean keys from the template. A key of any other kind is skipped
	 * without error. The editor is not applied here.
	 */
	public static void copyValues (BarTemplate template, PrefsStore.Editor editor, PrefKey... keys) {

		for (PrefKey key : keys) {

			if (key instanceof PrefKey.IntPrefKey)
				editor.putInt ((PrefKey.IntPrefKey) key, template.getInt (((PrefKey.IntPrefKey) key)));

			if (key instanceof PrefKey.BoolPrefKey)
				editor.putBoolean ((PrefKey.BoolPrefKey) key, template.getBoolean (((PrefKey.BoolPrefKey) key)));
		}
	}

	// Copies the value shared by the source slots to the target slots; differing values fall back to the default.
	public static void syncKeys (PrefsStore prefs, GestureType gesture, LabelPosition from[],
											 LabelPosition... targets) {
		// During the scan, null values are skipped and a stored DEFAULT_PROFILE_ID is replaced by
		// the next non-null value. The first other mismatch sets conflict. Example: (null, X, X)
		// gives X and (NONE, X) gives X. (X, NONE) is a conflict and gives DEFAULT_PROFILE_ID.
		String stored = null;
		boolean conflict = false;

		for (LabelPosition slot : from) {
			String next = prefs.getString (gesture.keyFor (slot), null);
			if (stored != null) {
				if (next != null)
					if (!stored.equals (DEFAULT_PROFILE_ID)) {
						if (!stored.equals (next)) {
							conflict = true;
							break;
						}
					} else
						stored = next;
			} else {
				if (next != null)
					stored = next;
			}
		}

		if (conflict || stored == null)
			stored = DEFAULT_PROFILE_ID;
		// syncKeys never calls applyChanges on this editor.
		PrefsStore.Editor editor = prefs.threadEditor ();

		for (LabelPosition slot : targets) {
			editor.putString (gesture.keyFor (slot), stored);
		}
	}

	public static void setIndicatorDefaults (Context context, PrefsStore prefs, int barType) {
		PrefsStore.Editor editor = prefs.edit (context)
						.putInt (CacheKeys.INDICATOR_COLOR, Color.BLACK)
						.putBooleanResource (R.string.pref_indicator_hide_permanently_key, false)

						.putIntResource (R.string.ind_temp_vis_app_switch_k, 0)
						.putIntResource (R.string.ind_temp_vis_touch_k, 0)
						.putIntResource (R.string.ind_temp_vis_rot_k, 0)
						.putIntResource (R.string.pref_indicator_animation_key, 0)
						.putIntResource (R.string.pref_indicator_shadow_key, 0)
						.putBooleanResource (R.string.click_anim_k, true)
						.putInt (CacheKeys.SWIPE_SPEED, 5)
						.putBoolean (CacheKeys.SHOW_GUIDE, false)

		;

		if (barType == 1) {
			editor.putInt (CacheKeys.INDICATOR_GAP, 8)
							.putInt (CacheKeys.INDICATOR_COUNT, 30);

		}
		editor.applyChanges ();
	}

	/**
	 * Moves a type-1 profile to another side and returns true. It returns false, with nothing
	 * written, when the stored side code matches no Side. The previous ACTIVE state is put back at
	 * the end.
	 */
	public static boolean switchProfile (Side side, String id, Context context, boolean changeMappings) {
		PrefsStore prefs = PrefsStore.getInstance (context, id);
		boolean wasActive;
		// A missing BAR_TYPE reads as -1, so only a stored type 1 gets past this check.
		if (prefs.getInt (CacheKeys.BAR_TYPE, -1) != 1)
			throw new IllegalArgumentException(StringDecoder.decode(-26096765788335L));

		PrefKey.IntPrefKey key = CacheKeys.SIDE_POSITION;
		int prevCode = prefs.getInt (key, Side.CENTER.code);
		Side oldSide = Side.fromCode (prevCode);
		if (oldSide == null)
			return false;

		wasActive = prefs.getBoolean (CacheKeys.ACTIVE, false);
		PrefsStore.Editor editor = prefs.threadEditor ();
		// ACTIVE is cleared in the same batch that stores the new side.
		editor.putBoolean (CacheKeys.ACTIVE, false)
						.putInt (key, side.code);

		// Only a change between vertical and horizontal swaps zones: B and C trade values, and so
		// do A and D. Example: ZONE_C=40 and ZONE_B=60 become ZONE_B=40 and ZONE_C=60. Missing
		// zones use the old side's LayoutPreset values.
		if (oldSide.isVertical () != side.isVertical ()) {
			LayoutPreset preset = LayoutPreset.fromSide (oldSide);
			PrefKey.IntPrefKey keyC = CacheKeys.ZONE_C, keyB = CacheKeys.ZONE_B, keyD = CacheKeys.ZONE_D, keyA = CacheKeys.ZONE_A;
			int zoneB = prefs.getInt (keyC, preset.zoneTwo), zoneC = prefs.getInt (keyB, preset.zoneOne),
							zoneA = prefs.getInt (keyD, preset.zoneThree), zoneD = prefs.getInt (keyA, preset.zoneFour);
			editor.putInt (keyB, zoneB).putInt (keyC, zoneC).putInt (keyA, zoneA).putInt (keyD, zoneD);

			// The alt value moves between SWIPE_ALT and ZONE_ALT_Y to suit the new orientation,
			// defaulting to 100, and the old key is removed.
			if (side.isVertical ()) {
				editor.putInt (CacheKeys.ZONE_ALT_Y, prefs.getInt (CacheKeys.SWIPE_ALT,
								100))
								.remove (CacheKeys.SWIPE_ALT);
			} else {
				editor.putInt (CacheKeys.SWIPE_ALT, prefs.getInt (CacheKeys.ZONE_ALT_Y,
								100))
								.remove (CacheKeys.ZONE_ALT_Y);
			}
		}

		// BAR_NAME is renamed only when it equals the old side's label, so any other name is kept.
		if (prefs.getString ( CacheKeys.BAR_NAME,StringDecoder.decode(-26126830559407L))
						.equals (oldSide.label (context)))
			editor.putString ( CacheKeys.BAR_NAME,side.label (context));

		if (changeMappings) {
			HashMap<GestureType, GestureType> linearMapping = RotationMaps.rotationMapFor (oldSide, side);
			HashMap<String, String> stringMap = new HashMap<> ();
			// Values are read from one snapshot taken before any edit. New keys are collected in
			// stringMap first, so a mapping that swaps two gestures reads both old values before
			// either is overwritten.
			Map<String, ?> all = prefs.getPreferences ().getAll ();
			for (Map.Entry<GestureType, GestureType> entry : linearMapping.entrySet ()) {

				GestureType prevGesture = entry.getKey ();
				GestureType newGesture = entry.getValue ();
				for (LabelPosition slot : LabelPosition.values ()) {
					String prevKey = prevGesture.keyFor (slot);

					Object value = all.get (prevKey);
					// Only String values are moved; keys holding other types or no value stay in
					// place.
					if (value instanceof String) {
						editor.remove (prevKey);
						String newKey = newGesture.keyFor (slot);
						stringMap.put (newKey, (String) value);
					}
				}
			}

			// All puts come after every remove. For a key that is both a source and a target, the
			// put is the later edit.
			if (!stringMap.isEmpty ()) {
				for (Map.Entry<String, String> entry : stringMap.entrySet ()) {
					editor.putString (entry.getKey (), entry.getValue ());
				}
			}
		}
		editor.applyChanges ();

		// removeProfile with removeFiles false writes ACTIVE false and drops the id, keeping the
		// files. addProfile then registers the id again.
		removeProfile (context, id, false);
		addProfile (context, id);

		if (wasActive)
			prefs.threadEditor ().putBoolean (CacheKeys.ACTIVE, true).applyChanges ();
		return true;
	}


	/**
	 * Copies a fixed list of int and boolean values from the template into a profile and applies
	 * them. The profile must be type 1 at the CENTER side; otherwise the method throws
	 * IllegalArgumentException before writing.
	 */
	public static void applyPreferences (BarTemplate barTemplate, String id, Context context) {
		PrefsStore prefs = PrefsStore.getInstance (context, id);
		if (prefs.getInt (CacheKeys.BAR_TYPE, -1) != 1) {
			throw new IllegalArgumentException(StringDecoder.decode(-26131125526703L));
		} else if (prefs.getInt (CacheKeys.SIDE_POSITION, -1) != Side.CENTER.code) {
			throw new IllegalArgumentException(StringDecoder.decode(-26161190297775L));
		}
		PrefsStore.Editor editor = prefs.edit (context);

		copyValues (barTemplate, editor, CacheKeys.SWIPE_SPEED,
						CacheKeys.SWIPE_CAP,
						CacheKeys.INDICATOR_COLOR,
						CacheKeys.INDICATOR_GAP,
						CacheKeys.SWIPE_ALT,
						CacheKeys.INDICATOR_COUNT,
						CacheKeys.ZONE_A,
						CacheKeys.ZONE_B,
						CacheKeys.ZONE_C,
						CacheKeys.ZONE_D,
						CacheKeys.BAR_POSITION_LEFT,
						CacheKeys.USE_OVERLAY,
						CacheKeys.ALT_Z
		);

		editor.applyChanges ();
	}

	/**
	 * New ids are the decimal string of ToastUtils.now(). createProfile and cloneProfile both take
	 * their ids from here.
	 */
	public static String currentTimeId () {
		return Long.toString (ToastUtils.now ());
	}
}
