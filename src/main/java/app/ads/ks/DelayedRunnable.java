/*
 * A single Runnable that picks one of many unrelated deferred actions from an integer type code
 * and applies it to a stored target. The actions are: starting an ad task or rendering a feed ad;
 * releasing ad SDK objects by detaching their listeners; flushing identifier statistics counters
 * into a content provider; running a connection pool's idle-connection cleanup loop; sending a
 * ping on a multiplexed connection; and refreshing a file-list activity after a rename or delete
 * task. The type and target are fixed at construction, and run() casts the target to whatever
 * class its case expects. Callers post instances to another thread, as FeedAdLoadListener does
 * with type 1 through AdUtils.runOnUiThread.
 */
package app.ads.ks;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.valtaza.picselect.activity.BaseSelectActivity;

import app.ads.ks.KsBidAdapter;

import flc.ast.activity.AudioActivity;
import flc.ast.activity.CompressActivity;
import flc.ast.activity.DocActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.QQFolderActivity;
import flc.ast.activity.QueryFileActivity;
import flc.ast.activity.VideoActivity;

import multiplex.MultiplexedConnection;

import netpool.IdleConnectionPool;
import netpool.PoolConnection;

import netutil.SocketUtils;

import app.task.AudioClearCallback;
import app.task.AudioRenameCallback;
import app.task.AudioDeleteCallback;
import app.task.CompressClearCallback;
import app.task.CompressRenameCallback;
import app.task.CompressDeleteCallback;
import app.task.RenameDocTask;
import app.task.RenamePictureTask;
import app.task.DeleteAllDocsTask;
import app.task.DeleteQQFileTask;
import app.task.DeleteDocTask;
import app.task.DeleteVideoTask;
import app.task.DeletePictureTask;
import app.task.DeleteSelectedFilesTask;
import app.task.DeleteSelectedPicsTask;
import app.task.DeleteSelectedTask;
import app.task.RenameTask;

import vivodb.VmsDatabase;

import vivoid.IdStatistics;

import java.util.ArrayDeque;

public final class DelayedRunnable implements Runnable {
    // selects which action run() performs on the target
    public final int type;
    /**
     * The concrete class of this object must match the type code, because run() casts it without a
     * check; a mismatched pair fails with a ClassCastException only when run() executes.
     */
    public final Object target;

    /**
     * The argument order is target first, then type code.
     */
    public DelayedRunnable(Object obj, int i2) {
        this.type = i2;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case returns after one action except case 7, which loops until the pool reports
        // there is nothing left to clean.
        switch (this.type) {
            case 0:
                ((AdTask) this.target).execute();
                return;
            case 1:
                ((FeedAdBridge) this.target).render();
                return;
            case 2:
                // Releases a native ad by detaching its play listener and clearing the bridge's
                // field; the null check makes a second release do nothing.
                NativeAdBridge nativeAdBridge = (NativeAdBridge) this.target;
                KsNativeAd ksNativeAd = nativeAdBridge.nativeAd;
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeAdBridge.nativeAd = null;
                    return;
                }
                return;
            case 3:
                // Uses the same release pattern as case 2, for the full-screen video ad, and logs
                // a line first.
                KsFullVideoLoader ksFullVideoLoader = (KsFullVideoLoader) this.target;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = ksFullVideoLoader.fullVideoAd;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    ksFullVideoLoader.fullVideoAd = null;
                    return;
                }
                return;
            case 4:
                // Cases 4 and 5 repeat the same release pattern for the interstitial ad and the
                // reward-video ad.
                KsInterstitialLoader ksInterstitialLoader = (KsInterstitialLoader) this.target;
                KsInterstitialAd ksInterstitialAd = ksInterstitialLoader.interstitialAd;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    ksInterstitialLoader.interstitialAd = null;
                    return;
                }
                return;
            case 5:
                KsRewardVideoLoader ksRewardVideoLoader = (KsRewardVideoLoader) this.target;
                KsRewardVideoAd ksRewardVideoAd = ksRewardVideoLoader.rewardVideoAd;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    ksRewardVideoLoader.rewardVideoAd = null;
                    return;
                }
                return;
            case 6: {
                // Statistics are sent only when the counter total built here is positive; when it
                // is zero, nothing is inserted and no counter is reset.
                int partialTotal = IdStatistics.oaidSuccessCount + IdStatistics.oaidFailCount
                        + IdStatistics.oaidRetrySuccessCount;
                int vaidRetryFailCount = IdStatistics.vaidRetryFailCount;
                if (partialTotal + vaidRetryFailCount
                        + (IdStatistics.vaidSuccessCount + IdStatistics.vaidFailCount
                                + IdStatistics.vaidRetrySuccessCount + vaidRetryFailCount)
                        + (IdStatistics.aaidSuccessCount + IdStatistics.aaidFailCount
                                + IdStatistics.aaidRetrySuccessCount + IdStatistics.aaidRetryFailCount) > 0) {
                    // bulkInsert takes an array, so the single row is wrapped in a one-element
                    // array.
                    ContentValues[] contentValuesArr = {new ContentValues()};
                    ContentValues contentValues = contentValuesArr[0];
                    // Each identifier kind gets one column, whose value buildStat derives from
                    // that kind's success, fail, retry-success and retry-fail counters.
                    contentValues.put("oaid", IdStatistics.buildStat((IdStatistics) this.target,
                            IdStatistics.oaidSuccessCount, IdStatistics.oaidFailCount,
                            IdStatistics.oaidRetrySuccessCount, IdStatistics.oaidRetryFailCount));
                    contentValues.put("vaid", IdStatistics.buildStat((IdStatistics) this.target,
                            IdStatistics.vaidSuccessCount, IdStatistics.vaidFailCount,
                            IdStatistics.vaidRetrySuccessCount, IdStatistics.vaidRetryFailCount));
                    contentValues.put("aaid", IdStatistics.buildStat((IdStatistics) this.target,
                            IdStatistics.aaidSuccessCount, IdStatistics.aaidFailCount,
                            IdStatistics.aaidRetrySuccessCount, IdStatistics.aaidRetryFailCount));
                    VmsDatabase db = IdStatistics.db;
                    // fails fast when the database is not set up
                    db.getClass();
                    Uri parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (parse != null) {
                        // A failed insert is only logged, and execution still falls through to the
                        // reset below.
                        try {
                            Log.d("VMS_SDK_DB", "insert:"
                                    + ((Context) db.context).getContentResolver().bulkInsert(parse, contentValuesArr));
                        } catch (Exception unused) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // Counters are zeroed after the insert attempt whether it succeeded, threw, or
                    // was skipped because the URI parsed to null, so each flush covers only events
                    // counted since the previous flush.
                    IdStatistics.oaidRetryFailCount = 0;
                    IdStatistics.oaidRetrySuccessCount = 0;
                    IdStatistics.vaidRetryFailCount = 0;
                    IdStatistics.vaidRetrySuccessCount = 0;
                    IdStatistics.vaidFailCount = 0;
                    IdStatistics.vaidSuccessCount = 0;
                    IdStatistics.oaidFailCount = 0;
                    IdStatistics.oaidSuccessCount = 0;
                    IdStatistics.aaidRetryFailCount = 0;
                    IdStatistics.aaidRetrySuccessCount = 0;
                    IdStatistics.aaidFailCount = 0;
                    IdStatistics.aaidSuccessCount = 0;
                    return;
                }
                return;
            }
            case 7:
                // evicts idle connections until the pool has nothing left to clean up
                while (true) {
                    IdleConnectionPool pool = (IdleConnectionPool) this.target;
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    PoolConnection longestIdle = null;
                    boolean evict = false;
                    // The scan and any removal happen in one block synchronized on pool, so the
                    // connection that gets removed is chosen from the same state that was scanned.
                    synchronized (pool) {
                        long longestIdleNanos = Long.MIN_VALUE;
                        int idleCount = 0;
                        int inUseCount = 0;
                        for (PoolConnection connection : (ArrayDeque<PoolConnection>) pool.connections) {
                            // A connection with active calls counts as in use and is never chosen
                            // for eviction.
                            if (pool.countActiveCalls(connection, nanoTime) > 0) {
                                inUseCount++;
                                continue;
                            }
                            idleCount++;
                            long idleNanos = nanoTime - connection.idleAtNanos;
                            if (idleNanos > longestIdleNanos) {
                                longestIdle = connection;
                                longestIdleNanos = idleNanos;
                            }
                        }
                        waitNanos = pool.keepAliveDurationNs;
                        // If the keep-alive has not passed and idle connections are within the
                        // limit, the loop waits until the oldest idle connection would expire: a
                        // 300 s keep-alive with 100 s longest idle gives a 200 s wait; with
                        // nothing idle but some connections in use, it waits the full keep-alive.
                        if (longestIdleNanos < waitNanos && idleCount <= pool.maxIdleConnections) {
                            if (idleCount > 0) {
                                waitNanos -= longestIdleNanos;
                            } else if (inUseCount == 0) {
                                pool.cleanupRunning = false;
                                waitNanos = -1L;
                            }
                        } else {
                            // Otherwise the longest-idle connection is removed, because it has
                            // outlived the keep-alive or because idle connections exceed
                            // maxIdleConnections.
                            pool.connections.remove(longestIdle);
                            evict = true;
                        }
                    }
                    if (evict) {
                        // The socket is closed outside the lock, and a zero wait makes the loop
                        // rescan at once in case more connections need to go.
                        SocketUtils.closeQuietly(longestIdle.socket());
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    try {
                        // split the delay into whole millis and remaining nanos
                        long millis = waitNanos / 1000000L;
                        synchronized (pool) {
                            int nanos = (int) (waitNanos - 1000000L * millis);
                            // For example, 2,500,000 ns splits into 2 ms and 500,000 ns. A total
                            // of zero skips the wait, since wait(0, 0) would block until notified.
                            if (millis > 0L || nanos > 0) {
                                // wait releases the pool's monitor while sleeping, so other code
                                // synchronizing on pool can proceed and can notify to wake the
                                // loop early.
                                pool.wait(millis, nanos);
                            }
                        }
                    } catch (InterruptedException unused2) {
                        // An interrupt calls evictAll, after which the loop keeps going and
                        // rescans.
                        pool.evictAll();
                    }
                }
            case 8:
                ((BaseSelectActivity) this.target).dismissLoadingDialog();
                return;
            // Cases 9 and 10 do the same thing: they cancel any toast shown through ToastUtils.
            case 9:
                com.blankj.utilcode.util.ToastUtils.cancel();
                return;
            case 10:
                com.blankj.utilcode.util.ToastUtils.cancel();
                return;
            case 11: {
                StringBuilder builder = new StringBuilder("OkHttp ");
                MultiplexedConnection connection = (MultiplexedConnection) this.target;
                String threadName = StringHelper.join(builder, connection.connectionName, " ping");
                Thread thread = Thread.currentThread();
                // The current thread is renamed for the duration of the ping and restored in
                // finally, so the old name comes back even if writePing throws.
                String oldName = thread.getName();
                thread.setName(threadName);
                try {
                    connection.writePing(0, 0, false);
                } finally {
                    thread.setName(oldName);
                }
                return;
            }
            case 12:
                KsBidAdapter ksBidAdapter = (KsBidAdapter) this.target;
                // getCpm() is cast to int before it is sent; if it returns a fractional price, the
                // fraction is dropped, so 12.9 is sent as 12.
                ksBidAdapter.ad.sendWinNotification((int) ksBidAdapter.getCpm());
                return;
            case 13: {
                // Cases 13 to 28 and default share one shape: they close the activity's dialog
                // after a rename or delete finishes, then reload the activity's list.
                AudioActivity activity = ((AudioRenameCallback) this.target).audioActivity;
                activity.dismissDialog();
                AudioActivity.loadAudioFor(activity);
                return;
            }
            case 14: {
                AudioActivity activity = ((AudioDeleteCallback) this.target).activity;
                activity.dismissDialog();
                AudioActivity.loadAudioFor(activity);
                return;
            }
            case 15: {
                // The clear-all variants (cases 15, 18, 21, 24 and 27) also call the activity's
                // cancel-edit helper before reloading.
                AudioActivity activity = ((AudioClearCallback) this.target).activity;
                activity.dismissDialog();
                AudioActivity.cancelEditFor(activity);
                AudioActivity.loadAudioFor(activity);
                return;
            }
            case 16: {
                CompressActivity activity = ((CompressDeleteCallback) this.target).activity;
                activity.dismissDialog();
                CompressActivity.loadCompressData(activity);
                return;
            }
            case 17: {
                CompressActivity activity = ((CompressRenameCallback) this.target).activity;
                activity.dismissDialog();
                CompressActivity.loadCompressData(activity);
                return;
            }
            case 18: {
                CompressActivity activity = ((CompressClearCallback) this.target).activity;
                activity.dismissDialog();
                CompressActivity.cancelEdit(activity);
                CompressActivity.loadCompressData(activity);
                return;
            }
            case 19: {
                DocActivity activity = ((RenameDocTask) this.target).activity;
                activity.dismissDialog();
                DocActivity.fetchData(activity);
                return;
            }
            case 20: {
                DocActivity activity = ((DeleteDocTask) this.target).activity;
                activity.dismissDialog();
                DocActivity.fetchData(activity);
                return;
            }
            case 21: {
                DocActivity activity = ((DeleteAllDocsTask) this.target).activity;
                activity.dismissDialog();
                DocActivity.cancelEditStateOf(activity);
                DocActivity.fetchData(activity);
                return;
            }
            case 22: {
                PictureActivity activity = ((DeletePictureTask) this.target).activity;
                activity.dismissDialog();
                PictureActivity.getPhotoData2(activity);
                return;
            }
            case 23: {
                PictureActivity activity = ((RenamePictureTask) this.target).activity;
                activity.dismissDialog();
                PictureActivity.getPhotoData2(activity);
                return;
            }
            case 24: {
                PictureActivity activity = ((DeleteSelectedPicsTask) this.target).activity;
                activity.dismissDialog();
                PictureActivity.cancelEditState2(activity);
                PictureActivity.getPhotoData2(activity);
                return;
            }
            case 25: {
                QQFolderActivity activity = ((RenameTask) this.target).activity;
                activity.dismissDialog();
                QQFolderActivity.callGetData(activity);
                return;
            }
            case 26: {
                QQFolderActivity activity = ((DeleteQQFileTask) this.target).activity;
                activity.dismissDialog();
                QQFolderActivity.callGetData(activity);
                return;
            }
            case 27: {
                QQFolderActivity activity = ((DeleteSelectedTask) this.target).activity;
                activity.dismissDialog();
                QQFolderActivity.callCancelEditState(activity);
                QQFolderActivity.callGetData(activity);
                return;
            }
            case 28: {
                QueryFileActivity activity = ((DeleteSelectedFilesTask) this.target).activity;
                activity.dismissDialog();
                QueryFileActivity.callGetAllData(activity);
                return;
            }
            default: {
                // default handles every code not listed above, so any type outside 0 to 28 also
                // lands here and must come with a DeleteVideoTask target.
                VideoActivity activity = ((DeleteVideoTask) this.target).activity;
                activity.dismissDialog();
                VideoActivity.loadVideoData(activity);
                return;
            }
        }
    }
}
