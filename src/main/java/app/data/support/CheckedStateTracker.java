/*
 * Tracks on/off state in one of four layouts picked by the constructor, with the same five fields
 * holding different types in each. The mode-3 layout, created per chip group by of(), keeps a set
 * of checked ids, and checkItem, uncheckItem and notifyCheckedChanged keep the chips and the group
 * listener in step with it. Other modes keep a weak map plus a receiver that register hooks to
 * screen broadcasts. The size constructor backs consumeStateChanges with parallel arrays, and the
 * Context constructor backs a request sent once from onConnected; each method casts the fields to
 * its own layout, so it must only be called on a tracker built for it.
 */
package app.data.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.ur0;
import com.google.android.gms.internal.ads.w8;
import com.google.android.gms.internal.ads.y8;
import com.google.android.gms.internal.ads.yr0;
import com.google.android.gms.internal.ads.zr0;
import com.google.android.gms.internal.ads.zzfjy;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ads.client.ServiceLocator;
import app.connection.ServiceConnectionCallbacks;
import app.connection.ServiceConnectionFailedListener;
import app.core.CheckedStateOwner;
import app.core.CallbackReceiver;
import app.listener.CheckedChangeDispatcher;
import app.ui.CheckedChangeListener;
import app.util.ReceiverCompat;
import app.widget.CheckableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class CheckedStateTracker implements ServiceConnectionCallbacks, ServiceConnectionFailedListener {
   /**
    * Checked ids as a Set in mode 3, a Map in other modes, per-slot last-seen flags in the size
    * layout, or the request object in the Context layout.
    */
   public final Object checkedIds;
   /**
    * Set by register once the receiver is hooked up; gates getFirstCheckedId and the group
    * callback, and must be true for consumeStateChanges to report.
    */
   public boolean lock;
   public final Object storage;
   /**
    * Application context after register, the owner in notifyCheckedChanged, the code array for
    * consumeStateChanges, or the lock object shared by onConnected and flushAndDisconnect.
    */
   public Object registered;
   /**
    * In the register layout, a flag that makes unregister drop receivers from the map instead of
    * the context; elsewhere it marks that a snapshot or the one-time request has already happened.
    */
   public boolean open;

   /**
    * Any mode other than 3 builds the map-and-receiver layout with lock cleared; mode 3 builds the
    * id set and the id-to-item map used by chip groups.
    */
   public CheckedStateTracker(int mode, int extra) {
      if (mode != 3) {
         this.lock = false;
         this.checkedIds = new WeakHashMap<>();
         this.storage = new CallbackReceiver(3, this);
         return;
      }
      this.storage = new HashMap<>();
      this.checkedIds = new HashSet<>();
   }

   public CheckedStateTracker(Context context, Looper looper, ur0 request) {
      super();
      this.registered = new Object();
      this.lock = false;
      this.open = false;
      this.checkedIds = request;
      // Passes this tracker twice to the storage object, in the two callback roles the class
      // implements.
      this.storage = new yr0(context, looper, this, this, 12800000);
   }

   public CheckedStateTracker(int size) {
      // Slot i holds a count in storage, the activity last reported in checkedIds and the change
      // code in registered; all slots start inactive.
      this.storage = new long[size];
      this.checkedIds = new boolean[size];
      this.registered = new int[size];
      Arrays.fill((long[]) this.storage, 0L);
      Arrays.fill((boolean[]) this.checkedIds, false);
   }

   @Override
   public final void onConnectionFailed(ConnectionResult result) {
   }

   public final ArrayList collectCheckedIds(ViewGroup group) {
      // Copies the id set so the loop reads a snapshot; only children that are CheckableItem and
      // whose id is checked are returned, in child order.
      HashSet ids = new HashSet((Set)this.checkedIds);
      ArrayList result = new ArrayList();

      for(int i = 0; i < group.getChildCount(); ++i) {
         View child = group.getChildAt(i);
         if (child instanceof CheckableItem && ids.contains(child.getId())) {
            result.add(child.getId());
         }
      }

      return result;
   }

   public final int[] consumeStateChanges() {
      synchronized (this) {
         // Reports only when changes are pending and no snapshot is outstanding; otherwise returns
         // null.
         if (this.lock && !this.open) {
            int length = ((long[]) this.storage).length;
            for (int i = 0; i < length; i++) {
               // A slot counts as active when its count is positive: for counts {3, 0} and last
               // flags {false, false}, the codes become {1, 0} and the flags {true, false}.
               boolean active = ((long[]) this.storage)[i] > 0L;
               if (active != ((boolean[]) this.checkedIds)[i]) {
                  // 1 = became active, 2 = became inactive, 0 = unchanged
                  ((int[]) this.registered)[i] = active ? 1 : 2;
               } else {
                  ((int[]) this.registered)[i] = 0;
               }
               ((boolean[]) this.checkedIds)[i] = active;
            }
            // Flipping both flags makes later calls return null until they are reset; the returned
            // array is the field itself, so the next snapshot overwrites it.
            this.open = true;
            this.lock = false;
            return (int[]) this.registered;
         }
         return null;
      }
   }

   @Override
   public final void onConnectionSuspended(int cause) {
   }

   public final void flushAndDisconnect() {
      // Locks on the same object as onConnected so a disconnect cannot interleave with a request
      // being sent.
      synchronized (this.registered) {
         if (((yr0) this.storage).t() || ((yr0) this.storage).u()) {
            ((yr0) this.storage).a();
         }
         // Flushes binder commands queued by this thread even when nothing was disconnected.
         Binder.flushPendingCommands();
      }
   }

   public final int getFirstCheckedId() {
      // Returns -1 when lock is off or nothing is checked; with a HashSet the id returned is
      // whichever the iterator yields first.
      if (this.lock && !((Set)this.checkedIds).isEmpty()) {
         Iterator iterator = ((Set)this.checkedIds).iterator();
         return ((Integer)iterator.next()).intValue();
      } else {
         return -1;
      }
   }

   @Override
   public final void onConnected() {
      synchronized (this.registered) {
         // open makes the request run at most once per tracker, even if the connection is reported
         // again.
         if (this.open) {
            return;
         }
         this.open = true;
         try {
            w8 service = (zr0) ((yr0) this.storage).p();
            // Wraps the request's e() value with a leading 1, writes it into the parcel from f0()
            // and sends it with q1 and code 2.
            zzfjy request = new zzfjy(1, ((ur0) this.checkedIds).e());
            Parcel parcel = service.f0();
            y8.c(parcel, request);
            service.q1(parcel, 2);
         } catch (Exception e) {
            // failures are ignored; the connection is closed either way
         } finally {
            // This thread already holds the lock on registered, so the reentrant lock in
            // flushAndDisconnect is taken at once.
            this.flushAndDisconnect();
         }
      }
   }

   public final void notifyCheckedChanged() {
      // registered holds the owner here; with no owner nothing is notified.
      CheckedStateOwner builder = (CheckedStateOwner)this.registered;
      if (builder != null) {
         new HashSet<>((Set) this.checkedIds);
         ChipGroup group = (ChipGroup) builder.owner;
         CheckedChangeListener listener = CheckedChangeDispatcher.of(group);
         if (listener != null) {
            of(group).collectCheckedIds(group);
            CheckedChangeDispatcher dispatcher = (CheckedChangeDispatcher) listener;
            // The listener fires only when the group's tracker has lock set, and gets the group's
            // current checked chip id; a null callback throws NullPointerException.
            if (of((ChipGroup) dispatcher.group).lock) {
               java.util.Objects.requireNonNull(dispatcher.callback);
               ((ChipGroup.OnCheckedChangeListener) dispatcher.callback).onCheckedChanged((ChipGroup) dispatcher.group, ((ChipGroup) dispatcher.group).getCheckedChipId());
            }
         }
      }

   }

   public final synchronized void register(Context context) {
      // Runs once: lock is set at the end, so later calls do nothing even with another context.
      if (!this.lock) {
         // Prefers the application context, falling back to the given context when that is null.
         this.registered = context.getApplicationContext();
         if (this.registered == null) {
            this.registered = context;
         }

         hd.a((Context)this.registered);
         // The flag read here later decides whether unregister detaches receivers from the map or
         // from the context.
         this.open = (Boolean)ServiceLocator.instance.fileStore.a(hd.g3);
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.intent.action.SCREEN_ON");
         filter.addAction("android.intent.action.SCREEN_OFF");
         filter.addAction("android.intent.action.USER_PRESENT");
         if ((Boolean)ServiceLocator.instance.fileStore.a(hd.F8) && Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.registerReceiverCompat((Context)this.registered, (BroadcastReceiver)this.storage, filter);
         } else {
            ((Context)this.registered).registerReceiver((BroadcastReceiver)this.storage, filter);
         }

         this.lock = true;
      }
   }

   public final synchronized void unregister(Context context, BroadcastReceiver receiver) {
      // When open, the receiver is only dropped from the weak map and its context registration is
      // left in place.
      if (this.open) {
         ((Map)this.checkedIds).remove(receiver);
      } else {
         context.unregisterReceiver(receiver);
      }
   }

   public final boolean checkItem(CheckableItem item) {
      // Ids are boxed to Integer, matching the values this method adds to the set.
      int id = item.getId();
      if (((Set)this.checkedIds).contains(id)) {
         return false;
      } else {
         // With lock on, the item stored under the first checked id is unchecked first so a single
         // choice remains; with lock off the lookup uses -1.
         CheckableItem previous = (CheckableItem)((Map)this.storage).get(this.getFirstCheckedId());
         if (previous != null) {
            this.uncheckItem(previous, false);
         }

         boolean added = ((Set)this.checkedIds).add(id);
         // Sets the view only when needed, so an item already checked is not set again.
         if (!item.isChecked()) {
            item.setChecked(true);
         }

         return added;
      }
   }

   public final boolean uncheckItem(CheckableItem item, boolean keepLast) {
      int id = item.getId();
      if (!((Set)this.checkedIds).contains(id)) {
         return false;
      } else if (keepLast && ((Set)this.checkedIds).size() == 1 && ((Set)this.checkedIds).contains(id)) {
         item.setChecked(true);
         return false;
      } else {
         boolean removed = ((Set)this.checkedIds).remove(id);
         if (item.isChecked()) {
            item.setChecked(false);
         }

         return removed;
      }
   }

   /** Whether the last checked chip of the group stays checked. */
   public boolean selectionRequired;

   /**
    * Weak keys let a tracker go once its chip group is no longer referenced elsewhere.
    */
   private static final WeakHashMap<ChipGroup, CheckedStateTracker> GROUPS = new WeakHashMap<>();

   /** The tracker of a chip group's checked chips. */
   public static CheckedStateTracker of(ChipGroup group) {
      // Creates the mode-3 tracker lazily on first lookup; later calls for the same group return
      // that instance.
      CheckedStateTracker tracker = GROUPS.get(group);
      if (tracker == null) {
         tracker = new CheckedStateTracker(3, 0);
         GROUPS.put(group, tracker);
      }
      return tracker;
   }

   public final boolean checkItem(Chip chip) {
      // Wraps the chip via CheckableItem.of and applies the same rules as the item overload.
      return checkItem(CheckableItem.of(chip));
   }

   public final boolean uncheckItem(Chip chip, boolean keepLast) {
      return uncheckItem(CheckableItem.of(chip), keepLast);
   }

   public final void notifyCheckedStateChanged() {
      notifyCheckedChanged();
   }
}
