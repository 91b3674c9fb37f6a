/*
 * Adds or removes emoji processing on a TextView by choosing one strategy object at construction
 * and forwarding every public call to it. Below API 19 the no-op strategy leaves filters and
 * transformation methods untouched. Otherwise the enabled strategy edits the view's InputFilter
 * array and wraps its TransformationMethod. The checked strategy does the same, but only while
 * EmojiCompat is configured. The state lives in the enabled strategy's flag, which getFilters and
 * wrapTransformationMethod read to choose between adding and removing.
 */
package unnamed;

import android.os.Build;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextHelper {

    /**
     * Guards most calls with EmojiCompat.isConfigured(), passing input through unchanged while it
     * is not configured; isEnabled is the exception and always forwards.
     */
    public static class EmojiCompatCheckedHelper extends NoOpHelper {

        public final EmojiEnabledHelper enabledHelper;

        public EmojiCompatCheckedHelper(TextView textView) {
            this.enabledHelper = new EmojiEnabledHelper(textView);
        }

        public final boolean shouldSkipEmoji() {
            return !EmojiCompat.isConfigured();
        }

        public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
            return shouldSkipEmoji() ? inputFilterArr : this.enabledHelper.getFilters(inputFilterArr);
        }

        public boolean isEnabled() {
            return this.enabledHelper.isEnabled();
        }

        public void setAllCaps(boolean allCaps) {
            if (shouldSkipEmoji()) {
                return;
            }
            this.enabledHelper.setAllCaps(allCaps);
        }

        /**
         * While EmojiCompat is not configured, only the flag is stored and the view is left alone.
         * The stored value still decides later getFilters and wrapTransformationMethod calls once
         * configuration is in place.
         */
        public void setEnabled(boolean enabled) {
            if (shouldSkipEmoji()) {
                this.enabledHelper.setEnabledInternal(enabled);
            } else {
                this.enabledHelper.setEnabled(enabled);
            }
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return shouldSkipEmoji() ? transformationMethod : this.enabledHelper.wrapTransformationMethod(transformationMethod);
        }
    }

    /**
     * Holds the enabled flag and a single EmojiFilter instance, which it inserts into or strips
     * from the view's filters.
     */
    public static class EmojiEnabledHelper extends NoOpHelper {
        public final EmojiFilter emojiInputFilter;
        public boolean enabled;
        public final TextView textView;

        public EmojiEnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiInputFilter = new EmojiFilter(textView);
        }

        /**
         * Keys are positions in the array, so removeEmojiFilters can skip exactly those slots. Any
         * EmojiFilter matches, not only this helper's own instance.
         */
        public final SparseArray<InputFilter> collectEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            int length = inputFilterArr.length;
            for (int bytesRead = 0; bytesRead < length; bytesRead++) {
                InputFilter inputFilter = inputFilterArr[bytesRead];
                if (inputFilter instanceof EmojiFilter) {
                    sparseArray.put(bytesRead, inputFilter);
                }
            }
            return sparseArray;
        }

        public final InputFilter[] removeEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> sparseArrayCollectEmojiFilters = collectEmojiFilters(inputFilterArr);
            // With nothing to remove, the caller's array is returned as is rather than copied.
            if (sparseArrayCollectEmojiFilters.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            // Example: five filters of which two are EmojiFilters gives a new array of three, kept
            // in their original order.
            int bytesRead = length - sparseArrayCollectEmojiFilters.size();
            InputFilter[] inputFilterArr2 = new InputFilter[bytesRead];
            int bytesRead2 = 0;
            for (int bytesRead3 = 0; bytesRead3 < length; bytesRead3++) {
                if (sparseArrayCollectEmojiFilters.indexOfKey(bytesRead3) < 0) {
                    inputFilterArr2[bytesRead2] = inputFilterArr[bytesRead3];
                    bytesRead2++;
                }
            }
            return inputFilterArr2;
        }

        public void applyTransformationMethod() {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }

        public final InputFilter[] addEmojiFilter(InputFilter[] inputFilterArr) {
            int length = inputFilterArr.length;
            for (int bytesRead = 0; bytesRead < length; bytesRead++) {
                // An identity check: only this exact instance prevents the append, so a different
                // EmojiFilter already in the array still gets this one added.
                if (inputFilterArr[bytesRead] == this.emojiInputFilter) {
                    return inputFilterArr;
                }
            }
            // Copies into an array one slot longer, so the emoji filter runs after all existing
            // filters.
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = this.emojiInputFilter;
            return inputFilterArr2;
        }

        public final TransformationMethod unwrapTransformationMethod(TransformationMethod transformationMethod) {
            return transformationMethod instanceof EmojiTransformWrapper ? ((EmojiTransformWrapper) transformationMethod).getWrapped() : transformationMethod;
        }

        public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
            return this.enabled ? addEmojiFilter(inputFilterArr) : removeEmojiFilters(inputFilterArr);
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Only turning all-caps on re-applies the transformation method; turning it off does
         * nothing here.
         */
        public void setAllCaps(boolean allCaps) {
            if (allCaps) {
                applyTransformationMethod();
            }
        }

        public void setEnabledInternal(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Never wraps twice, and leaves password transformations as they are.
         */
        public final TransformationMethod wrapTransformationMethodIfNeeded(TransformationMethod transformationMethod) {
            if (transformationMethod instanceof EmojiTransformWrapper) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformWrapper(transformationMethod);
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return this.enabled ? wrapTransformationMethodIfNeeded(transformationMethod) : unwrapTransformationMethod(transformationMethod);
        }

        public final void updateFilters() {
            TextView textView = this.textView;
            textView.setFilters(getFilters(textView.getFilters()));
        }

        /**
         * The flag is set first because applyTransformationMethod and updateFilters both read it
         * to choose between wrapping and adding or unwrapping and removing.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            applyTransformationMethod();
            updateFilters();
        }
    }

    /**
     * Base strategy whose methods return their input unchanged or do nothing; the other two
     * strategies override them.
     */
    public static class NoOpHelper {
        public InputFilter[] getFilters(InputFilter[] inputFilterArr) {
            return inputFilterArr;
        }

        public boolean isEnabled() {
            return false;
        }

        public void setAllCaps(boolean allCaps) {
        }

        public void setEnabled(boolean enabled) {
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            return transformationMethod;
        }
    }

    public final NoOpHelper helper;

    /**
     * The strategy is fixed once here; passing true for expectInitializedEmojiCompat skips the
     * per-call configuration check.
     */
    public EmojiTextHelper(TextView textView, boolean expectInitializedEmojiCompat) {
        Checks.notNull(textView, "textView cannot be null");
        if (Build.VERSION.SDK_INT < 19) {
            this.helper = new NoOpHelper();
        } else if (expectInitializedEmojiCompat) {
            this.helper = new EmojiEnabledHelper(textView);
        } else {
            this.helper = new EmojiCompatCheckedHelper(textView);
        }
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return this.helper.getFilters(inputFilterArr);
    }

    public final boolean isEnabled() {
        return this.helper.isEnabled();
    }

    public final void setAllCaps(boolean allCaps) {
        this.helper.setAllCaps(allCaps);
    }

    public final void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return this.helper.wrapTransformationMethod(transformationMethod);
    }
}
