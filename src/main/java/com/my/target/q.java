/*
 * Prepares a parsed ad for display by loading its images and, where cacheable, its video, and
 * reports whether the ad is still usable. The overridden a(t2, ...) takes the main banner and
 * dispatches by subtype through a(Context, b2). An f2 loads video and many images, an e2 first
 * picks one image per orientation sized to the screen, and a d2 loads only its small icons. Each
 * path hands its collected images to k8.a(list).c(context) as one batch. An f2's end card goes
 * back through the same dispatcher and is dropped when it fails.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Point;

import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.ArrayList;
import java.util.List;

import com.beldetec.vpn.StringDecryptor;

/**
 * Processor loading images and videos to cache
 */
public class q extends d<t2> {

    public static q a() {
        return new q();
    }

    @Override
    public t2 a(t2 banner, a_2 slot, Context context) {
        // With no main banner the ad survives only when its placeholder exists and reports true
        // from b(); a null result tells the caller the ad is unusable.
        b2 mainBanner = banner.c();
        if (mainBanner == null) {
            m2 placeholder = banner.b();
            if (placeholder != null && placeholder.b()) {
                return banner;
            }
            return null;
        } else {
            // On success the same t2 object is returned, now holding the selected images and any
            // loaded video data.
            if (a(context, mainBanner)) {
                return banner;
            }
            return null;
        }
    }

    /**
     * Only the ad-choices icon and close icon are queued; the caller counts this path as success
     * whatever the loading outcome.
     */
    public final void a(d2 banner, Context context) {
        ArrayList<ImageData> hiddenImages = new ArrayList<>();
        p1 adChoices = banner.getAdChoices();
        if (adChoices != null) {
            ImageData icon = adChoices.c();
            hiddenImages.add(icon);
        }
        ImageData closeIcon = banner.getCloseIcon();
        if (closeIcon != null) {
            hiddenImages.add(closeIcon);
        }
        k8.a(hiddenImages).c(context);
    }

    public final boolean a(Context context, b2 mainBanner) {
        boolean result;
        if (mainBanner instanceof f2) {
            result = a((f2) mainBanner, context);
        } else if (mainBanner instanceof e2) {
            result = a((e2) mainBanner, context);
        } else if (mainBanner instanceof d2) {
            d2 banner = (d2) mainBanner;
            a(banner, context);
            result = true;
        } else {
            // Any other b2 subtype is unsupported and fails.
            result = false;
        }
        return result;
    }

    public final boolean a(e2 orientedBanner, Context context) {
        ArrayList<ImageData> images = new ArrayList<>();

        // select optimal images
        Point point = y8.b(context);
        // The portrait box uses the short screen side as width and the long side as height, and
        // the landscape box swaps them; a 1080x1920 screen gives 1080x1920 and 1920x1080.
        ImageData portraitImage = a(orientedBanner.getPortraitImages(), Math.min(point.x, point.y), Math.max(point.x, point.y));
        if (portraitImage != null) {
            images.add(portraitImage);
            orientedBanner.setOptimalPortraitImage(portraitImage);
        }

        ImageData landscapeImage = a(orientedBanner.getLandscapeImages(), Math.max(point.x, point.y), Math.min(point.x, point.y));
        if (landscapeImage != null) {
            images.add(landscapeImage);
            orientedBanner.setOptimalLandscapeImage(landscapeImage);
        }

        // load close button, if main ad have optimal image
        if (portraitImage != null || landscapeImage != null) {
            ImageData closeIcon = orientedBanner.getCloseIcon();
            if (closeIcon != null) {
                images.add(closeIcon);
            }
        }

        p1 adChoices = orientedBanner.getAdChoices();
        if (adChoices != null) {
            ImageData adChoicesIcon = adChoices.c();
            images.add(adChoicesIcon);
        }

        // Success is decided after the batch load, by checking whether a chosen image now holds a
        // bitmap.
        if (images.size() > 0) {
            k8.a(images).c(context);
            return (portraitImage != null && portraitImage.getBitmap() != null)
                    || (landscapeImage != null && landscapeImage.getBitmap() != null);
        }
        // An empty queue means no image at all, so the banner fails.
        return false;
    }

    public final boolean a(f2 interstitialAd2, Context context) {
        ArrayList<ImageData> images = new ArrayList<>();

        g2<VideoData> videoBanner = interstitialAd2.getVideoBanner();
        if (videoBanner != null) {
            ImageData videoPreview = videoBanner.getPreview();
            if (videoPreview != null) {
                images.add(videoPreview);
            }
            VideoData videoData = videoBanner.getMediaData();
            // Only cacheable video is fetched through j3.d().b; a null result rejects the whole ad
            // when video is required, before any image is queued, and otherwise leaves the video
            // without data.
            if (videoData != null && videoData.isCacheable()) {
                String data = j3.d().b(videoData.getUrl(), null, context);
                if (data != null) {
                    videoData.setData(data);
                } else {
                    if (interstitialAd2.isVideoRequired()) {
                        return false;
                    }
                }
            }
        }
        ImageData image = interstitialAd2.getImage();
        if (image != null) {
            images.add(image);
        }
        ImageData icon = interstitialAd2.getIcon();
        if (icon != null) {
            images.add(icon);
        }
        ImageData closeIcon = interstitialAd2.getCloseIcon();
        if (closeIcon != null) {
            images.add(closeIcon);
        }
        ImageData adIcon = interstitialAd2.getAdIcon();
        if (adIcon != null) {
            images.add(adIcon);
        }
        p1 adChoices = interstitialAd2.getAdChoices();
        if (adChoices != null) {
            images.add(adChoices.c());
        }
        ImageData videoBannerImage = interstitialAd2.getPromoStyleSettings().i();
        if (videoBannerImage != null) {
            images.add(videoBannerImage);
        }

        List<c2> adCards = interstitialAd2.getInterstitialAdCards();
        if (!adCards.isEmpty()) {
            for (c2 adCard : adCards) {
                ImageData adCardImage = adCard.getImage();
                if (adCardImage != null) {
                    images.add(adCardImage);
                }
            }
        }

        b2 endCard = interstitialAd2.getEndCard();
        // The end card's own images load during this recursive call, ahead of this banner's batch;
        // its failure removes the end card instead of failing the interstitial.
        if (endCard != null && !a(context, endCard)) {
            interstitialAd2.setEndCard(null);
        }

        if (images.size() > 0) {
            k8.a(images).c(context);
        }
        // Once the video check passes the interstitial is accepted, whether or not its images
        // load.
        return true;
    }

    /**
     * Chooses the image that would show largest inside a width x height box while keeping its
     * aspect ratio; an empty list returns null, and a zero box dimension is logged and also
     * returns null.
     */
    public final ImageData a(List<ImageData> imageDataList, int width, int height) {
        int imageDataListSize = imageDataList.size();
        if (imageDataListSize == 0) {
            return null;
        }
        if (height == 0 || width == 0) {
            e0.a(StringDecryptor.decrypt(""));
            return null;
        }
        ImageData bestImageData = null;
        float targetSquare = 0f;
        float targetRatio = (float) width / (float) height;
        for (ImageData imageData : imageDataList) {
            // Images without positive dimensions are skipped and can never be chosen.
            if ((imageData.getWidth() <= 0) || (imageData.getHeight() <= 0)) {
                continue;
            }
            float bitmapRatio = ((float) imageData.getWidth()) / (float) imageData.getHeight();
            float finalWidth;
            float finalHeight;
            // An image wider in ratio than the box is clamped by width, otherwise by height; in a
            // 1080x1920 box (ratio 0.5625) a 1200x1000 image (ratio 1.2) clamps to 1080 wide and
            // 900 high, area 972000.
            if (targetRatio < bitmapRatio) {
                finalWidth = imageData.getWidth();
                if (finalWidth > width) {
                    finalWidth = width;
                }
                finalHeight = finalWidth / bitmapRatio;
            } else {
                finalHeight = imageData.getHeight();
                if (finalHeight > height) {
                    finalHeight = height;
                }
                finalWidth = bitmapRatio * finalHeight;
            }
            float square = finalWidth * finalHeight;
            // The scan stops at the first image that does not beat the best area, so images after
            // it are never examined.
            if (square > targetSquare) {
                targetSquare = square;
                bestImageData = imageData;
            } else {
                break;
            }
        }
        return bestImageData;
    }
}
