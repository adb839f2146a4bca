/*
 * Serves many unrelated roles from one class, where the integer kind and the Object held in target
 * decide what an instance does. Depending on the constructor, target holds a MIME extension table
 * used to open files in an external viewer, a nine-value float matrix that can be inverted, a
 * Hashtable grouping ASN attributes by identifier, a LinkedHashSet of routes, a CountDownLatch
 * that success or failure callbacks release, or a holder or activity that listener callbacks
 * forward to. The ad video callbacks switch on kind 9, 10 and 12 to send SparseArray payloads to
 * splash, feed or reward holders, while other kinds only log through MediationApiLog. Most methods
 * cast target to one fixed type without checking, so an instance must only be used through the
 * methods that match how it was built.
 */
package app.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;
import com.valtaza.more.CommonMoreInfoActivity;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectVideoFragment;

import adlisteners.AdCallback;
import adlisteners.AdEventListener;
import listener.ChangeSuccessListener;

import app.ocr.AdLogger;

import algorithms.AlgorithmId;

import asn.AsnEntryList;
import asn.AsnIdentifier;
import asn.AsnStructure;

import attributes.AsnAttribute;

import calculators.DigestCalculator;

import digests.DigestFactory;

import events.EventCallback;

import gdt.AdErrorWrapper;
import gdt.FeedHolder;
import gdt.InterstitialHolder;
import gdt.NativeAdHolder;
import gdt.RewardHolder;
import gdt.SplashHolder;

import mediation.ExpressAdHolder;
import mediation.InitHolder;
import mediation.NativeHolder;

import flc.ast.R;
import flc.ast.activity.Pdf2ImgActivity;

import launch.SplashListener;

import logadapter.LogAdapterCallback;
import logfactory.LogFactoryCallback;

import operators.OperatorSetupException;

import providers.DigestProviderBuilder;

import splash.SplashAdProvider;

import streams.DigestStream;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import okhttp3.Route;

import stark.common.apis.base.Weather;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.device.DeviceCheckUtil;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeather;
import stark.common.core.splash.ADBaseSplashActivity;

import weatherapi.ResultCallback;

/**
 * Implements every listener interface at once, so one object can be registered with any of these
 * APIs, and the kind and target chosen at construction decide which callbacks do useful work.
 */
public final class AdDispatcher implements EventCallback, PermissionUtils.SimpleCallback, IReqRetCallback, NativeADMediaListener, ADRewardListener, NativeADUnifiedListener, NativeADEventListener, GDTAppDialogClickListener, LogFactoryCallback, SplashAdProvider, LogAdapterCallback, ResultCallback, AdCallback, AdEventListener, ChangeSuccessListener {
    /**
     * Lazily created shared instance, filled only by getInstance.
     */
    public static AdDispatcher instance;
    // selects which of the shared behaviours this instance performs
    public final int kind;
    /**
     * Role state or forwarding destination. Its runtime type must match the casts in whichever
     * methods are called, and it is public and non-final so callers can set it after construction.
     */
    public Object target;

    /**
     * Sets only the kind, and the boolean is ignored. target stays null until a caller assigns it,
     * so any method that dereferences target fails before then.
     */
    public AdDispatcher(int kind, boolean unused) {
        super();
        this.kind = kind;
    }

    private void noopVideoInit() {
    }

    private void noopVideoLoading() {
    }

    private void noopVideoReady() {
    }

    private void noopVideoStop() {
    }

    private void noopVideoStart() {
    }

    private void noopVideoPause() {
    }

    private void noopVideoResume() {
    }

    private void noopVideoCompleted() {
    }

    private void noopVideoClicked() {
    }

    private void noopAdExposed() {
    }

    private void noopAdClicked() {
    }

    /**
     * Takes the class lock so that concurrent first calls build only one instance. AdDispatcher(0)
     * falls into the default branch of the int constructor, so the shared instance holds the MIME
     * table and is meant for openFile and getMimeType.
     */
    public static AdDispatcher getInstance() {
        synchronized (AdDispatcher.class) {
            if (instance == null) instance = new AdDispatcher(0);
        }
        return instance;
    }

    private void noopLeftClick(View view) {
    }

    private void noopRightClick(View view) {
    }

    private void noopTitleClick(View view) {
    }

    private void noopStatusChanged() {
    }

    private void noopVideoError(AdError error) {
    }

    private void noopGranted() {
    }

    private void noopDenied() {
    }

    private void noopBackPressed() {
    }

    private void noopVideoLoaded(int i) {
    }

    private void noopButtonClick(int i) {
    }

    private void noopItemSelected(int i) {
    }

    /**
     * General forwarding constructor: the kind picks the branch inside switch-based callbacks, and
     * target is the activity, holder, latch or callback those branches cast to.
     */
    public AdDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Opens a file in whichever app handles its type. The URI comes from UriUtils.file2Uri and the
     * type from getMimeType, so target must be the String[][] table. Any exception, such as no app
     * handling the intent, is caught and printed, and the caller gets no failure signal.
     */
    public final void openFile(Context context, File file) {
        try {
            Uri uriForFile = UriUtils.file2Uri(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // Lets the receiving app read the content URI. Without this grant, a provider-backed
            // URI would be unreadable to the viewer.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Data and type are set in one call because Intent.setData clears the type and setType
            // clears the data. Setting them one after the other would lose one of the two.
            intent.setDataAndType(uriForFile, getMimeType(file));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * target must be a CountDownLatch, as built by the kind 24 constructor with a count of 1. The
     * first call among newInstance, onFailure and onSuccess releases any waiters, and later calls
     * have no further effect.
     */
    @Override
    public final void newInstance() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Failure releases the same latch as success, so a waiting thread resumes either way and must
     * check the outcome elsewhere.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Treats cancelling as pressing back on the hosting Pdf2ImgActivity.
     */
    @Override
    public final void onCancel() {
        ((Pdf2ImgActivity) this.target).onBackPressed();
    }

    /**
     * Asks the PictureSelectActivity that hosts the fragment to preview the item at pos, always
     * passing 1 as the first argument. The fragment must be attached, because getActivity returns
     * null otherwise.
     */
    @Override
    public final void previewMedia(int pos, Object obj) {
        SelectMediaEntity selectMediaEntity = (SelectMediaEntity) obj;
        ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).goPreview(1, pos);
    }

    /**
     * Pure delegation: readiness is whatever the wrapped SplashAdProvider reports.
     */
    @Override
    public final boolean isReady() {
        return ((SplashAdProvider) this.target).isReady();
    }

    /**
     * Confirming clears the selection in the hosting Pdf2ImgActivity.
     */
    @Override
    public final void onConfirm() {
        ((Pdf2ImgActivity) this.target).clearSelector();
    }

    /**
     * Synchronized on this instance so that concurrent removals from the kind 6 LinkedHashSet do
     * not interleave. Removing a route that is not present does nothing.
     */
    public final synchronized void removeRoute(Route route) {
        ((LinkedHashSet) this.target).remove(route);
    }

    /**
     * Gates the wrapped provider behind three checks: ads are not disabled for this activity, ads
     * are allowed, and the device passes DeviceCheckUtil.isRealUserDevice. When any check fails,
     * listener.proceed() lets the splash flow continue with no ad shown.
     */
    @Override
    public final void showSplashAd(ADBaseSplashActivity activity, FrameLayout container, String adId, SplashListener listener) {
        stark.common.core.appconfig.AppConfigManager config = stark.common.core.appconfig.AppConfigManager.getInstance();
        if (!config.isAdDisabled(activity) && config.isAdAllowed() && DeviceCheckUtil.isRealUserDevice()) {
            ((SplashAdProvider) this.target).showSplashAd(activity, container, adId, listener);
            // Returning here keeps proceed from also firing after the provider has taken over the
            // listener.
            return;
        }
        listener.proceed();
    }

    /**
     * Gets a MessageDigest for the algorithm from the DigestFactory held by the
     * DigestProviderBuilder in target, and wraps it in a DigestStream inside a DigestCalculator. A
     * GeneralSecurityException from the factory is rethrown as OperatorSetupException, with the
     * cause kept and its text added to the message.
     */
    public DigestCalculator createDigestCalculator(AlgorithmId algorithm) throws OperatorSetupException {
        DigestStream stream;
        try {
            MessageDigest digest = ((DigestFactory) ((DigestProviderBuilder) this.target).factory).createDigest(algorithm);
            stream = new DigestStream(2);
            stream.digest = digest;
        } catch (GeneralSecurityException e) {
            throw new OperatorSetupException("exception on setup: " + e, e);
        }
        return new DigestCalculator(algorithm, stream, 13, false);
    }

    /**
     * Works on the kind 22 Hashtable, where an identifier seen once maps to a single attribute and
     * one seen more often maps to a Vector. For a Vector it returns element 0, which is the
     * earliest occurrence in the source structure. An absent identifier returns null, since
     * casting null succeeds.
     */
    public AsnAttribute getFirstEntry(AsnIdentifier id) {
        Object tmp = ((Hashtable) this.target).get(id);
        if (tmp instanceof Vector) return (AsnAttribute) ((Vector) tmp).elementAt(0);
        return (AsnAttribute) tmp;
    }

    /**
     * Always returns a new list, so callers can change it without touching the table. An
     * identifier that is absent yields an empty list, a single attribute yields one entry, and a
     * Vector is copied in its stored order.
     */
    public AsnEntryList getAllEntries(AsnIdentifier id) {
        AsnEntryList set = new AsnEntryList();
        Object obj = ((Hashtable) this.target).get(id);
        if (obj instanceof Vector) {
            Enumeration<AsnAttribute> e = ((Vector) obj).elements();
            while (e.hasMoreElements()) {
                set.add(e.nextElement());
            }
        } else if (obj != null) {
            set.add((AsnAttribute) obj);
        }
        return set;
    }

    /**
     * Takes the extension from the last dot, including the dot, and lowercases it. It then scans
     * every table row and keeps the last exact match. For example, "Scan.PDF" becomes ".pdf",
     * giving "application/pdf", and "backup.tar.gz" becomes ".gz", giving "application/x-gzip".
     */
    public final String getMimeType(File file) {
        String mimeType = "*/*";
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf < 0) {
            return mimeType;
        }
        // Lowercasing here is why every table key is stored in lowercase with its leading dot. A
        // key with capitals would never match.
        String lowerCase = name.substring(lastIndexOf, name.length()).toLowerCase();
        if (lowerCase.equals("")) {
            return mimeType;
        }
        int i = 0;
        while (true) {
            String[][] strArr = (String[][]) this.target;
            if (i < strArr.length) {
                if (lowerCase.equals(strArr[i][0])) {
                    mimeType = strArr[i][1];
                }
                i++;
            } else {
                return mimeType;
            }
        }
    }

    /**
     * Returns a fresh copy of the first nine values, so callers cannot change the stored matrix.
     * target must be a float[] of at least nine elements.
     */
    public float[] getValues() {
        float[] values = new float[9];
        System.arraycopy((float[]) this.target, 0, values, 0, 9);
        return values;
    }

    // inverse of a scale-and-translate matrix
    public AdDispatcher invert() {
        // Works on an independent copy of the values. Only the scale entries 0 and 4 and the
        // translations 2 and 5 of the source are used.
        float[] values = new AdDispatcher(getValues()).getValues();
        float scaleX = values[0];
        float scaleY = values[4];
        // Inverting x' = sx*x + tx gives x = x'/sx - tx/sx, so the new scale is the reciprocal. A
        // scale of 0 gives Infinity, because float division does not throw.
        values[0] = 1.0F / scaleX;
        // The skew entries 1 and 3 are forced to zero, so any skew in the source is dropped rather
        // than inverted.
        values[1] = 0.0F;
        float[] source = (float[]) this.target;
        // Worked example: sx = 2 and tx = 10 give an inverse scale of 0.5 and a translation of -10
        // / 2 = -5, so the point 14 maps back to 14 * 0.5 - 5 = 2.
        values[2] = source[2] / scaleX * -1.0F;
        values[3] = 0.0F;
        values[4] = 1.0F / scaleY;
        values[5] = source[5] / scaleY * -1.0F;
        // The bottom row is reset to 0, 0, 1, which treats the matrix as affine with no
        // perspective.
        values[6] = 0.0F;
        values[7] = 0.0F;
        values[8] = 1.0F;
        // Wraps the result through the float[] constructor, which copies it into a new kind 2
        // instance.
        return new AdDispatcher(values);
    }

    /**
     * Forwards the SDK click to the NativeHolder so it can report the click.
     */
    @Override
    public final void onADClicked() {
        ((NativeHolder) this.target).notifyOnClickAd();
    }

    /**
     * Errors arriving here are dropped. Load failures reach the holder through onNoAD instead.
     */
    @Override
    public final void onADError(AdError error) {
    }

    /**
     * Forwards ad exposure to the NativeHolder as a show event.
     */
    @Override
    public final void onADExposed() {
        ((NativeHolder) this.target).notifyOnShowAd();
    }

    @Override
    public final void onADLoaded(List list) {
        // Logs a size of 0 for a null list, so the log line itself cannot throw.
        AdLogger.debug("onADLoaded native list = " + list + " list.size = " + ((list == null) ? 0 : list.size()));
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.target;
        // Nothing is delivered when no load callback is registered or the list is null. No failure
        // is reported in that case either.
        if (nativeAdHolder.loadCallback != null && list != null) {
            SparseArray sparseArray = new SparseArray();
            ArrayList arrayList = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) it.next();
                // Each ad is wrapped in a RewardHolder that starts out not shown and gets its own
                // kind 12 dispatcher as media listener. Video events for that ad then run through
                // the kind 12 branches, which report to this holder's callback.
                RewardHolder rewardHolder = new RewardHolder();
                rewardHolder.shown = false;
                rewardHolder.mediaListener = new AdDispatcher(rewardHolder, 12);
                rewardHolder.adData = nativeUnifiedADData;
                arrayList.add(rewardHolder);
            }
            // The wrapped list goes under key 50015 and the values 60000 and null under the keys
            // -99999987 and -99999985. The callback reads this SparseArray as its whole result.
            sparseArray.put(50015, arrayList);
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            nativeAdHolder.loadCallback.apply(sparseArray);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onButtonClick(int codeId) {
        // target must be an InitHolder. The event is sent only when both the init config and its
        // callback exist, and is silently skipped otherwise.
        InitHolder initHolder = (InitHolder) this.target;
        if (initHolder.initConfig != null && initHolder.initConfig.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(8212, sparseArray, -99999987, -99999985, Void.class);
            // The button's codeId is added under key 8095 after h_2.l has been called with the
            // same array, and then the array goes to the init callback.
            sparseArray.put(8095, codeId);
            initHolder.initConfig.getInitCallback().apply(sparseArray);
        }
    }

    /**
     * When the camera permission is refused, shows a short toast and closes the capture activity,
     * because it cannot continue without the camera.
     */
    @Override
    public final void onDenied() {
        ToastUtils.showShort(R.string.camera_denied);
        ((ImgOcrTakePicActivity) this.target).finish();
    }

    /**
     * Lets the activity carry on with the camera work that depended on the permission.
     */
    @Override
    public final void onGranted() {
        ((ImgOcrTakePicActivity) this.target).handleAfterGrantedPermission();
    }

    @Override
    public final void onLeftClick(View v) {
        // Kind 1 treats the left title button as back in ImgEditActivity. Every other kind, not
        // just 2, casts target to CommonMoreInfoActivity, so an instance of another role would
        // fail here.
        switch (this.kind) {
            case 1:
                ((ImgEditActivity) this.target).onBackPressed();
                break;
            case 2:
            default:
                ((CommonMoreInfoActivity) this.target).onBackPressed();
                break;
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        // Logs the error and passes both the NativeAdHolder and the error to its static failure
        // notifier, which decides what callers are told.
        AdLogger.debug("onNoAD adError = " + adError);
        NativeAdHolder.notifyLoadFailed((NativeAdHolder) this.target, adError);
    }

    @Override
    public final void onResult(boolean flag, String data, Object obj) {
        switch (this.kind) {
            case 7:
                // Kind 7 reads an app-switch flag. The result defaults to true and becomes false
                // only when the fresh or cached bean has a value of 0. For example, value 0 gives
                // false and value 1 gives true.
                AppSwitchBean bean = (AppSwitchBean) obj;
                String type0 = AppSwitchApi.a("getFreeNumUseSwitch");
                boolean res = true;
                if (bean != null) {
                    // A successful fetch is cached as JSON under the key from AppSwitchApi.a, so
                    // later calls that get no bean can fall back to it.
                    CacheDiskStaticUtils.put(type0, GsonUtils.toJson(bean));
                    if (bean.value == 0) res = false;
                } else {
                    String str = CacheDiskStaticUtils.getString(type0);
                    // With neither a fresh bean nor a cached string, res stays true. The flag and
                    // data are passed through unchanged in every case.
                    if (!TextUtils.isEmpty(str)) {
                        AppSwitchBean bean2 = (AppSwitchBean) GsonUtils.fromJson(str, AppSwitchBean.class);
                        if (bean2.value == 0) res = false;
                    }
                }
                IReqRetCallback cb2 = (IReqRetCallback) this.target;
                // The result is forwarded only when a callback is set. A null target simply drops
                // it.
                if (cb2 != null) cb2.onResult(flag, data, res);
                break;
            default:
                StkWeather stkWeather = (StkWeather) obj;
                // Converts StkWeather to Weather with a Gson round trip: it serializes to JSON and
                // parses into the other class, so only fields with matching JSON names carry over.
                // A null input is passed on as null weather.
                Weather weather = stkWeather != null ? (Weather) GsonUtils.fromJson(GsonUtils.toJson(stkWeather), Weather.class) : null;
                IReqRetCallback cb = (ResultCallback) this.target;
                if (cb != null) cb.onResult(flag, data, weather);
                break;
        }
    }

    @Override
    public final void onReward(Map map) {
        // Logs the reward map through h_2.w, then, if the InterstitialHolder has a callback,
        // passes it a SparseArray that was given to h_2.l with code 60007 and has the map under
        // key 50010.
        com.kwad.sdk.core.videocache.a.h_2.w("onReward map = ", map);
        InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
        if (interstitialHolder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            com.kwad.sdk.core.videocache.a.h_2.l(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            interstitialHolder.callback.apply(sparseArray);
            return;
        }
    }

    @Override
    public final void onRightClick(View v) {
        // Only kind 1 reacts, by saving in ImgEditActivity. Kind 2 and all other kinds ignore the
        // right button.
        switch (this.kind) {
            case 1:
                ((ImgEditActivity) this.target).save();
                break;
            case 2:
            default:
                break;
        }
    }

    /**
     * The third way of releasing the latch. Which of the three fires first does not matter for a
     * waiting thread.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onTitleClick(View v) {
        // No kind does anything on a title click. The switch only gives each kind an explicit
        // empty branch.
        switch (this.kind) {
            case 3:
            default:
                break;
        }
    }

    @Override
    public final void onVideoClicked() {
        // Kinds 9, 10 and 12 tell their splash, feed or reward holder about the click. Any other
        // kind only logs under the ExpressAdHolder's tag, which requires target to be an
        // ExpressAdHolder.
        switch (this.kind) {
            case 9:
                AdLogger.debug("onVideoCompleted");
                ((SplashHolder) this.target).notifyClicked();
                return;
            case 10:
                AdLogger.debug("onVideoCompleted");
                ((FeedHolder) this.target).notifyClicked();
                return;
            case 12:
                AdLogger.debug("onVideoCompleted");
                ((RewardHolder) this.target).notifyClicked();
                return;
            default:
                MediationApiLog.i(((ExpressAdHolder) this.target).tag, "onVideoClicked");
                return;
        }
    }

    @Override
    public final void onVideoCompleted() {
        // For kinds 9, 10 and 12, a new SparseArray is passed to h_2.l with code 60005 and the two
        // fixed keys, then handed to the holder's callback. Without a callback the event is
        // dropped, and other kinds ignore it.
        switch (this.kind) {
            case 9:
                AdLogger.debug("onVideoCompleted");
                SplashHolder splashHolder = (SplashHolder) this.target;
                if (splashHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60005, sparseArray, -99999987, -99999985, Void.class);
                    splashHolder.callback.apply(sparseArray);
                    return;
                }
                return;
            case 10:
                AdLogger.debug("onVideoCompleted");
                FeedHolder feedHolder = (FeedHolder) this.target;
                if (feedHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60005, sparseArray2, -99999987, -99999985, Void.class);
                    feedHolder.callback.apply(sparseArray2);
                    return;
                }
                return;
            case 12:
                AdLogger.debug("onVideoCompleted");
                RewardHolder rewardHolder = (RewardHolder) this.target;
                if (rewardHolder.callback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60005, sparseArray3, -99999987, -99999985, Void.class);
                    rewardHolder.callback.apply(sparseArray3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoError(AdError adError) {
        // Unlike the other video events, this payload is built inline: -99999987 maps to 60010,
        // -99999985 to Void.class, and 50006 to the error wrapped in AdErrorWrapper.
        switch (this.kind) {
            case 9:
                AdLogger.debug("onVideoError adError = " + adError);
                SplashHolder splashHolder = (SplashHolder) this.target;
                if (splashHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    // Wrapping keeps the SDK's error type away from whatever consumes the callback
                    // payload.
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    splashHolder.callback.apply(sparseArray);
                    return;
                }
                return;
            case 10:
                AdLogger.debug("onVideoError adError = " + adError);
                FeedHolder feedHolder = (FeedHolder) this.target;
                if (feedHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60010);
                    sparseArray2.put(-99999985, Void.class);
                    sparseArray2.put(50006, new AdErrorWrapper(adError));
                    feedHolder.callback.apply(sparseArray2);
                    return;
                }
                return;
            // Kind 11 and any unlisted kind drop the error without logging.
            case 11:
            default:
                return;
            // This is the last branch, so after it runs control leaves the switch with no return
            // needed.
            case 12:
                AdLogger.debug("onVideoError adError = " + adError);
                RewardHolder rewardHolder = (RewardHolder) this.target;
                if (rewardHolder.callback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    sparseArray3.put(-99999987, 60010);
                    sparseArray3.put(-99999985, Void.class);
                    sparseArray3.put(50006, new AdErrorWrapper(adError));
                    rewardHolder.callback.apply(sparseArray3);
                }
        }
    }

    @Override
    public final void onVideoInit() {
        // The holder-backed kinds 9, 10 and 12 ignore video init. Every other kind logs it with
        // the ExpressAdHolder's tag.
        switch (this.kind) {
            case 9:
            case 10:
            case 12:
                return;
            default:
                MediationApiLog.i(((ExpressAdHolder) this.target).tag, "onVideoInit: ");
                return;
        }
    }

    @Override
    public final void onVideoLoaded(int i) {
        // Same split as onVideoInit. The loaded value i is not used by any branch.
        switch (this.kind) {
            case 9:
            case 10:
            case 12:
                return;
            default:
                MediationApiLog.i(((ExpressAdHolder) this.target).tag, "onVideoLoaded: ");
                return;
        }
    }

    @Override
    public final void onVideoLoading() {
        // Loading progress is only logged, and only for the ExpressAdHolder kinds.
        switch (this.kind) {
            case 9:
            case 10:
            case 12:
                return;
            default:
                MediationApiLog.i(((ExpressAdHolder) this.target).tag, "onVideoLoading: ");
                return;
        }
    }

    @Override
    public final void onVideoPause() {
        // Pause follows the same path as completion, but with code 60019 passed to h_2.l before
        // the callback is applied.
        switch (this.kind) {
            case 9:
                AdLogger.debug("onVideoPause");
                SplashHolder splashHolder = (SplashHolder) this.target;
                if (splashHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60019, sparseArray, -99999987, -99999985, Void.class);
                    splashHolder.callback.apply(sparseArray);
                    return;
                }
                return;
            case 10:
                AdLogger.debug("onVideoPause");
                FeedHolder feedHolder = (FeedHolder) this.target;
                if (feedHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60019, sparseArray2, -99999987, -99999985, Void.class);
                    feedHolder.callback.apply(sparseArray2);
                    return;
                }
                return;
            case 12:
                AdLogger.debug("onVideoPause");
                RewardHolder rewardHolder = (RewardHolder) this.target;
                if (rewardHolder.callback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60019, sparseArray3, -99999987, -99999985, Void.class);
                    rewardHolder.callback.apply(sparseArray3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoReady() {
        // Readiness is not reported to the splash, feed or reward holders, only logged for other
        // kinds.
        switch (this.kind) {
            case 9:
            case 10:
            case 12:
                return;
            default:
                MediationApiLog.i(((ExpressAdHolder) this.target).tag, "onVideoReady");
                return;
        }
    }

    @Override
    public final void onVideoResume() {
        // Resume mirrors pause, using code 60020 for kinds 9, 10 and 12.
        switch (this.kind) {
            case 9:
                AdLogger.debug("onVideoResume");
                SplashHolder splashHolder = (SplashHolder) this.target;
                if (splashHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60020, sparseArray, -99999987, -99999985, Void.class);
                    splashHolder.callback.apply(sparseArray);
                    return;
                }
                return;
            case 10:
                AdLogger.debug("onVideoResume");
                FeedHolder feedHolder = (FeedHolder) this.target;
                if (feedHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60020, sparseArray2, -99999987, -99999985, Void.class);
                    feedHolder.callback.apply(sparseArray2);
                    return;
                }
                return;
            case 12:
                AdLogger.debug("onVideoResume");
                RewardHolder rewardHolder = (RewardHolder) this.target;
                if (rewardHolder.callback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60020, sparseArray3, -99999987, -99999985, Void.class);
                    rewardHolder.callback.apply(sparseArray3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoStart() {
        // Start uses code 60018 for the holder kinds. Unlike pause and resume, the default branch
        // also logs, for ExpressAdHolder targets.
        switch (this.kind) {
            case 9:
                AdLogger.debug("onVideoStart");
                SplashHolder splashHolder = (SplashHolder) this.target;
                if (splashHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60018, sparseArray, -99999987, -99999985, Void.class);
                    splashHolder.callback.apply(sparseArray);
                    return;
                }
                return;
            case 10:
                AdLogger.debug("onVideoStart");
                FeedHolder feedHolder = (FeedHolder) this.target;
                if (feedHolder.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60018, sparseArray2, -99999987, -99999985, Void.class);
                    feedHolder.callback.apply(sparseArray2);
                    return;
                }
                return;
            case 12:
                AdLogger.debug("onVideoStart");
                RewardHolder rewardHolder = (RewardHolder) this.target;
                if (rewardHolder.callback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    com.kwad.sdk.core.videocache.a.h_2.l(60018, sparseArray3, -99999987, -99999985, Void.class);
                    rewardHolder.callback.apply(sparseArray3);
                    return;
                }
                return;
            default:
                MediationApiLog.i(((ExpressAdHolder) this.target).tag, "onVideoStart");
                return;
        }
    }

    @Override
    public final void onVideoStop() {
        // Stop is only logged, and only for kinds other than 9, 10 and 12.
        switch (this.kind) {
            case 9:
            case 10:
            case 12:
                return;
            default:
                MediationApiLog.i(((ExpressAdHolder) this.target).tag, "onVideoStop");
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 20 renders its target string in angle brackets, so "abc" becomes "<abc>". Because
        // one operand is a String, the char is concatenated rather than added numerically.
        switch (this.kind) {
            case 20:
                return '<' + (String) this.target + '>';
            default:
                return super.toString();
        }
    }

    public AdDispatcher(AsnStructure seq) {
        super();
        // Builds the kind 22 lookup table from an ASN structure, turning each element into an
        // AsnAttribute and grouping them by identifier in element order.
        this.kind = 22;
        this.target = new Hashtable();
        // The loop stops at exactly the array length, so an empty structure leaves an empty table.
        for (int i = 0; i != seq.elements.length; i++) {
            AsnAttribute obj = AsnAttribute.fromElement(seq.elements[i]);
            AsnIdentifier identifier = obj.identifier;
            Hashtable hashtable = (Hashtable) this.target;
            Object tmp = hashtable.get(identifier);
            // The first attribute for an identifier is stored directly, which keeps the common
            // single-value case free of a Vector. Hashtable rejects null keys, so an attribute
            // with a null identifier throws here.
            if (tmp == null) hashtable.put(identifier, obj);
            else {
                Vector av;
                // On the second occurrence, the stored single attribute is moved into a new
                // Vector. For example, identifiers A, B, A produce A mapped to [a1, a2] and B
                // mapped to b1.
                if (tmp instanceof AsnAttribute) {
                    av = new Vector();
                    av.addElement(tmp);
                } else {
                    av = (Vector) tmp;
                }
                av.addElement(obj);
                // The put is required when a new Vector has replaced a single attribute. For an
                // existing Vector it stores the same object again, which changes nothing.
                hashtable.put(identifier, av);
            }
        }
    }

    // 3x3 matrix values
    public AdDispatcher(float[] values) {
        // Copies the input into a new nine-element array, so later changes to the caller's array
        // do not reach this instance. A shorter input leaves the remaining entries at 0, and a
        // longer one throws ArrayIndexOutOfBoundsException.
        this.kind = 2;
        this.target = new float[9];
        int length = values.length;
        for (int i = 0; i < length; i++) {
            ((float[]) this.target)[i] = values[i];
        }
    }

    public AdDispatcher(int kind) {
        super();
        this.kind = kind;
        // Kind 6 gets an empty route set and kind 24 a latch with a count of 1. Every other kind,
        // including 0 from getInstance, gets the MIME table.
        switch (kind) {
            case 6:
                this.target = new LinkedHashSet();
                break;
            case 24:
                this.target = new CountDownLatch(1);
                break;
            default:
                // The table has exactly 63 rows, each holding a lowercase extension with its
                // leading dot and a MIME type. Adding a row means enlarging this array as well, or
                // the extra assignment below throws ArrayIndexOutOfBoundsException.
                String[][] strArr = new String[63][];
                String[] strArr2 = new String[]{".3gp", "video/3gpp"};
                String[] strArr3 = new String[]{".apk", "application/vnd.android.package-archive"};
                String[] strArr4 = new String[]{".asf", "video/x-ms-asf"};
                String[] strArr5 = new String[]{".avi", "video/x-msvideo"};
                String[] strArr6 = new String[]{".bin", "application/octet-stream"};
                String[] strArr7 = new String[]{".bmp", "image/bmp"};
                String[] strArr8 = new String[]{".c", "text/plain"};
                String[] strArr9 = new String[]{".class", "application/octet-stream"};
                String[] strArr10 = new String[]{".conf", "text/plain"};
                String[] strArr11 = new String[]{".cpp", "text/plain"};
                String[] strArr12 = new String[]{".doc", "application/msword"};
                String[] strArr13 = new String[]{".exe", "application/octet-stream"};
                String[] strArr14 = new String[]{".gif", "image/gif"};
                String[] strArr15 = new String[]{".gtar", "application/x-gtar"};
                String[] strArr16 = new String[]{".gz", "application/x-gzip"};
                String[] strArr17 = new String[]{".h", "text/plain"};
                String[] strArr18 = new String[]{".htm", "text/html"};
                String[] strArr19 = new String[]{".html", "text/html"};
                String[] strArr20 = new String[]{".jar", "application/java-archive"};
                String[] strArr21 = new String[]{".java", "text/plain"};
                String[] strArr22 = new String[]{".jpeg", "image/jpeg"};
                String[] strArr23 = new String[]{".jpg", "image/jpeg"};
                String[] strArr24 = new String[]{".js", "application/x-javascript"};
                String[] strArr25 = new String[]{".log", "text/plain"};
                String[] strArr26 = new String[]{".m3u", "audio/x-mpegurl"};
                String[] strArr27 = new String[]{".m4a", "audio/mp4a-latm"};
                String[] strArr28 = new String[]{".m4b", "audio/mp4a-latm"};
                String[] strArr29 = new String[]{".m4p", "audio/mp4a-latm"};
                String[] strArr30 = new String[]{".m4u", "video/vnd.mpegurl"};
                String[] strArr31 = new String[]{".m4v", "video/x-m4v"};
                String[] strArr32 = new String[]{".mov", "video/quicktime"};
                String[] strArr33 = new String[]{".mp2", "audio/x-mpeg"};
                String[] strArr34 = new String[]{".mp3", "audio/x-mpeg"};
                String[] strArr35 = new String[]{".mp4", "video/mp4"};
                String[] strArr36 = new String[]{".mpc", "application/vnd.mpohun.certificate"};
                String[] strArr37 = new String[]{".mpe", "video/mpeg"};
                String[] strArr38 = new String[]{".mpeg", "video/mpeg"};
                String[] strArr39 = new String[]{".mpg", "video/mpeg"};
                String[] strArr40 = new String[]{".mpg4", "video/mp4"};
                String[] strArr41 = new String[]{".mpga", "audio/mpeg"};
                String[] strArr42 = new String[]{".msg", "application/vnd.ms-outlook"};
                String[] strArr43 = new String[]{".ogg", "audio/ogg"};
                String[] strArr44 = new String[]{".pdf", "application/pdf"};
                String[] strArr45 = new String[]{".png", "image/png"};
                String[] strArr46 = new String[]{".pps", "application/vnd.ms-powerpoint"};
                String[] strArr47 = new String[]{".ppt", "application/vnd.ms-powerpoint"};
                String[] strArr48 = new String[]{".prop", "text/plain"};
                String[] strArr49 = new String[]{".rar", "application/x-rar-compressed"};
                String[] strArr50 = new String[]{".rc", "text/plain"};
                String[] strArr51 = new String[]{".rmvb", "audio/x-pn-realaudio"};
                String[] strArr52 = new String[]{".rtf", "application/rtf"};
                String[] strArr53 = new String[]{".sh", "text/plain"};
                String[] strArr54 = new String[]{".tar", "application/x-tar"};
                String[] strArr55 = new String[]{".tgz", "application/x-compressed"};
                String[] strArr56 = new String[]{".txt", "text/plain"};
                String[] strArr57 = new String[]{".wav", "audio/x-wav"};
                String[] strArr58 = new String[]{".wma", "audio/x-ms-wma"};
                String[] strArr59 = new String[]{".wmv", "audio/x-ms-wmv"};
                String[] strArr60 = new String[]{".wps", "application/vnd.ms-works"};
                String[] strArr61 = new String[]{".xml", "text/plain"};
                String[] strArr62 = new String[]{".z", "application/x-compress"};
                String[] strArr63 = new String[]{".zip", "application/zip"};
                String[] strArr64 = new String[]{"", "*/*"};
                // The index order is the order getMimeType scans in. Since the last match wins, a
                // duplicate extension placed later would override an earlier one.
                strArr[0] = strArr2;
                strArr[1] = strArr3;
                strArr[2] = strArr4;
                strArr[3] = strArr5;
                strArr[4] = strArr6;
                strArr[5] = strArr7;
                strArr[6] = strArr8;
                strArr[7] = strArr9;
                strArr[8] = strArr10;
                strArr[9] = strArr11;
                strArr[10] = strArr12;
                strArr[11] = strArr13;
                strArr[12] = strArr14;
                strArr[13] = strArr15;
                strArr[14] = strArr16;
                strArr[15] = strArr17;
                strArr[16] = strArr18;
                strArr[17] = strArr19;
                strArr[18] = strArr20;
                strArr[19] = strArr21;
                strArr[20] = strArr22;
                strArr[21] = strArr23;
                strArr[22] = strArr24;
                strArr[23] = strArr25;
                strArr[24] = strArr26;
                strArr[25] = strArr27;
                strArr[26] = strArr28;
                strArr[27] = strArr29;
                strArr[28] = strArr30;
                strArr[29] = strArr31;
                strArr[30] = strArr32;
                strArr[31] = strArr33;
                strArr[32] = strArr34;
                strArr[33] = strArr35;
                strArr[34] = strArr36;
                strArr[35] = strArr37;
                strArr[36] = strArr38;
                strArr[37] = strArr39;
                strArr[38] = strArr40;
                strArr[39] = strArr41;
                strArr[40] = strArr42;
                strArr[41] = strArr43;
                strArr[42] = strArr44;
                strArr[43] = strArr45;
                strArr[44] = strArr46;
                strArr[45] = strArr47;
                strArr[46] = strArr48;
                strArr[47] = strArr49;
                strArr[48] = strArr50;
                strArr[49] = strArr51;
                strArr[50] = strArr52;
                strArr[51] = strArr53;
                strArr[52] = strArr54;
                strArr[53] = strArr55;
                strArr[54] = strArr56;
                strArr[55] = strArr57;
                strArr[56] = strArr58;
                strArr[57] = strArr59;
                strArr[58] = strArr60;
                strArr[59] = strArr61;
                strArr[60] = strArr62;
                strArr[61] = strArr63;
                strArr[62] = strArr64;
                // The table is published only after every row is filled, so getMimeType never sees
                // a null row from this constructor.
                this.target = strArr;
                break;
        }
    }
}
