/*
 * Abstract callback that receives either a loaded Typeface with an immediacy flag or an integer
 * failure reason.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {
   public abstract void onFontRetrieved(Typeface typeface, boolean immediate);

   public abstract void onFontRetrievalFailed(int reason);
}
