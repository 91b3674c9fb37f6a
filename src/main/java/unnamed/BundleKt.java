/*
 * Turns an array of key/value pairs into an android.os.Bundle by choosing, for each value, the
 * typed put method that matches its runtime class. The checks run from narrow types to broad ones,
 * so each value lands in the most specific slot. Arrays are split by their element class, a few
 * platform types are allowed only from certain API levels, and any value that no branch accepts
 * stops the whole build with an IllegalArgumentException.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import java.io.Serializable;

public final class BundleKt {

	// Builds a Bundle from key/value pairs, picking the put method from each value's runtime type.
	public static final Bundle pairsToBundle(kotlin.Pair<String, ? extends Object>... pairs) {
		Bundle bundle = new Bundle(pairs.length);
		int count = pairs.length;

		for (int index = 0; index < count; ++index) {
			kotlin.Pair pair = pairs[index];
			String key = (String)pair.getFirst();
			Object value = pair.getSecond();
			// A null value has no class to test, so it is stored as a null String and the key
			// still exists. A later pair with the same key replaces it.
			if (value == null) {
				bundle.putString(key, (String)value);
			} else if (value instanceof Boolean) {
				bundle.putBoolean(key, (Boolean)value);
			} else if (value instanceof Byte) {
				bundle.putByte(key, (byte)((Number)value).byteValue());
			} else if (value instanceof Character) {
				bundle.putChar(key, (char)((Character)value));
			} else if (value instanceof Double) {
				bundle.putDouble(key, ((Number)value).doubleValue());
			} else if (value instanceof Float) {
				bundle.putFloat(key, ((Number)value).floatValue());
			} else if (value instanceof Integer) {
				bundle.putInt(key, ((Number)value).intValue());
			} else if (value instanceof Long) {
				bundle.putLong(key, ((Number)value).longValue());
			} else if (value instanceof Short) {
				bundle.putShort(key, (short)((Number)value).shortValue());
			} else if (value instanceof Bundle) {
				// Bundle is itself Parcelable, so this test has to come before the Parcelable
				// branch to keep nested bundles on putBundle.
				bundle.putBundle(key, (Bundle)value);
			} else if (value instanceof CharSequence) {
				// A String is a CharSequence, so plain strings are stored here through
				// putCharSequence.
				bundle.putCharSequence(key, (CharSequence)value);
			} else if (value instanceof Parcelable) {
				bundle.putParcelable(key, (Parcelable)value);
			} else {
				String canonicalName;
				Class parcelableClass;
				// Boxed numbers and primitive arrays are all Serializable, so they must be matched
				// before the Serializable fallback below.
				if (value instanceof boolean[]) {
					bundle.putBooleanArray(key, (boolean[])value);
				} else if (value instanceof byte[]) {
					bundle.putByteArray(key, (byte[])value);
				} else if (value instanceof char[]) {
					bundle.putCharArray(key, (char[])value);
				} else if (value instanceof double[]) {
					bundle.putDoubleArray(key, (double[])value);
				} else if (value instanceof float[]) {
					bundle.putFloatArray(key, (float[])value);
				} else if (value instanceof int[]) {
					bundle.putIntArray(key, (int[])value);
				} else if (value instanceof long[]) {
					bundle.putLongArray(key, (long[])value);
				} else if (value instanceof short[]) {
					bundle.putShortArray(key, (short[])value);
				} else if (value instanceof Object[]) {
					parcelableClass = Parcelable.class;
					Class componentType = value.getClass().getComponentType();
					// The branch is chosen from the array's declared component class, not from its
					// elements. A String[] goes to putStringArray and an Integer[] to
					// putSerializable. An Object[] throws even when every element is serializable,
					// because Object itself is not Serializable.
					if (parcelableClass.isAssignableFrom(componentType)) {
						bundle.putParcelableArray(key, (Parcelable[])value);
					} else if (String.class.isAssignableFrom(componentType)) {
						bundle.putStringArray(key, (String[])value);
					} else if (CharSequence.class.isAssignableFrom(componentType)) {
						bundle.putCharSequenceArray(key, (CharSequence[])value);
					} else {
						if (!Serializable.class.isAssignableFrom(componentType)) {
							canonicalName = componentType.getCanonicalName();
							throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + '"');
						}

						bundle.putSerializable(key, (Serializable)value);
					}
				} else if (value instanceof Serializable) {
					bundle.putSerializable(key, (Serializable)value);
				} else if (Build.VERSION.SDK_INT >= 18 && value instanceof IBinder) {
					BundleBinderHelper.putBinder(bundle, key, (IBinder)value);
				} else if (Build.VERSION.SDK_INT >= 21 && value instanceof Size) {
					BundleSizeHelper.putSize(bundle, key, (Size)value);
				} else {
					// Below API 21, both Size and SizeF reach this exception. getCanonicalName
					// returns null for anonymous and local classes, so for those the message reads
					// null.
					if (Build.VERSION.SDK_INT < 21 || !(value instanceof SizeF)) {
						canonicalName = value.getClass().getCanonicalName();
						throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + '"');
					}

					BundleSizeHelper.putSizeF(bundle, key, (SizeF)value);
				}
			}

		}

		return bundle;
	}

}
