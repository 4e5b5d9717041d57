package com.my.target;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.Omid;
import com.iab.omid.library.corpmailru.adsession.AdSessionContext;
import com.iab.omid.library.corpmailru.adsession.CreativeType;
import com.iab.omid.library.corpmailru.adsession.Partner;
import com.iab.omid.library.corpmailru.adsession.VerificationScriptResource;
import com.my.target.common.models.VideoData;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Source processor for Open Measurement.
 */
public final class OmSourceProcessor {

    @NonNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public float volume = 1f;

    /**
     * Creates and returns OmSourceProcessor instance from data provided in TimedAd.
     *
     * @return OM session instance or null if error occurred.
     */
    @Nullable
    public static OmSourceProcessor create(@NonNull TimedAd timedAd, int format, @NonNull BannerAd<VideoData> banner, @NonNull Context context) {
        OmData omData = timedAd.getOmData();
        if(omData ==null) return null;

        if (activated.compareAndSet(false, true)) {
            try {
                Log2.log(StringDecryptor.decrypt(""));
                Omid.activate(context);
            } catch (Throwable th) {
                Log2.log(StringDecryptor.decrypt("") + th.getMessage());
                return null;
            }
        }

        if (Omid.isActive()) {
            CreativeType creativeType;
            switch (format) {
                case 1:
                    creativeType = CreativeType.HTML_DISPLAY;
                    break;
                case 2:
                    creativeType = CreativeType.NATIVE_DISPLAY;
                    break;
                case 3:
                    creativeType = CreativeType.VIDEO;
                    break;
                case 4:
                    creativeType = CreativeType.AUDIO;
                    break;
                default:
                    creativeType = CreativeType.DEFINED_BY_JAVASCRIPT;
                    break;
            }
            return new OmSourceProcessor(creativeType, omData, banner);
        } else {
            Log2.log(StringDecryptor.decrypt(""));
            return null;
        }
    }

    public static final class FriendlyObstruction{
        public final View view;
        public final int purpose;
        public FriendlyObstruction (View view, int purpose){
            this.view = view;
            this.purpose = purpose;
        }
    }
    public static final AtomicBoolean activated = new AtomicBoolean();

    @Nullable
    public static AdSessionContext createNativeContext(@NonNull OmData omData) {
        String errorDetail = null;
        List<VerificationScriptResource> resources = createVerificationResources(omData.verifications);

        if (resources == null || resources.isEmpty()) {
            errorDetail = StringDecryptor.decrypt("");
        } else {
            try {
                return AdSessionContext.createNativeAdSessionContext(
                        OmSdkPartnerHolder.partner, StringDecryptor.decrypt(""), resources, omData.contentUrl, omData.customReferenceData);
            } catch (Throwable th) {
                errorDetail = StringDecryptor.decrypt("") + th.getMessage();
            }
        }
        Log2.log(errorDetail);
        return null;
    }

    /**
     * Partner instance used for OM sessions.
     */
    public interface OmSdkPartnerHolder {

        @NonNull
        Partner partner = Partner.createPartner(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

}
