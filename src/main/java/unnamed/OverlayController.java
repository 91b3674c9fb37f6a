/*
 * Manages one transparent overlay View added to a window through a subclass-supplied
 * WindowManager. The overlay is shown only while it is attached, has at least one listener and is
 * not force-hidden. Adding a listener attaches the overlay if needed, and removing the last
 * listener hides it without detaching. Subclasses provide the window manager, layout params and
 * view setup, and get hooks on attach, force-hide, visibility change and the first listener. The
 * listener set is guarded by both the object monitor and a ReentrantLock, which forEachListener
 * also holds while iterating.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import java.util.HashSet;
import java.util.concurrent.locks.ReentrantLock;

public abstract class OverlayController<Listener> {
   public final HashSet<Listener> listeners = new HashSet<>();
   public final ReentrantLock lock = new ReentrantLock();
   public final NavigationService host;
    public boolean attached;
   public View overlay;
   public boolean forceHidden;

   public abstract void onViewCreated( View view);

   public abstract WindowManager.LayoutParams createLayoutParams();

   public abstract WindowManager getWindowManager();

   public abstract void onFirstListenerAdded();

   public void onForceHidden() {
   }

   public void onVisibilityChanged(boolean visible) {
   }

   public void onAttached() {
   }

   public OverlayController(NavigationService host) {
      super();
      this.host = host;
   }

   public final boolean isAttached() {
      return this.attached;
   }

   public boolean isForceHidden() {
      return this.forceHidden;
   }

   /**
    * Hiding works whenever a view exists, attached or not. Unhiding shows the view only if it is
    * attached and has listeners; otherwise it calls onVisibilityChanged(false). Visibility 8 is
    * View.GONE and 0 is View.VISIBLE.
    */
   public final void setForceHidden(boolean value) {
      this.forceHidden = value;
      if (value) {
         View overlay = this.overlay;
         if (overlay != null) {
            overlay.setVisibility(8);
            this.onForceHidden();
         }
      } else {
         if (this.isAttached() && !this.listeners.isEmpty()) {
            View overlay = this.overlay;
            if (overlay != null) {
               overlay.setVisibility(0);
               this.onVisibilityChanged(true);
               return;
            }
         }

         this.onVisibilityChanged(false);
      }
   }

   public final synchronized OverlayController<Listener> attach() {
      if (this.isAttached() && this.overlay != null) {
         return this;
      } else {
         View view;
         this.overlay = view = new View(this.host.getContext());
         view.setBackgroundColor(0);
         this.onViewCreated(view);

         try {
            this.getWindowManager().addView(this.overlay, this.createLayoutParams());
         } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            this.host.reportCrash(e);
            this.overlay = null;
            this.attached = false;
            return this;
         }

         this.attached = true;
         // An overlay attached while force-hidden or with no listeners starts out gone.
         if (this.forceHidden || this.listeners.isEmpty()) {
            this.overlay.setVisibility(8);
         }

         this.onAttached();
         return this;
      }
   }

   /**
    * A failed removal is only printed. attached is cleared either way, so the next attach builds a
    * new view.
    */
   public final void detach() {
      if (this.attached && this.overlay != null) {
         try {
            this.getWindowManager().removeViewImmediate(this.overlay);
         } catch (IllegalArgumentException e) {
            e.printStackTrace();
         }
      }

      this.attached = false;
   }

   public final synchronized void addListener(Listener listener) {
      this.lock();
      // A duplicate listener changes nothing. attach locks the same monitor, so the nested call
      // does not block. If attach fails, only the listener is stored.
      if (this.listeners.add(listener)) {
         if (!this.attached) {
            this.attach();
         }

         if (!this.forceHidden) {
            View overlay = this.overlay;
            if (overlay != null) {
               overlay.setVisibility(0);
            }
         }

         if (this.listeners.size() == 1) {
            this.onFirstListenerAdded();
         }
      }

      this.unlock();
   }

   public final synchronized void removeListener(Listener listener) {
      this.lock();
      // Removing the last listener hides the overlay but leaves it in the window.
      if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
         View overlay = this.overlay;
         if (overlay != null) {
            overlay.setVisibility(8);
         }
      }

      this.unlock();
   }

   public final void lock() {
      this.lock.lock();
   }

   public final void unlock() {
      this.lock.unlock();
   }

   /**
    * The block runs while the lock is held. A block that adds or removes listeners changes the
    * HashSet during iteration, and the iterator may then throw ConcurrentModificationException.
    */
   public final void forEachListener( ResultConsumer<Listener> block) {
      this.lock();

      try {
         for (Listener element : this.listeners) {
            block.accept(element);
         }
      } finally {
         this.unlock();
      }
   }
}
