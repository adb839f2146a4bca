/*
 * Forwards callbacks from many listener interfaces to one target object, and the final _type picks
 * the branch each callback takes. One class serves interstitial, native, express-video and reward
 * ads, translation, switch and joke request results, picker and dialog clicks, and the parsing of
 * DER signed content. Each callback casts target to the class it expects, so a bridge built with a
 * mismatched target or _type fails with ClassCastException when called. Many ad events fill a
 * SparseArray with an event code and a payload and hand it to the holder's loadCallback or
 * delegate when that is non-null. INSTANCE and translateConfig are static and shared by every
 * bridge.
 */
package ads.bridge;

import app.ocr.AdLogger;

import algorithm.AlgorithmId;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;

import asn1.AsnElement;
import asn1.AsnEncodable;
import asn1.AsnInputStream;
import asn1.AsnObject;
import asn1.AsnSequence;
import asn1.AsnSet;

import bytes.ByteSource;

import callback.ApiResultCallback;

import certerror.CertificateParseError;
import certerror.ProviderLookupError;

import certificate.CertificateHolder;

import cms.AdCallback;
import cms.CmsDefaults;
import cms.CmsException;

import cmsasn.ContentHeader;
import cmsasn.ContentInfo;
import cmsasn.SignedContent;
import cmsasn.SignedDataDefaults;
import cmsasn.SignerInfo;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectPhotoFragment;

import app.ad.AdDispatcher;

import flc.ast.activity.Image2PdfActivity;

import gdt.AdErrorWrapper;
import gdt.BannerHolder;
import gdt.ExpressVideoHolder;
import gdt.FeedHolder;
import gdt.FeedListHolder;
import gdt.InterstitialAdHolder;
import gdt.InterstitialAdResult;
import gdt.InterstitialHolder;
import gdt.SplashHolder;

import helper.DefaultHelper;

import itemclick.ItemClickListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mediation.ExpressAdHolder;
import mediation.GdtAdBridge;
import mediation.GdtFullVideoBridge;

import okhttp3.Call;
import okhttp3.EventListener;

import stark.common.apis.base.JokeBean;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerConst;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.MD5Utils;
import stark.common.bean.StkJokeBean;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.common.other.LanCode;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;

import store.CertificateStore;

import text.TextJoiner;

import listener.ChangeSuccessListener;

import translateapi.ServerConfig;

import verify.VerifierProvider;

/**
 * 多种回调的转发类，按 {@link #_type} 区分用途，{@link #target} 为转发目标。
 */
public final class AdCallbackBridge implements
        AdCallback,
        EventListener.Factory,
        IReqRetCallback,
        NativeADUnifiedListener,
        UnifiedInterstitialMediaListener,
        UnifiedInterstitialADListener,
        NativeExpressMediaListener,
        NativeADEventListener,
        ADRewardListener,
        ChangeSuccessListener,
        ItemClickListener,
        ApiResultCallback {

    /**
     * Chooses both the constructor's target and the branch of every switch-based callback; values
     * used here include 3, 7, 9, 10, 12, 14, 20 and 21, and any other value falls to the default
     * branches.
     */
    public final int _type;

    /**
     * Filled by getInstance on its first call; being public and non-final, other code may also
     * replace it.
     */
    public static AdCallbackBridge INSTANCE;

    /**
     * Created by the first default-type constructor after its assertions pass; once non-null,
     * later default-type bridges skip those assertions.
     */
    public static DefaultHelper translateConfig;

    /**
     * Synchronized so two threads arriving while INSTANCE is null cannot each build a bridge; the
     * first call runs the type-0 constructor, whose default branch makes a BdTranslateApiHelper
     * target.
     */
    public synchronized static AdCallbackBridge getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdCallbackBridge(0);
        }
        return INSTANCE;
    }

    /**
     * Expected class depends on _type and on which callback runs; it is null when the (int,
     * boolean) constructor is used and must be set before any callback reads it.
     */
    public Object target;

    private final void handleAdException(AdError adError) {}

    private final void handleAdError(AdError adError) {}

    private final void resetState() {}

    private final void releaseState() {}

    /**
     * Builds the key "translate:" + words + "-" + target code name + "-" + source code name, so
     * "hi" between codes X and Y gives "translate:hi-X-Y". A disk cache hit is parsed and returned
     * at once through listener; a miss goes to target wrapped in a TranslateCacheCallback.
     */
    public void translateWithCache(LifecycleOwner owner, String filterWords, LanCode toLanCode, LanCode fromLanCode, ApiResultCallback listener) {
        String cacheKey = "translate:" + filterWords + "-" + toLanCode.name() + "-" + fromLanCode.name();
        // MD5 hashing gives the disk cache a key of one fixed form however long filterWords is.
        String md5CacheKey = MD5Utils.strToMd5By32(cacheKey);
        String cacheStr = com.blankj.utilcode.util.CacheDiskStaticUtils.getString(md5CacheKey);
        // A missing or empty entry falls through to the request; a hit reports isSuccess true and
        // message "success" without touching target.
        if (!TextUtils.isEmpty(cacheStr)) {
            Log.i("d", "translate: get from local cache.");
            TranslateRet data = com.blankj.utilcode.util.GsonUtils.fromJson(cacheStr, TranslateRet.class);
            listener.onResult(true, "success", data);
            return;
        }

        // The wrapper receives the same hashed key used for the lookup above, plus the original
        // listener.
        TranslateCacheCallback proxyListener = new TranslateCacheCallback(md5CacheKey, listener, 0);
        ((TranslateApi) target).translate(owner, filterWords, toLanCode, fromLanCode, proxyListener);
    }

    /**
     * Valid only when target is an ADBaseSplashActivity.
     */
    public void skipToMain() {
        ((ADBaseSplashActivity) target).goToMainActivity();
    }

    /**
     * Leaves target null; since target is public it must be assigned before any callback
     * dereferences it.
     */
    public AdCallbackBridge(int type, boolean x) {
        this._type = type;
    }

    /**
     * General constructor: the caller supplies the forwarding target and the type that selects
     * callback branches.
     */
    public AdCallbackBridge(Object target, int type) {
        this._type = type;
        this.target = target;
    }

    /**
     * Type 21 builds a VerifierProvider target, which createVerifier requires; every other type
     * builds a translation helper target.
     */
    public AdCallbackBridge(int type) {
        this._type = type;
        switch (type) {
            case 21:
                target = new VerifierProvider(new DefaultHelper());
                return;
            default: {
                // The assertions and translateConfig creation run only while translateConfig is
                // still null, so only the first default-type bridge pays for them.
                if (translateConfig == null) {
                    AssertUtil.assertForNull(OpenApiType.BD_TRANSLATE, "openApiType is null");
                    AssertUtil.assertForEmpty("xxxx", "appId is null or empty");
                    AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty");
                    translateConfig = new DefaultHelper();
                }
                // Each default-type bridge gets its own helper, built from the base URL as it
                // reads at construction time.
                target = new BdTranslateApiHelper(new ServerConfig(AppServerConst.getBaseUrl()));
                return;
            }
        }
    }

    /**
     * Decodes DER bytes into ContentInfo, then signed content, and stores the CertificateStore
     * built from its entries, algorithm and signature as target. Every decoding failure surfaces
     * as CmsException, so callers deal with one checked type.
     */
    public AdCallbackBridge(byte[] bytes) throws CmsException {
        this._type = 3;
        int defaultMode = CmsDefaults.MODE;
        AsnInputStream input = new AsnInputStream(bytes);
        ContentInfo contentInfo;
        try {
            if (false) {
                throw (IOException) null;
            }
            // Reads only the first ASN.1 object from the bytes; a null ContentInfo is reported as
            // "No content found.".
            contentInfo = ContentInfo.getInstance(input.readObject());
            if (contentInfo == null) {
                throw new CmsException("No content found.");
            }
        } catch (IOException ioException) {
            // Read failures, wrong ASN.1 types (ClassCastException) and bad values
            // (IllegalArgumentException) are all wrapped so that the cause stays attached.
            throw new CmsException("IOException reading content.", ioException);
        } catch (ClassCastException castException) {
            throw new CmsException("Malformed content.", castException);
        } catch (IllegalArgumentException argumentException) {
            throw new CmsException("Malformed content.", argumentException);
        }
        try {
            // A second try because ContentInfo decoded already; from here only cast and argument
            // errors can arise, and both map to "Malformed content.".
            SignedContent signedContent = SignedContent.getInstance(contentInfo.content);
            ContentHeader header = signedContent.header;
            AsnSet entries = signedContent.entries;
            SignerInfo signerInfo = signedContent.signerInfo;
            AlgorithmId algorithm = signerInfo.algorithm;
            byte[] signatureBytes = signerInfo.value.getOctets();
            int signerMode = SignedDataDefaults.MODE;
            // The signature octets are wrapped in a ByteSource, set as the target of a type-3
            // AdDispatcher, and that dispatcher goes with the entries and algorithm to
            // CertificateStore.build.
            ByteSource source = new ByteSource(signatureBytes, 3);
            AdDispatcher dispatcher = new AdDispatcher(3, false);
            dispatcher.target = source;
            target = CertificateStore.build(entries, algorithm, dispatcher);
        } catch (ClassCastException castException) {
            throw new CmsException("Malformed content.", castException);
        } catch (IllegalArgumentException argumentException) {
            throw new CmsException("Malformed content.", argumentException);
        }
    }

    @Override
    public void onADClicked() {
        // Type 12 reports to an interstitial holder, type 14 to a GdtAdBridge, and every other
        // type is treated as an express ad holder.
        switch (this._type) {
            case 12: {
                AdLogger.log("onADClicked");
                InterstitialAdResult currentAdResultHolder = ((InterstitialAdHolder) target).adResult;
                // With no result yet or no delegate the click is dropped without any report.
                if (currentAdResultHolder != null && currentAdResultHolder.delegate != null) {
                    SparseArray<Object> resultMap = new SparseArray<>();
                    // The map is passed to h_2.l with code 60004 and the two key constants before
                    // the delegate receives it.
                    com.kwad.sdk.core.videocache.a.h_2.l(60004, resultMap, -99999987, -99999985, Void.class);
                    currentAdResultHolder.delegate.apply(resultMap);
                }
                return;
            }
            case 14: {
                ((GdtAdBridge) target).notifyOnClickAd();
                return;
            }
            default: {
                MediationBaseAdBridge mediationBaseAdBridge = (ExpressAdHolder) target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> result = new SparseArray<>();
                    com.kwad.sdk.core.videocache.a.h_2.l(1009, result, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(result);
                }
                return;
            }
        }
    }

    @Override
    public void onADClosed() {
        // No type switch: target is always cast to InterstitialAdHolder, and the event is reported
        // with code 60006.
        AdLogger.log("onADClose");
        InterstitialAdResult currentAdResultHolder = ((InterstitialAdHolder) target).adResult;
        if (currentAdResultHolder != null && currentAdResultHolder.delegate != null) {
            SparseArray<Object> resultMap = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(60006, resultMap, -99999987, -99999985, Void.class);
            currentAdResultHolder.delegate.apply(resultMap);
        }
    }

    @Override
    public void onADExposure() {
        // Same pattern as onADClosed with code 60009; nothing is sent until onADReceive has
        // created adResult.
        AdLogger.log("onADExposure");
        InterstitialAdResult currentAdResultHolder = ((InterstitialAdHolder) target).adResult;
        if (currentAdResultHolder != null && currentAdResultHolder.delegate != null) {
            SparseArray<Object> resultMap = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(60009, resultMap, -99999987, -99999985, Void.class);
            currentAdResultHolder.delegate.apply(resultMap);
        }
    }

    @Override
    public void onADLeftApplication() {
        // Same pattern with code 60012.
        AdLogger.log("onADLeftApplication");
        InterstitialAdResult currentAdResultHolder = ((InterstitialAdHolder) target).adResult;
        if (currentAdResultHolder != null && currentAdResultHolder.delegate != null) {
            SparseArray<Object> resultMap = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(60012, resultMap, -99999987, -99999985, Void.class);
            currentAdResultHolder.delegate.apply(resultMap);
        }
    }

    @Override
    public void onADOpened() {
        // Same pattern with code 60011.
        AdLogger.log("onADOpened");
        InterstitialAdResult currentAdResultHolder = ((InterstitialAdHolder) target).adResult;
        if (currentAdResultHolder != null && currentAdResultHolder.delegate != null) {
            SparseArray<Object> resultMap = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(60011, resultMap, -99999987, -99999985, Void.class);
            currentAdResultHolder.delegate.apply(resultMap);
        }
    }

    @Override
    public void onADReceive() {
        AdLogger.log("adn onADReceive");
        InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) target;
        // Without a loadCallback, adResult is never created, so the later close, open, exposure
        // and click callbacks find it null and report nothing.
        if (interstitialAdHolder.loadCallback != null) {
            // Created once; a repeated receive reuses the existing result, so loadCallback gets
            // the same object each time.
            if (interstitialAdHolder.adResult == null) {
                UnifiedInterstitialAD interstitialAd = interstitialAdHolder.interstitialAd;
                InterstitialAdResult adResult = new InterstitialAdResult();
                adResult.interstitialAd = interstitialAd;
                interstitialAdHolder.adResult = adResult;
            }
            SparseArray<Object> resultMap = new SparseArray<>();
            // The map carries 60008 under -99999987, null under -99999985 and the result under
            // 50005.
            resultMap.put(-99999987, 60008);
            resultMap.put(-99999985, null);
            resultMap.put(50005, interstitialAdHolder.adResult);
            interstitialAdHolder.loadCallback.apply(resultMap);
        }
    }

    @Override
    public void previewItem(int position, Object media) {
        // The cast rejects any media object that is not a SelectMediaEntity; the fragment must be
        // attached to a PictureSelectActivity, which receives 2 and the position.
        SelectMediaEntity item = (SelectMediaEntity) media;
        ((PictureSelectActivity) ((SelectPhotoFragment) target).getActivity()).goPreview(2, position);
    }

    @Override
    public void onCancel() {
        ((Image2PdfActivity) target).onBackPressed();
    }

    @Override
    public void onConfirm() {
        ((Image2PdfActivity) target).clearSelector();
    }

    @Override
    public EventListener create(Call call) {
        // Returns the same target for every Call, so any state that listener keeps is shared by
        // all calls using this factory.
        return (EventListener) target;
    }

    /**
     * Re-encodes the held structure and parses it with the platform X.509 CertificateFactory.
     * IOException becomes CertificateParseError and a missing provider becomes
     * ProviderLookupError, each keeping the cause in underlying.
     */
    public X509Certificate parseCertificate(CertificateHolder obj) {
        try {
        try {
            if (false) {
                throw (NoSuchProviderException) null;
            }
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(obj.structure.getEncoded()));
        }
        catch (IOException ioException) {
            CertificateParseError error = new CertificateParseError(
                    TextJoiner.appendTo(ioException, new StringBuilder("exception parsing certificate: ")));
            error.underlying = ioException;
            throw error;
        }
        catch (NoSuchProviderException providerException) {
            ProviderLookupError error = new ProviderLookupError("cannot find required provider:" + providerException.getMessage());
            error.underlying = providerException;
            throw error;
        }
        }
        catch (Throwable undeclared$) {
          // Catches everything, including the two errors thrown just above and checked
          // CertificateException, and rethrows the same object unchanged without declaring it.
          throw rethrow$(undeclared$);
        }
    }

    /**
     * Target must be a VerifierProvider, as set by type 21. Returns null when the provider has no
     * Signature for algId, and also on any exception, including a wrong target class or a key
     * rejected by initVerify.
     */
    public static Signature createVerifier(AdCallbackBridge bridge, AlgorithmId algId, PublicKey publicKey) {
        try {
            Signature rv = ((VerifierProvider) bridge.target).createSignature(algId);
            if (rv != null) {
                rv.initVerify(publicKey);
            }
            return rv;
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public void writeEncoded(OutputStream _out) throws IOException {
        // A sequence writes each element's full DER encoding back to back with no outer header;
        // any other object writes only the content octets of its own encoding.
        AsnObject content = (AsnEncodable) target;
        if (content instanceof AsnSequence) {
            Iterator it = AsnSequence.getInstance(content).iterator();
            while (it.hasNext()) {
                AsnElement e = (AsnElement) it.next();
                _out.write(e.toPrimitive().getEncoded("DER"));
            }
            return;
        }
        byte[] _bytes = content.getEncoded("DER");
        // 跳过 TLV 头：type(1) + 长度字节，只写出内容部分。
        int _pos = 1;
        // The DER length field is either one byte below 0x80 or a first byte at or above 0x80
        // followed by as many length bytes as its low seven bits give; _pos is moved to the last
        // header byte.
        if ((_bytes[_pos] & 0xff) > 127) {
            // Example: bytes 0x30 0x82 0x01 0x2C give 0x82 & 0x7f = 2, so _pos becomes 3 and the
            // 300 content bytes from index 4 are written; bytes 0x04 0x03 a b c keep _pos at 1 and
            // write the three bytes from index 2.
            _pos += _bytes[_pos] & 0x7f;
        }

        _out.write(_bytes, _pos + 1, _bytes.length - (_pos + 1));
    }

    @Override
    public String toString() {
        switch (this._type) {
            // Type 20 shows the target's text; every other type uses the default object text.
            case 20: return target.toString();
            default: return super.toString();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Type 9 passes the error to BannerHolder.onLoadFailed; type 10 and every other type send
        // code 60001 with an AdErrorWrapper under 50006 to the holder's loadCallback, if one is
        // set.
        switch (this._type) {
            case 9: {
                AdLogger.log("onNoAD adError = " + adError);
                BannerHolder.onLoadFailed((BannerHolder) target, adError);
                return;
            }
            case 10: {
                AdLogger.log("onNoAD adError = " + adError);
                FeedListHolder bannerHolder = (FeedListHolder) target;
                if (bannerHolder.loadCallback != null) {
                    SparseArray<Object> resultMap = new SparseArray<>();
                    resultMap.put(-99999987, 60001);
                    resultMap.put(-99999985, null);
                    resultMap.put(50006, new AdErrorWrapper(adError));
                    bannerHolder.loadCallback.apply(resultMap);
                }
                return;
            }
            default: {
                AdLogger.log("adnOnError adError = " + adError);
                InterstitialAdHolder interstitialAdHolder = (InterstitialAdHolder) target;
                if (interstitialAdHolder.loadCallback != null) {
                    SparseArray<Object> resultMap = new SparseArray<>();
                    resultMap.put(-99999987, 60001);
                    resultMap.put(-99999985, null);
                    resultMap.put(50006, new AdErrorWrapper(adError));
                    interstitialAdHolder.loadCallback.apply(resultMap);
                }
                return;
            }
        }
    }

    @Override
    public void onRenderSuccess() {}

    @Override
    public void onRenderFail() {}

    @Override
    public void onADLoaded(List list) {
        // Type 9 delivers one ad under 50005; every other type delivers a list of holders under
        // 50015, both with code 60000.
        switch (this._type) {
            case 9: {
                AdLogger.log("onADLoaded native list = "
                    + list + " list.size = " + (list != null ? list.size() : 0));
                BannerHolder bannerHolder = (BannerHolder) target;
                // A null or empty list sends nothing for type 9, and only the first element is
                // used even when more arrive.
                if (bannerHolder.loadCallback != null && list != null && list.size() > 0) {
                    SparseArray<Object> resultMap = new SparseArray<>();
                    resultMap.put(-99999987, 60000);
                    resultMap.put(-99999985, null);

                    NativeUnifiedADData adData = (NativeUnifiedADData) list.get(0);
                    SplashHolder adHolder = new SplashHolder();
                    adHolder.handled = false;
                    // Each holder gets its own dispatcher pointing back at it with type 9, and
                    // handled starts false.
                    adHolder.dispatcher = new AdDispatcher(adHolder, 9);

                    adHolder.adData = adData;
                    resultMap.put(50005, adHolder);
                    bannerHolder.loadCallback.apply(resultMap);
                }
                return;
            }
            default: {
                AdLogger.log("onADLoaded native list = " + list
                    + " list.size = " + (list != null ? list.size() : 0));
                FeedListHolder bannerHolder = (FeedListHolder) target;
                // Unlike type 9, an empty list still reaches the callback as an empty holder list;
                // only a null list sends nothing.
                if (bannerHolder.loadCallback != null && list != null) {
                    SparseArray<Object> resultMap = new SparseArray<>();
                    resultMap.put(-99999987, 60000);
                    resultMap.put(-99999985, null);

                    List<FeedHolder> holderList = new ArrayList<>(list.size());
                    // Every element must be a NativeUnifiedADData, or the cast below throws; each
                    // is wrapped in a fresh FeedHolder with a type-10 dispatcher.
                    for (Object adData : list) {
                        FeedHolder adHolder = new FeedHolder();
                        adHolder.handled = false;
                        adHolder.dispatcher = new AdDispatcher(adHolder, 10);

                        adHolder.adData = (NativeUnifiedADData) adData;
                        holderList.add(adHolder);
                    }
                    resultMap.put(50015, holderList);
                    bannerHolder.loadCallback.apply(resultMap);
                }
                return;
            }
        }
    }

    @Override
    public void onADError(AdError adError) {
        int currentType = this._type;
    }

    @Override
    public void onADExposed() {
        // Type 14 notifies the GdtAdBridge; every other type passes code 1008 through h_2.l and on
        // to the express holder's mGMAd when it is set.
        switch (this._type) {
            case 14: {
                ((GdtAdBridge) target).notifyOnShowAd();
                return;
            }
            default: {
                MediationBaseAdBridge mediationBaseAdBridge = (ExpressAdHolder) target;
                if (mediationBaseAdBridge.mGMAd != null) {
                    SparseArray<Object> result = new SparseArray<>();
                    com.kwad.sdk.core.videocache.a.h_2.l(1008, result, -99999987, -99999985, Void.class);
                    mediationBaseAdBridge.mGMAd.apply(result);
                }
                return;
            }
        }
    }

    @Override
    public void onADStatusChanged() {
        int currentType = this._type;
    }

    @Override
    public void onReward(Map map) {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify");
        // Target is always cast to GdtFullVideoBridge; after h_2.l with code 1018 the map gains
        // true under 8017, the reward amount under 8018 and the reward name under 8019.
        MediationBaseAdBridge mediationBaseAdBridge = (GdtFullVideoBridge) target;
        if (mediationBaseAdBridge.mGMAd != null) {
            SparseArray<Object> result = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(1018, result, -99999987, -99999985, Void.class);
            result.put(8017, true);
            result.put(8018, mediationBaseAdBridge.getRewardAmount());
            result.put(8019, mediationBaseAdBridge.getRewardName());
            mediationBaseAdBridge.mGMAd.apply(result);
        }
    }

    @Override
    public void onVideoInit() {}

    @Override
    public void onVideoLoading() {}

    @Override
    public void onVideoReady(long duration) {}

    @Override
    public void onVideoStart() {}

    @Override
    public void onVideoPause() {}

    @Override
    public void onVideoComplete() {
        AdLogger.log("onVideoComplete");
        // This overload expects an InterstitialHolder target, not the InterstitialAdHolder used by
        // the ad lifecycle callbacks, and reports 60005.
        InterstitialHolder videoHolder = (InterstitialHolder) target;
        if (videoHolder.delegate != null) {
            SparseArray<Object> resultMap = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(60005, resultMap, -99999987, -99999985, Void.class);
            videoHolder.delegate.apply(resultMap);
        }
    }

    @Override
    public void onVideoCached() {}

    @Override
    public void onVideoError(AdError error) {
        AdLogger.log("onVideoError adError = " + error);
        InterstitialHolder videoHolder = (InterstitialHolder) target;
        if (videoHolder.delegate != null) {
            SparseArray<Object> resultMap = new SparseArray<>();
            // Unlike the load-failure maps, which put null under -99999985, video errors put
            // Void.class there, with code 60010 and the wrapped error under 50006.
            resultMap.put(-99999987, 60010);
            resultMap.put(-99999985, Void.class);
            resultMap.put(50006, new AdErrorWrapper(error));
            videoHolder.delegate.apply(resultMap);
        }
    }

    @Override
    public void onVideoPageOpen() {}

    @Override
    public void onVideoPageClose() {}

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {}

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {}

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {}

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {}

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdLogger.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        // The express overloads use an ExpressVideoHolder target but send the same 60005 and 60010
        // codes as the interstitial video callbacks.
        ExpressVideoHolder videoHolder = (ExpressVideoHolder) target;
        if (videoHolder.delegate != null) {
            SparseArray<Object> resultMap = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(60005, resultMap, -99999987, -99999985, Void.class);
            videoHolder.delegate.apply(resultMap);
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {}

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {}

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {}

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {}

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError error) {
        AdLogger.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + error);
        ExpressVideoHolder videoHolder = (ExpressVideoHolder) target;
        if (videoHolder.delegate != null) {
            SparseArray<Object> resultMap = new SparseArray<>();
            resultMap.put(-99999987, 60010);
            resultMap.put(-99999985, Void.class);
            resultMap.put(50006, new AdErrorWrapper(error));
            videoHolder.delegate.apply(resultMap);
        }
    }

    @Override
    public void onResult(boolean isSuccess, String msg, Object data) {
        // Type 7 resolves a pay switch and forwards a Boolean; every other type converts a joke
        // list.
        switch (this._type) {
            case 7: {
                AppSwitchBean bean = (AppSwitchBean) data;
                boolean isOpen = true;
                String key = AppSwitchApi.a("getPaySwitch");
                // A fresh bean is cached as JSON and open means value != 0. With no bean the
                // cached copy decides, and with no cache either the switch stays open. Value 0
                // gives false, while no response and no cache give true.
                if (bean != null) {
                    String str = com.blankj.utilcode.util.GsonUtils.toJson(bean);
                    com.blankj.utilcode.util.CacheDiskStaticUtils.put(key, str);
                    isOpen = bean.value != 0;
                } else {
                    String cacheStr = com.blankj.utilcode.util.CacheDiskStaticUtils.getString(key);
                    if (!TextUtils.isEmpty(cacheStr)) {
                        AppSwitchBean bean2 = com.blankj.utilcode.util.GsonUtils.fromJson(cacheStr, AppSwitchBean.class);
                        isOpen = bean2.value != 0;
                    }
                }
                IReqRetCallback wrappedCallback = (IReqRetCallback) target;
                if (wrappedCallback != null) {
                    // isSuccess and msg are passed on as received, even when isOpen came from the
                    // cache.
                    wrappedCallback.onResult(isSuccess, msg, isOpen);
                }
                return;
            }
            default: {
                List<StkJokeBean> body = (List<StkJokeBean>) data;
                ArrayList<JokeBean> list = null;
                // A null or empty body forwards a null list rather than an empty one.
                if (body != null && body.size() > 0) {
                    list = new ArrayList<>();
                    for (StkJokeBean bean : body) {
                        if (!TextUtils.isEmpty(bean.getContent())) {
                            // Removes every "&nbsp;" from the content, then copies each bean into
                            // a JokeBean through a JSON round trip, so the two classes are matched
                            // by field names.
                            bean.setContent(bean.getContent().replace("&nbsp;", ""));
                        }
                        list.add(com.blankj.utilcode.util.GsonUtils.fromJson(com.blankj.utilcode.util.GsonUtils.toJson(bean), JokeBean.class));
                    }
                }

                ApiResultCallback jokeListener = (ApiResultCallback) target;
                if (jokeListener != null) jokeListener.onResult(isSuccess, msg, list);
                return;
            }
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as it is;
     * the RuntimeException return type lets callers write throw rethrow$(...) so that the method's
     * flow visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
