/*
 * A ContextWrapper that replaces the base context's Resources with its own, and in one mode its
 * Theme as well. wrap uses shouldWrap to decide whether a context needs a wrapper. It keeps a
 * static, lock-guarded list of weak references so that a base context passed to wrap again gets
 * its existing live wrapper back, and it prunes collected wrappers on each call. The getAssets,
 * getResources, getTheme and setTheme overrides go to the replacement objects when they exist.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeContextWrapper extends ContextWrapper {
   public final Resources wrappedResources;
   public final Resources.Theme wrappedTheme;
   public static ArrayList<WeakReference<ThemeContextWrapper>> contextRefs;
   public static final Object lock = new Object();

   public ThemeContextWrapper(Context base) {
      super(base);
      // With ThemeAwareResources a new theme is created and copied from the base theme, so later
      // style changes affect only this copy. Otherwise CompatResources is used, and theme calls
      // keep the ContextWrapper behaviour.
      if (ThemeAwareResources.shouldBeUsed()) {
         this.wrappedResources = new ThemeAwareResources(this, base.getResources());
         this.wrappedTheme = this.wrappedResources.newTheme();
         this.wrappedTheme.setTo(base.getTheme());
      } else {
         this.wrappedResources = new CompatResources(this, base.getResources());
         this.wrappedTheme = null;
      }

   }

   @Override
   public AssetManager getAssets() {
      return this.wrappedResources.getAssets();
   }

   @Override
   public Resources getResources() {
      return this.wrappedResources;
   }

   @Override
   public Resources.Theme getTheme() {
      Resources.Theme theme = this.wrappedTheme;
      return theme == null ? super.getTheme() : theme;
   }

   @Override
   public void setTheme(int resId) {
      Resources.Theme theme = this.wrappedTheme;
      if (theme == null) {
         super.setTheme(resId);
      } else {
         // Passing true as the force flag lets the style's attributes overwrite values already
         // set.
         theme.applyStyle(resId, true);
      }

   }

   public static Context wrap(Context context) {
      if (shouldWrap(context)) {
         synchronized (lock) {
            if (contextRefs == null) {
               contextRefs = new ArrayList<>();
            } else {
               // drop references whose wrapper has already been collected
               for (int i = contextRefs.size() - 1; i >= 0; i--) {
                  WeakReference<ThemeContextWrapper> ref = contextRefs.get(i);
                  if (ref == null || ref.get() == null) {
                     // Walking backward keeps the remaining indices valid while entries are
                     // removed.
                     contextRefs.remove(i);
                  }
               }

               // reuse an existing wrapper around the same base context
               for (int i = contextRefs.size() - 1; i >= 0; i--) {
                  WeakReference<ThemeContextWrapper> ref = contextRefs.get(i);
                  ThemeContextWrapper wrapper = ref != null ? ref.get() : null;
                  // The match is by identity, so an equal but distinct context object gets a new
                  // wrapper.
                  if (wrapper != null && wrapper.getBaseContext() == context) {
                     return wrapper;
                  }
               }
            }

            ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
            contextRefs.add(new WeakReference<>(wrapper));
            return wrapper;
         }
      }

      // Contexts that shouldWrap rejects are returned unchanged.
      return context;
   }

   public static boolean shouldWrap(Context context) {
      // Contexts already wrapped, or whose resources are already either replacement type, are
      // refused, which prevents double wrapping. On API 21 and above a context is wrapped only if
      // ThemeAwareResources.shouldBeUsed() returns true.
      return !(context instanceof ThemeContextWrapper)
              && !(context.getResources() instanceof CompatResources)
              && !(context.getResources() instanceof ThemeAwareResources)
              && (Build.VERSION.SDK_INT < 21 || ThemeAwareResources.shouldBeUsed());
   }
}
