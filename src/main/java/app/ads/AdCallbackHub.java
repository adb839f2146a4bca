/*
 * Routes callbacks from many unrelated sources through one class whose behaviour is chosen by the
 * final int type and the object stored in target. Ad listener methods cast target to a holder or
 * bridge, pack the event into a SparseArray keyed by integer codes, and pass it to that object's
 * loadCallback, eventCallback or mGMAd. They usually return quietly when that callback or wrapper
 * is not set yet. The same class also writes ASN.1 bytes into a ByteArrayOutputStream, caches
 * named loggers, and handles camera bitmaps, photo-picker selection, a permission prompt, weather
 * results and a device-identifier lookup. Each method casts target to the class it needs, so the
 * object given at construction must match the methods later called, or a ClassCastException
 * follows.
 */
package app.ads;

import app.adsdk.AdConfig;
import app.adsdk.AdSdkUtils;
import app.adsdk.AdHolder;

import app.session.AdSession;
import app.session.Session;

import app.callback.AdCallback;

import app.ocr.AdLogger;
import app.ocr.CameraEventListener;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.kwad.sdk.core.videocache.a.h_2;
import com.otaliastudios.cameraview.BitmapCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.valtaza.imgocr.ImgOcrCropActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.fragment.SelectAllFragment;

import app.gdt.AdListenerHolder;
import app.gdt.AdErrorWrapper;
import app.gdt.BannerHolder;
import app.gdt.BannerWrapper;
import app.gdt.FeedHolder;
import app.gdt.InterstitialHolder;
import app.gdt.InterstitialListenerHolder;
import app.gdt.RewardAdWrapper;
import app.gdt.RewardHolder;
import app.gdt.SplashHolder;

import app.mediation.GdtAdBridge;
import app.mediation.GdtAdParams;
import app.mediation.GdtFullVideoBridge;

import flc.ast.activity.RecShootActivity;
import flc.ast.activity.ShootPreviewActivity;
import flc.ast.activity.ShootResultActivity;
import flc.ast.activity.ShootTranslateActivity;

import app.fields.CryptoParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.asn1.AsnElement;
import app.asn1.AsnEncodable;
import app.asn1.AsnObject;
import app.asn1.DerOutputStream;

import app.buffer.ExpandableBuffer;
import app.cache.CacheMap;
import app.logapi.Logger;
import app.logimpl.LoggerImpl;
import app.photo.ImageMatrixHolder;
import app.select.LogFactoryCallback;
import app.stream.LoggerAdapterFactory;
import app.util.ByteArrayUtil;
import app.weather.ResultCallback;

import org.slf4j.ILoggerFactory;

import stark.common.apis.base.WeatherLivingIndex;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeatherLivingIndex;

/**
 * 多用途回调实现，具体行为由 {@code type} 决定：
 * 广告 SDK 回调、ASN.1 编码输出、日志工厂、拍照与选图回调等。
 */
public class AdCallbackHub implements AdCallback , ILoggerFactory , BitmapCallback , LogFactoryCallback , PermissionUtils.OnExplainListener.ShouldRequest , UnifiedBannerADListener , NativeADEventListener , UnifiedInterstitialADListener , RewardVideoADListener , UnifiedInterstitialMediaListener , LoggerAdapterFactory , ResultCallback {
    /**
     * Lazily created singleton, built only by getInstance, whose target is a MemoryCache.
     */
    public static AdCallbackHub instance;
    /**
     * The single piece of mutable state; its runtime class depends on the constructor and type
     * used, and every method casts it to the class it expects.
     */
    public Object target;
    /**
     * Set once at construction and read by the callback switches; for example 8 expects a
     * BannerHolder, 11 an InterstitialListenerHolder, and most unmatched values fall through to a
     * bridge object in the default branch.
     */
    public final int type;

    /**
     * Stores only the type and leaves target null, so the caller must assign target before use, as
     * getInstance does right after constructing.
     */
    public AdCallbackHub(int i, boolean z) {
        this.type = i;
    }

    /**
     * Checks the key arrays in a fixed order, with type fixed at 23. Null params come first, then
     * any null entry, then the entry count, then each entry's length. A null entry therefore
     * throws NullPointerException even when the count is also wrong. With keyElementCount 3 and
     * elementLength 32, exactly three arrays of 32 bytes pass.
     */
    public AdCallbackHub(CryptoParams cryptoParams, byte[][] bArr) {
        this.type = 23;
        if (cryptoParams == null) {
            throw new NullPointerException("params == null");
        }
        for (byte[] bArr2 : bArr) {
            if (bArr2 == null) {
                throw new NullPointerException("publicKey byte array == null");
            }
        }
        // Count is compared only after every entry was checked for null, so each length read below
        // is safe.
        if (bArr.length == cryptoParams.keyElementCount) {
            for (byte[] bArr3 : bArr) {
                if (bArr3.length != cryptoParams.elementLength) {
                    throw new IllegalArgumentException("wrong publicKey format");
                }
            }
            // target keeps what ByteArrayUtil.copy returns for the validated arrays, then the
            // constructor returns before the size error below.
            this.target = ByteArrayUtil.copy(bArr);
            return;
        }
        throw new IllegalArgumentException("wrong publicKey size");
    }

    /**
     * Keeps the transparent activity so start(boolean) can either finish it or ask it for
     * permissions; type is fixed at 7.
     */
    public AdCallbackHub(UtilsTransActivity.TransActivityDelegate tVar, UtilsTransActivity utilsTransActivity) {
        this.type = 7;
        this.target = utilsTransActivity;
    }

    /**
     * Type 20 gets a CacheMap over a fresh ExpandableBuffer, and every other type gets a
     * ConcurrentHashMap, the map getLogger casts target to.
     */
    public AdCallbackHub(int i) {
        this.type = i;
        if (i != 20) {
            this.target = new ConcurrentHashMap();
        } else {
            this.target = new CacheMap(new ExpandableBuffer());
        }
    }

    /**
     * General constructor: the caller is responsible for pairing obj with the methods that will be
     * invoked for type i.
     */
    public AdCallbackHub(Object obj , int i) {
        this.type = i;
        this.target = obj;
    }

    private final void flushState() {
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls still produce one
     * instance. The cache limit is one eighth of the heap ceiling, cast to int. For example, a 512
     * MiB maxMemory gives 67108864.
     */
    public static AdCallbackHub getInstance() {
        if (instance == null) {
            synchronized (AdCallbackHub.class) {
                if (instance == null) {
                    AdCallbackHub adCallbackHub = new AdCallbackHub(0, false);
                    int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
                    adCallbackHub.target = new MemoryCache(maxMemory);
                    instance = adCallbackHub;
                }
            }
        }
        return instance;
    }

    private final void releaseResources() {
    }

    private final void reportAdError(AdError adError) {
    }

    private final void reportAdFailure(AdError adError) {
    }

    private final void reportAdWarning(AdError adError) {
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    /**
     * Picks the encoder by exact, case-sensitive name. "DER" gives a DerOutputStream in mode 0,
     * "DL" one in mode 1, and any other string a plain hub of type 19 writing raw bytes. A null
     * str throws NullPointerException from equals.
     */
    public static AdCallbackHub create(ByteArrayOutputStream byteArrayOutputStream , String str) {
        if (str.equals("DER")) {
            return new DerOutputStream(byteArrayOutputStream, 0);
        }
        if (str.equals("DL")) {
            return new DerOutputStream(byteArrayOutputStream, 1);
        }
        return new AdCallbackHub(byteArrayOutputStream, 19);
    }

    /**
     * Wraps the same ByteArrayOutputStream held in target, so bytes from the new encoder land in
     * this hub's buffer.
     */
    public DerOutputStream newDerEncoder() {
        return new DerOutputStream((ByteArrayOutputStream) this.target, 0);
    }

    /**
     * Expects target to be a byte array and writes all of it to the given stream in one call.
     */
    @Override
    public void writeTo(OutputStream stream) throws IOException {
        stream.write((byte[]) this.target);
    }

    /**
     * Returns one LoggerImpl per name. The plain get serves the common case without creating
     * anything. When two threads miss at once, putIfAbsent keeps whichever logger was stored first
     * and the other new one is dropped, so every caller gets the same instance. A null name makes
     * ConcurrentHashMap throw.
     */
    @Override
    public Logger getLogger(String str) {
        ConcurrentHashMap loggers = (ConcurrentHashMap) this.target;
        LoggerImpl logger = (LoggerImpl) loggers.get(str);
        if (logger == null) {
            logger = new LoggerImpl(str);
            LoggerImpl existing = (LoggerImpl) loggers.putIfAbsent(str, logger);
            if (existing != null) {
                return existing;
            }
        }
        return logger;
    }

    /**
     * True asks for the permissions the app declares, using request code 1. False closes the
     * transparent activity without asking.
     */
    public void start(boolean z) {
        Activity activity = (UtilsTransActivity) this.target;
        if (!z) {
            activity.finish();
        } else {
            // Converts the declared permission collection into an array for
            // Activity.requestPermissions; the answer arrives in that activity's
            // onRequestPermissionsResult with request code 1.
            activity.requestPermissions(PermissionUtils.getPermissions().toArray(new String[0]), 1);
        }
    }

    /**
     * Reward-video click; target is an AdListenerHolder. The event is dropped when no
     * RewardAdWrapper exists yet, which happens until onADLoad or onVideoCached created one with a
     * loadCallback present. It is also dropped when the wrapper has no eventCallback.
     */
    @Override
    public void onADClick() {
        AdLogger.log("adn onADClick");
        RewardAdWrapper rewardAdWrapper = ((AdListenerHolder) this.target).adWrapper;
        if (rewardAdWrapper == null || rewardAdWrapper.eventCallback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        // h_2.l receives the event code 60004 and the two keys -99999987 and -99999985 before the
        // array reaches eventCallback.
        h_2.l(60004, sparseArray, -99999987, -99999985, Void.class);
        rewardAdWrapper.eventCallback.apply(sparseArray);
    }

    @Override
    public void onADClicked() {
        // Click handling per type: 8 uses the banner wrapper, 9, 10 and 12 delegate to the
        // holder's notifyClicked, and 11 uses the interstitial wrapper. Types 8 and 11 send code
        // 60004. Every other type treats target as a GdtAdBridge and sends 1009 to mGMAd, but only
        // when mGMAd is set.
        switch (this.type) {
            case 8:
                AdLogger.log("onADClicked ");
                BannerHolder bannerHolder = (BannerHolder) this.target;
                BannerWrapper bannerWrapper = bannerHolder.bannerWrapper;
                if (bannerWrapper == null || bannerWrapper.eventCallback == null) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                h_2.l(60004, sparseArray, -99999987, -99999985, Void.class);
                bannerHolder.bannerWrapper.eventCallback.apply(sparseArray);
                return;
            case 9:
                AdLogger.log("onADClicked");
                ((SplashHolder) this.target).notifyClicked();
                return;
            case 10:
                AdLogger.log("onADClicked");
                ((FeedHolder) this.target).notifyClicked();
                return;
            case 11:
                AdLogger.log("onADClicked");
                InterstitialHolder interstitialHolder = ((InterstitialListenerHolder) this.target).adWrapper;
                if (interstitialHolder == null || interstitialHolder.eventCallback == null) {
                    return;
                }
                SparseArray sparseArray3 = new SparseArray();
                h_2.l(60004, sparseArray3, -99999987, -99999985, Void.class);
                interstitialHolder.eventCallback.apply(sparseArray3);
                return;
            case 12:
                AdLogger.log("onADClicked");
                ((RewardHolder) this.target).notifyClicked();
                return;
            default:
                GdtAdBridge gdtAdBridge = (GdtAdBridge) this.target;
                if (gdtAdBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray4 = new SparseArray<>();
                    h_2.l(1009, sparseArray4, -99999987, -99999985, Void.class);
                    gdtAdBridge.mGMAd.apply(sparseArray4);
                    return;
                }
                return;
        }
    }

    /**
     * Reward-video close; same guards as onADClick, with event code 60006.
     */
    @Override
    public void onADClose() {
        AdLogger.log("adn onADClose");
        RewardAdWrapper rewardAdWrapper = ((AdListenerHolder) this.target).adWrapper;
        if (rewardAdWrapper == null || rewardAdWrapper.eventCallback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        h_2.l(60006, sparseArray, -99999987, -99999985, Void.class);
        rewardAdWrapper.eventCallback.apply(sparseArray);
    }

    /**
     * Close handling: types 8 and 11 send 60006 to their wrapper's eventCallback. Any other type,
     * including 9, 10 and 12, casts target to GdtAdBridge and sends 1014.
     */
    @Override
    public void onADClosed() {
        switch (this.type) {
            case 8:
                AdLogger.log("onADClosed ");
                BannerHolder bannerHolder = (BannerHolder) this.target;
                BannerWrapper bannerWrapper = bannerHolder.bannerWrapper;
                if (bannerWrapper == null || bannerWrapper.eventCallback == null) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                h_2.l(60006, sparseArray, -99999987, -99999985, Void.class);
                bannerHolder.bannerWrapper.eventCallback.apply(sparseArray);
                return;
            case 11:
                AdLogger.log("onADClose");
                InterstitialHolder interstitialHolder = ((InterstitialListenerHolder) this.target).adWrapper;
                if (interstitialHolder == null || interstitialHolder.eventCallback == null) {
                    return;
                }
                SparseArray sparseArray2 = new SparseArray();
                h_2.l(60006, sparseArray2, -99999987, -99999985, Void.class);
                interstitialHolder.eventCallback.apply(sparseArray2);
                return;
            default:
                GdtAdBridge gdtAdBridge = (GdtAdBridge) this.target;
                if (gdtAdBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    h_2.l(1014, sparseArray3, -99999987, -99999985, Void.class);
                    gdtAdBridge.mGMAd.apply(sparseArray3);
                    return;
                }
                return;
        }
    }

    @Override
    public void onADError(AdError adError) {
        switch (this.type) {
        }
    }

    @Override
    public void onADExpose() {
    }

    /**
     * Exposure for splash (9) and feed (10) holders; every other type, 12 included, casts target
     * to RewardHolder. All three send 60009, and each checks only the holder's eventCallback, with
     * no wrapper involved.
     */
    @Override
    public void onADExposed() {
        switch (this.type) {
            case 9:
                AdLogger.log("onADExposed");
                SplashHolder splashHolder = (SplashHolder) this.target;
                if (splashHolder.eventCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    h_2.l(60009, sparseArray, -99999987, -99999985, Void.class);
                    splashHolder.eventCallback.apply(sparseArray);
                    return;
                }
                return;
            case 10:
                AdLogger.log("onADExposed");
                FeedHolder feedHolder = (FeedHolder) this.target;
                if (feedHolder.eventCallback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    h_2.l(60009, sparseArray2, -99999987, -99999985, Void.class);
                    feedHolder.eventCallback.apply(sparseArray2);
                    return;
                }
                return;
            default:
                AdLogger.log("onADExposed");
                RewardHolder rewardHolder = (RewardHolder) this.target;
                if (rewardHolder.eventCallback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    h_2.l(60009, sparseArray3, -99999987, -99999985, Void.class);
                    rewardHolder.eventCallback.apply(sparseArray3);
                    return;
                }
                return;
        }
    }

    /**
     * Banner (8) and interstitial (11) wrappers receive 60009 when their eventCallback is set; any
     * other type goes to the GdtAdBridge with code 1008.
     */
    @Override
    public void onADExposure() {
        switch (this.type) {
            case 8:
                AdLogger.log("onADExposure ");
                BannerHolder bannerHolder = (BannerHolder) this.target;
                BannerWrapper bannerWrapper = bannerHolder.bannerWrapper;
                if (bannerWrapper == null || bannerWrapper.eventCallback == null) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                h_2.l(60009, sparseArray, -99999987, -99999985, Void.class);
                bannerHolder.bannerWrapper.eventCallback.apply(sparseArray);
                return;
            case 11:
                AdLogger.log("onADExposure");
                InterstitialHolder interstitialHolder = ((InterstitialListenerHolder) this.target).adWrapper;
                if (interstitialHolder == null || interstitialHolder.eventCallback == null) {
                    return;
                }
                SparseArray sparseArray2 = new SparseArray();
                h_2.l(60009, sparseArray2, -99999987, -99999985, Void.class);
                interstitialHolder.eventCallback.apply(sparseArray2);
                return;
            default:
                GdtAdBridge gdtAdBridge = (GdtAdBridge) this.target;
                if (gdtAdBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray3 = new SparseArray<>();
                    h_2.l(1008, sparseArray3, -99999987, -99999985, Void.class);
                    gdtAdBridge.mGMAd.apply(sparseArray3);
                    return;
                }
                return;
        }
    }

    /**
     * Only the banner path reports this event (60012); type 11 returns without sending, and other
     * types forward 1016 to the bridge's mGMAd.
     */
    @Override
    public void onADLeftApplication() {
        switch (this.type) {
            case 8:
                AdLogger.log("onADLeftApplication ");
                BannerHolder bannerHolder = (BannerHolder) this.target;
                BannerWrapper bannerWrapper = bannerHolder.bannerWrapper;
                if (bannerWrapper == null || bannerWrapper.eventCallback == null) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                h_2.l(60012, sparseArray, -99999987, -99999985, Void.class);
                bannerHolder.bannerWrapper.eventCallback.apply(sparseArray);
                return;
            case 11:
                return;
            default:
                GdtAdBridge gdtAdBridge = (GdtAdBridge) this.target;
                if (gdtAdBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    h_2.l(1016, sparseArray2, -99999987, -99999985, Void.class);
                    gdtAdBridge.mGMAd.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Reward load success; nothing happens, not even wrapper creation, unless loadCallback is set.
     * The array carries 60000 under -99999987, null under -99999985 and the wrapper under 50005.
     * Without a wrapper here, later click, show and close events are dropped.
     */
    @Override
    public void onADLoad() {
        AdLogger.log("adn onADLoad");
        AdListenerHolder adListenerHolder = (AdListenerHolder) this.target;
        if (adListenerHolder.loadCallback != null) {
            // Creates the wrapper only once, so a later onVideoCached hands the same
            // RewardAdWrapper to loadCallback.
            if (adListenerHolder.adWrapper == null) {
                RewardVideoAD rewardVideoAD = adListenerHolder.rewardVideoAD;
                RewardAdWrapper rewardAdWrapper = new RewardAdWrapper();
                rewardAdWrapper.rewardVideoAD = rewardVideoAD;
                adListenerHolder.adWrapper = rewardAdWrapper;
            }
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, adListenerHolder.adWrapper);
            adListenerHolder.loadCallback.apply(sparseArray);
        }
    }

    @Override
    public void onADOpened() {
    }

    /**
     * Load success for banners (8) and interstitials (11) sends 60008 plus the wrapper under
     * 50005. The banner path builds a new BannerWrapper on every call, replacing any earlier one.
     * When bannerView is null it sends the existing wrapper, which may be null. The interstitial
     * path reuses an existing wrapper.
     */
    @Override
    public void onADReceive() {
        switch (this.type) {
            case 8:
                AdLogger.log("onADReceive");
                BannerHolder bannerHolder = (BannerHolder) this.target;
                if (bannerHolder.loadCallback != null) {
                    UnifiedBannerView unifiedBannerView = bannerHolder.bannerView;
                    if (unifiedBannerView != null) {
                        BannerWrapper bannerWrapper = new BannerWrapper();
                        bannerWrapper.bannerView = unifiedBannerView;
                        bannerHolder.bannerWrapper = bannerWrapper;
                    }
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60008);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, bannerHolder.bannerWrapper);
                    bannerHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
            case 11:
                AdLogger.log("adn onADReceive");
                InterstitialListenerHolder interstitialListenerHolder = (InterstitialListenerHolder) this.target;
                if (interstitialListenerHolder.loadCallback != null) {
                    if (interstitialListenerHolder.adWrapper == null) {
                        UnifiedInterstitialAD unifiedInterstitialAD = interstitialListenerHolder.interstitialAD;
                        InterstitialHolder interstitialHolder = new InterstitialHolder();
                        interstitialHolder.interstitialAD = unifiedInterstitialAD;
                        interstitialListenerHolder.adWrapper = interstitialHolder;
                    }
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60008);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50005, interstitialListenerHolder.adWrapper);
                    interstitialListenerHolder.loadCallback.apply(sparseArray2);
                    return;
                }
                return;
            default:
                GdtAdBridge gdtAdBridge = (GdtAdBridge) this.target;
                // hasNotified is shared with the default branch of onNoAD, so only the first of a
                // success or failure is reported to the loader and later calls do nothing.
                if (gdtAdBridge.hasNotified) {
                    return;
                }
                gdtAdBridge.hasNotified = true;
                UnifiedBannerView unifiedBannerView2 = gdtAdBridge.bannerView;
                GdtAdParams gdtAdParams = gdtAdBridge.adParams;
                if (unifiedBannerView2 != null) {
                    // Client bidding reports the raw ECPM price, and multi-bidding reports only
                    // the ECPM level; neither is set when bannerView is null.
                    if (gdtAdParams.adLoader.isClientBidding()) {
                        int ecpm = gdtAdBridge.bannerView.getECPM();
                        // Negative prices are clamped: an ECPM of -1 is reported as 0, while 150
                        // passes unchanged.
                        if (ecpm <= 0) {
                            ecpm = 0;
                        }
                        gdtAdBridge.setCpm(ecpm);
                    } else if (gdtAdParams.adLoader.isMultiBidding()) {
                        gdtAdBridge.setCpmLevel(gdtAdBridge.bannerView.getECPMLevel());
                    }
                }
                // Success is reported even when bannerView is null, in which case no price was
                // set.
                gdtAdParams.adLoader.notifyAdSuccess(gdtAdBridge, gdtAdBridge.mGMAd);
                return;
        }
    }

    /**
     * Reward-video show; same guards as onADClick, with event code 60002.
     */
    @Override
    public void onADShow() {
        AdLogger.log("adn onADShow");
        RewardAdWrapper rewardAdWrapper = ((AdListenerHolder) this.target).adWrapper;
        if (rewardAdWrapper == null || rewardAdWrapper.eventCallback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        h_2.l(60002, sparseArray, -99999987, -99999985, Void.class);
        rewardAdWrapper.eventCallback.apply(sparseArray);
    }

    @Override
    public void onADStatusChanged() {
        switch (this.type) {
        }
    }

    /**
     * Camera capture result. Type 5 opens the OCR crop screen with the bitmap. Other types use the
     * RecShootActivity: without the crop click it opens the preview, passing the translate flag.
     * With it, the bitmap goes to the translate or the result screen, depending on the shoot type.
     */
    @Override
    public void onBitmapReady(final Bitmap bitmap) {
        switch (this.type) {
            case 5:
                ImgOcrCropActivity.start((ImgOcrTakePicActivity) ((CameraEventListener) this.target).activity, bitmap);
                return;
            default:
                RecShootActivity recShootActivity = (RecShootActivity) ((CameraEventListener) this.target).activity;
                if (!RecShootActivity.isClickCrop(recShootActivity)) {
                    ShootPreviewActivity.start(recShootActivity, bitmap, RecShootActivity.isShootTranslateType(recShootActivity));
                } else if (RecShootActivity.isShootTranslateType(recShootActivity)) {
                    // The bitmap is handed over through a static field that is set before
                    // startActivity, so the new screen can read it when it starts; the previous
                    // translation text is also cleared.
                    ShootTranslateActivity.sBitmap = bitmap;
                    ShootTranslateActivity.mPrevContent = "";
                    recShootActivity.startActivity(ShootTranslateActivity.class);
                } else {
                    ShootResultActivity.sBitmap = bitmap;
                    ShootResultActivity.sHasEditType = false;
                    recShootActivity.startActivity(ShootResultActivity.class);
                }
                // The dialog is dismissed on all three camera paths but not on the OCR path of
                // type 5.
                recShootActivity.dismissDialog();
                return;
        }
    }

    /**
     * Reward load failure: the error is logged first, then, only if loadCallback is set, sent as
     * 60001 with an AdErrorWrapper under 50006; no wrapper is created.
     */
    @Override
    public void onError(AdError adError) {
        AdLogger.log("adnOnError adError = " + adError);
        AdListenerHolder adListenerHolder = (AdListenerHolder) this.target;
        if (adListenerHolder.loadCallback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60001);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            adListenerHolder.loadCallback.apply(sparseArray);
        }
    }

    /**
     * Type 6 refreshes the picker activity held directly in target. Other types reach the activity
     * through a SelectAllFragment, which must still be attached, and open the preview at position
     * i with first argument 0.
     */
    @Override
    public void onMediaSelected(final int i, final Object entity) {
        switch (this.type) {
            case 6:
                ((PictureSelectActivity) this.target).refreshAllPosition();
                return;
            default:
                ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).goPreview(0, i);
        }
    }

    /**
     * Load failure: banners delegate to BannerHolder.notifyLoadFailed, and interstitials send
     * 60001 with the wrapped error when loadCallback is set. Other types report to the bridge's
     * loader once, guarded by hasNotified.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (this.type) {
            case 8:
                AdLogger.log("onNoAD adError = " + adError);
                BannerHolder.notifyLoadFailed((BannerHolder) this.target, adError);
                return;
            case 11:
                AdLogger.log("adnOnError adError = " + adError);
                InterstitialListenerHolder interstitialListenerHolder = (InterstitialListenerHolder) this.target;
                if (interstitialListenerHolder.loadCallback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    interstitialListenerHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
            default:
                GdtAdBridge gdtAdBridge = (GdtAdBridge) this.target;
                if (gdtAdBridge.hasNotified) {
                    return;
                }
                gdtAdBridge.hasNotified = true;
                // A null error is still reported, as code -1 with the fixed fallback message
                // instead of the SDK's code and text.
                gdtAdBridge.adParams.adLoader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                return;
        }
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    /**
     * Converts the result by a Gson round trip: the source object is written to JSON and read back
     * as WeatherLivingIndex, so fields are copied by matching JSON names. A null result becomes
     * null, and when target is null the result is discarded.
     */
    @Override
    public void onResult(boolean z , String str , Object obj) {
        StkWeatherLivingIndex stkWeatherLivingIndex = (StkWeatherLivingIndex) obj;
        IReqRetCallback requestIndexCallback = (ResultCallback) this.target;
        WeatherLivingIndex weatherLivingIndex = stkWeatherLivingIndex != null ? (WeatherLivingIndex) GsonUtils.fromJson(GsonUtils.toJson(stkWeatherLivingIndex), WeatherLivingIndex.class) : null;
        if (requestIndexCallback != null) {
            requestIndexCallback.onResult(z, str, weatherLivingIndex);
        }
    }

    /**
     * Reward granted: same guards as onADClick, sends code 60007 and attaches the SDK's reward map
     * under key 50010.
     */
    @Override
    public void onReward(Map map) {
        h_2.w("adn onReward map = ", map);
        RewardAdWrapper rewardAdWrapper = ((AdListenerHolder) this.target).adWrapper;
        if (rewardAdWrapper == null || rewardAdWrapper.eventCallback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        h_2.l(60007, sparseArray, -99999987, -99999985, Void.class);
        sparseArray.put(50010, map);
        rewardAdWrapper.eventCallback.apply(sparseArray);
    }

    /**
     * Video cached: type 11 uses the interstitial holder, and every other type the reward
     * AdListenerHolder. Both send 60003 with the wrapper under 50005. Because the wrapper is
     * created lazily and shared, loadCallback can receive both the load message and this one with
     * the same wrapper.
     */
    @Override
    public void onVideoCached() {
        switch (this.type) {
            case 11:
                AdLogger.log("adn onVideoCached");
                InterstitialListenerHolder interstitialListenerHolder = (InterstitialListenerHolder) this.target;
                if (interstitialListenerHolder.loadCallback != null) {
                    if (interstitialListenerHolder.adWrapper == null) {
                        UnifiedInterstitialAD unifiedInterstitialAD = interstitialListenerHolder.interstitialAD;
                        InterstitialHolder interstitialHolder = new InterstitialHolder();
                        interstitialHolder.interstitialAD = unifiedInterstitialAD;
                        interstitialListenerHolder.adWrapper = interstitialHolder;
                    }
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60003);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, interstitialListenerHolder.adWrapper);
                    interstitialListenerHolder.loadCallback.apply(sparseArray);
                    return;
                }
                return;
            default:
                AdLogger.log("adn onVideoCached");
                AdListenerHolder adListenerHolder = (AdListenerHolder) this.target;
                if (adListenerHolder.loadCallback != null) {
                    if (adListenerHolder.adWrapper == null) {
                        RewardVideoAD rewardVideoAD = adListenerHolder.rewardVideoAD;
                        RewardAdWrapper rewardAdWrapper = new RewardAdWrapper();
                        rewardAdWrapper.rewardVideoAD = rewardVideoAD;
                        adListenerHolder.adWrapper = rewardAdWrapper;
                    }
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60003);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50005, adListenerHolder.adWrapper);
                    adListenerHolder.loadCallback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Type 13 reports reward-video completion (60005) to the wrapper's eventCallback. Every other
     * type casts target to GdtFullVideoBridge and sends 1026, logging through MediationApiLog.
     */
    @Override
    public void onVideoComplete() {
        switch (this.type) {
            case 13:
                AdLogger.log("adn onVideoComplete");
                RewardAdWrapper rewardAdWrapper = ((AdListenerHolder) this.target).adWrapper;
                if (rewardAdWrapper == null || rewardAdWrapper.eventCallback == null) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                h_2.l(60005, sparseArray, -99999987, -99999985, Void.class);
                rewardAdWrapper.eventCallback.apply(sparseArray);
                return;
            default:
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
                GdtFullVideoBridge gdtFullVideoBridge = (GdtFullVideoBridge) this.target;
                if (gdtFullVideoBridge.mGMAd != null) {
                    SparseArray<Object> sparseArray2 = new SparseArray<>();
                    h_2.l(1026, sparseArray2, -99999987, -99999985, Void.class);
                    gdtFullVideoBridge.mGMAd.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Always casts target to GdtFullVideoBridge, whatever the type, and drops the event when mGMAd
     * or the error is null. Otherwise it sends 1021 with the message under 8015 and the code under
     * 8014.
     */
    @Override
    public void onVideoError(AdError adError) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
        GdtFullVideoBridge gdtFullVideoBridge = (GdtFullVideoBridge) this.target;
        if (gdtFullVideoBridge.mGMAd == null || adError == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        h_2.l(1021, sparseArray, -99999987, -99999985, Void.class);
        sparseArray.put(8015, adError.getErrorMsg());
        sparseArray.put(8014, adError.getErrorCode());
        gdtFullVideoBridge.mGMAd.apply(sparseArray);
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoReady(long j) {
    }

    @Override
    public void onVideoStart() {
    }

    // 仅在未达到最大缩放或缩小时才应用缩放
    public void onScale(float scaleFactor, float focusX, float focusY) {
        ImageMatrixHolder imageMatrixHolder = (ImageMatrixHolder) this.target;
        // Zoom-out steps always pass. A zoom-in passes while the current scale is below maxScale,
        // so one step can go past it: scale 2.9 with max 3 and factor 1.2 ends at about 3.48.
        if (!(imageMatrixHolder.getScale() < imageMatrixHolder.maxScale) && !(scaleFactor < 1.0F)) {
            return;
        }
        // The scale is anchored at the gesture focus point, then applyMatrix pushes the updated
        // matrix to the view.
        imageMatrixHolder.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        imageMatrixHolder.applyMatrix();
    }

    /**
     * Expects target to be a ByteArrayOutputStream; write(int) keeps only the low eight bits of i.
     */
    public void writeByte(int i) throws IOException {
        ((ByteArrayOutputStream) this.target).write(i);
    }

    /**
     * Appends len bytes of bArr starting at offset i to the same buffer.
     */
    public void writeBytes(byte[] bArr , int i , int i2) throws IOException {
        ((ByteArrayOutputStream) this.target).write(bArr, i, i2);
    }

    // 不定长格式：0x80 开头，以两个 0 字节结尾
    public void writeConstructed(boolean z , int i , AsnElement[] asnElementArr) throws IOException {
        // Each child below is written with its own tag, because writeEncodable is passed true.
        if (z) {
            writeByte(i);
        }
        writeByte(128);
        for (AsnElement asnElement : asnElementArr) {
            writeEncodable(asnElement.toEncodable(), true);
        }
        writeByte(0);
        writeByte(0);
    }

    /**
     * Writes every remaining element with its tag and adds no header or length; the caller must
     * write those first if needed.
     */
    public void writeElements(Enumeration enumeration) throws IOException {
        while (enumeration.hasMoreElements()) {
            writeEncodable(((AsnElement) enumeration.nextElement()).toEncodable(), true);
        }
    }

    /**
     * Double dispatch: the encodable writes itself through this hub, or a DerOutputStream
     * subclass, and z says whether it should emit its tag.
     */
    public void writeEncodable(AsnEncodable asnEncodable , boolean z) throws IOException {
        asnEncodable.encode(this, z);
    }

    // 长度编码：不超过 127 用短格式，否则先写字节数（最高位置 1）再按大端写出
    public void writeLength(int i) throws IOException {
        // Worked case for 300: the loop counts two bytes, so 0x82 is written, then 0x01 and 0x2C.
        // A length of 127 takes the short path as the single byte 0x7F.
        if (i > 127) {
            int i2 = 1;
            int i3 = i;
            while (true) {
                i3 >>>= 8;
                if (i3 == 0) {
                    break;
                }
                i2++;
            }
            // Shift for the most significant byte; it falls by 8 each pass until the lowest byte,
            // shift 0, has been written.
            int i4 = (i2 - 1) * 8;
            writeByte((byte) (i2 | 128));
            while (i4 >= 0) {
                writeByte((byte) (i >> i4));
                i4 -= 8;
            }
            return;
        }
        writeByte((byte) i);
    }

    public void writeObject(AsnObject asnObject) throws IOException {
        writeEncodable(asnObject.toEncodable(), true);
    }

    /**
     * Writes the optional one-byte tag, the definite length and the content. For example, tag 0x04
     * with three content bytes gives 04 03 followed by the three bytes. The tag goes out as a
     * single byte, not through writeTag.
     */
    public void writePrimitive(boolean z , int i , byte[] bArr) throws IOException {
        if (z) {
            writeByte(i);
        }
        writeLength(bArr.length);
        writeBytes(bArr, 0, bArr.length);
    }

    // 标签号不小于 31 时按 7 位一组编码，除最后一组外最高位置 1
    public void writeTag(int i , int i2 , boolean z) throws IOException {
        // With z false the tag is skipped entirely, as when a caller encodes content without its
        // identifier.
        if (!z) {
            return;
        }
        if (i2 < 31) {
            // Class and constructed bits in i are combined with a tag number that fits the low
            // five bits.
            writeByte(i | i2);
            return;
        }
        writeByte(i | 31);
        if (i2 < 128) {
            writeByte(i2);
            return;
        }
        // Five seven-bit groups cover any non-negative int. For tag 200, bArr[4] is 0x48 and
        // bArr[3] is 0x81, so 81 48 follows the lead byte. With i 0xA0 that lead byte is 0xBF.
        byte[] bArr = new byte[5];
        int i3 = 4;
        bArr[4] = (byte) (i2 & 127);
        do {
            i2 >>= 7;
            i3--;
            bArr[i3] = (byte) ((i2 & 127) | 128);
        } while (i2 > 127);
        writeBytes(bArr, i3, 5 - i3);
    }

    /**
     * config.type 0 gives no session, 1 validates config.data before building an AdSession, and
     * every other value gives an ExpandableBuffer.
     */
    public Session createStream() {
        AdConfig config = ((AdHolder) this.target).config;
        int i = config.type;
        if (i != 0) {
            if (i != 1) {
                return new ExpandableBuffer();
            }
            AdSdkUtils.validate(config.data);
            return new AdSession();
        } else {
            return null;
        }
    }

    /**
     * Mode 1 counterpart of newDerEncoder, matching create with "DL", and writes into the same
     * buffer.
     */
    public AdCallbackHub newDlEncoder() {
        return new DerOutputStream((ByteArrayOutputStream) this.target, 1);
    }

    /**
     * i selects the identifier URI: 0, 3 and 5 ignore str, 1, 2 and 4 append it as a suffix, and
     * any other value returns null without a query. target must be a Context. Only the "value"
     * column of the first row is read. Any exception, including a missing column, is logged and
     * yields null.
     */
    public String queryVivoIdentifier(int i, String str) {
        Uri uri;
        if (i != 0) {
            if (i == 1) {
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + str);
            } else if (i == 2) {
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + str);
            } else if (i == 3) {
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
            } else if (i == 4) {
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + str);
            } else if (i != 5) {
                uri = null;
            } else {
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
            }
        } else {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        }
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            try {
                cursor = ((Context) this.target).getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        return cursor.getString(cursor.getColumnIndex("value"));
                    }
                    return null;
                }
                Log.d("VMS_SDK_DB", "return cursor is null,return");
                return null;
            } catch (Exception e) {
                Log.e("VMS_SDK_DB", "return cursor is error");
                return null;
            }
        } finally {
            // Closing in finally covers every return above, including the one from inside the
            // catch.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
