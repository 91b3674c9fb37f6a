/*
 * Holds the latest Context and a set of listeners. A listener added while a context is stored is
 * called at once with it, and each dispatch stores the new context and then calls every registered
 * listener.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareHelper {
   
   public final Set<OnContextAvailableListener> listeners;
   public volatile Context context;

   
    public ContextAwareHelper() {
      super();
      // A copy-on-write set lets dispatchOnContextAvailable iterate while a listener it calls adds another.
      this.listeners = new CopyOnWriteArraySet<>();
   }

   public void clearAvailableContext() {
      // Only the context is cleared, and the listeners stay registered for the next dispatch.
      this.context = null;
   }

    /**
     * The listener is called before it is stored. Adding a duplicate calls it again, but the set
     * keeps only one copy.
     */
    public synchronized void addOnContextAvailableListener(OnContextAvailableListener listener) {
      Context context = this.context;
      if (context != null) {
         listener.onContextAvailable(context);
      }

      this.listeners.add(listener);
   }

    public synchronized void dispatchOnContextAvailable(Context context) {
      this.context = context;

      for (OnContextAvailableListener listener : this.listeners) {
         listener.onContextAvailable(context);
      }

   }
}
