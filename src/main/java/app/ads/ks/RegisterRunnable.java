/*
 * A Runnable with two actions chosen by type. Type 0 starts an ad load through a KsAdLoader using
 * the application context and records that load under this class's name. Any other type registers
 * a lifecycle callback for an activity in a map of per-activity lists, skipping a callback the
 * list already holds.
 */
package app.ads.ks;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegisterRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Context context;
    public final Object argument;

    /**
     * The meaning of target, context and argument depends on type: for 0 they are the loader, a
     * context and slot settings; otherwise they are the map, the activity and the callback.
     */
    public RegisterRunnable(Object obj, Context context, Object obj2, int i2) {
        this.type = i2;
        this.target = obj;
        this.context = context;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Context context = this.context;
                KsAdLoader ksAdLoader = (KsAdLoader) this.target;
                MediationAdSlotValueSet mediationAdSlotValueSet = (MediationAdSlotValueSet) this.argument;
                // The application context, not the context passed in, is handed to both load and
                // recordLoad.
                Context applicationContext = context.getApplicationContext();
                ksAdLoader.load(applicationContext, mediationAdSlotValueSet);
                String name = RegisterRunnable.class.getName();
                AdUtils.recordLoad(context.getApplicationContext(), name);
                return;
            // default covers every type other than 0, and needs a ConcurrentHashMap target plus an
            // Activity passed as context.
            default:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
                Activity activity = (Activity) this.context;
                List list = (List) concurrentHashMap.get(activity);
                com.blankj.utilcode.util.Utils.ActivityLifecycleCallbacks callback = (com.blankj.utilcode.util.Utils.ActivityLifecycleCallbacks) this.argument;
                // The first registration for an activity creates its list; a CopyOnWriteArrayList
                // lets readers iterate while callbacks are being added.
                if (list == null) {
                    list = new CopyOnWriteArrayList();
                    concurrentHashMap.put(activity, list);
                } else if (list.contains(callback)) {
                    return;
                }
                list.add(callback);
                return;
        }
    }
}
