/*
 * Binds one native ad's data to a view tree supplied by the host and keeps playback and reporting
 * in step with on-screen visibility. bindAdView wraps the tree in an AdViewHolder, attaches a
 * ViewabilityView and the ad-choices view, then fills either a standalone card slider or the media
 * view, and also the icon. The media view shows an image, a video, or cards placed inside it.
 * Visibility flows from the ViewabilityView through onVisibilityChange into the
 * ViewabilityTracker, which calls back onViewabilityUpdate to play or pause video and onViewable
 * to report the show. unbind undoes a bind and keeps the card slider's state in savedState so the
 * next bind can restore it. The methods share adHolder, state, videoController and hidden, and all
 * expect to run on the UI thread that owns the views.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;
import com.my.target.nativeads.views.IconAdView;
import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public final class NativeAdController {
    public final NativeBanner2 adData;
    public final ViewabilityTracker viewabilityTracker;
    public final AdChoicesHelper adChoices;
    public final AdSettings settings;
    public final Listener listener;
    /**
     * Computed once from the ad data. It decides between the card path and the image or video path
     * in bindAdView and bindMedia, and findCardSlider returns null when it is false.
     */
    public final boolean hasNativeCards;
    public final ViewabilityView.ViewabilityCallback viewabilityCallback;
    public final ViewabilityTracker.ViewabilityListener viewabilityListener;
    /**
     * True only when the video banner carries media data. Of the code here, only reset clears it,
     * which stops bindMedia from starting video again.
     */
    public boolean hasVideo;
    public AdViewHolder adHolder;
    /**
     * Filled from the card slider on unbind, unbindMedia and reset, and handed back to the next
     * slider in setupCardSlider or bindCardSlider so its position survives a rebind.
     */
    public Parcelable savedState;
    public VideoController videoController;
    public View.OnClickListener ctaClickListener;
    /**
     * Set by ClickHandler. While it is true, bindAdView only makes the view invisible and binds
     * nothing. Nothing in this class clears it.
     */
    public boolean hidden;
    /**
     * Set when the ViewabilityView cannot be added to the container. bindAdView then registers the
     * tracker on the container directly instead of waiting for a visibility callback.
     */
    public boolean viewabilityFailed;
    // 0 = image, 1 = video, 2 = card slider, 3 = cards inside the media view
    public int state;
    /**
     * Once true, setPlaceholder ignores image dimensions and always uses 16 by 9.
     */
    public boolean placeholderSet;
    /**
     * Copied from the holder on each bind. When false, the media view does not get the listener as
     * its click handler and the inner card view is made non-clickable.
     */
    public boolean clickable;

    /**
     * The two viewability callbacks are created once, so the same instances can be set on and
     * cleared from the tracker and the ViewabilityView across many binds. The tracker gets a flag
     * that is true when the ad has no video banner.
     */
    public NativeAdController(NativeBanner2 nativeAd, Listener listener, AdSettings adSettings) {
        this.clickable = true;
        this.state = 0;
        this.listener = listener;
        this.adData = nativeAd;
        this.hasNativeCards = nativeAd.getNativeAdCards().size() > 0;
        this.settings = adSettings;
        BannerAd<VideoData> videoBanner = nativeAd.getVideoBanner();
        this.hasVideo = videoBanner != null && videoBanner.getMediaData() != null;
        this.adChoices = AdChoicesHelper.create(nativeAd.getAdChoices());
        this.viewabilityTracker = ViewabilityTracker.create(nativeAd.getViewability(), nativeAd.getStatHolder(), videoBanner == null);
        this.viewabilityListener = new ViewabilityTracker.ViewabilityListener() {
            @Override
            public void onViewabilityUpdate(boolean is50PercentViewable) {
                NativeAdController.this.onViewabilityUpdate(is50PercentViewable);
            }

            @Override
            public void onViewable() {
                NativeAdController.this.onViewable();
            }
        };
        // Method reference kept in a field so every ViewabilityView attached later receives the
        // same callback object.
        this.viewabilityCallback = this::onVisibilityChange;
    }

    public static NativeAdController create(NativeBanner2 nativeAd, Listener listener, AdSettings adSettings) {
        return new NativeAdController(nativeAd, listener, adSettings);
    }

    private void clickAd(View view) {
        openAd(view, this.videoController);
    }

    private void openContent(AdContent ad, View view) {
        handleContentClick(view, ad);
    }

    /**
     * Switches to the video state (1). The controller is created only on the first call that finds
     * media data and is reused on later binds. The one boolean drives both autoplay and mute, and
     * bindMedia passes true exactly when a CTA button was added.
     */
    public final void startVideo(MediaAdView mediaAdView, boolean z, VideoController.VideoListener videoListener) {
        this.state = 1;
        BannerAd<VideoData> videoBanner = this.adData.getVideoBanner();
        VideoData mediaData = null;
        if (videoBanner != null) {
            mediaAdView.setPlaceHolderDimension(videoBanner.getWidth(), videoBanner.getHeight());
            mediaData = videoBanner.getMediaData();
        }
        if (this.videoController == null && mediaData != null) {
            this.state = 1;
            this.videoController = new VideoController(this.adData, videoBanner, mediaData, this.settings);
        }
        if (this.videoController != null) {
            // A tap on the video goes through openAd, which prefers the content link over the
            // controller's own click handling.
            mediaAdView.setOnClickListener(v -> clickAd(v));
            this.videoController.setListener(videoListener);
            this.videoController.setAutoPlay(z);
            this.videoController.setMuted(z);
            bindVideoController(mediaAdView, this.videoController);
        }
    }

    /**
     * Called by the tracker. If the view tree has gone away, the controller tears down the whole
     * binding. Otherwise, in the video state only, it plays while the parameter is true (half or
     * more of the ad visible) and pauses otherwise.
     */
    public void onViewabilityUpdate(boolean viewabilityUpdate) {
        AdViewHolder adViewHolder = this.adHolder;
        if (adViewHolder == null || adViewHolder.getContainer() == null) {
            unbind();
            return;
        }
        if (this.state == 1) {
            setVideoPlaying(viewabilityUpdate);
        }
    }

    private void onIconLoaded(boolean loaded) {
        if (loaded) {
            this.listener.onImageReady();
        }
    }

    private void onImageLoaded(boolean loaded) {
        if (loaded) {
            this.listener.onImageReady();
        }
    }

    /**
     * Called by the ViewabilityView. Becoming visible starts tracking on the bound container and
     * does nothing if nothing is bound. Becoming hidden pauses video before tracking stops.
     */
    public void onVisibilityChange(boolean visible) {
        ViewGroup container;
        if (visible) {
            AdViewHolder adViewHolder = this.adHolder;
            if (adViewHolder == null) {
                return;
            }
            container = adViewHolder.getContainer();
            if (container == null) {
                return;
            }
            this.viewabilityTracker.register(container);
            return;
        }
        setVideoPlaying(false);
        this.viewabilityTracker.unregister();
    }

    /**
     * A cached bitmap is shown at once. Otherwise the view is cleared and the image loads
     * asynchronously, and the listener hears onImageReady only if that load succeeds. A null image
     * just clears the view.
     */
    public final void loadImage(MediaAdView mediaAdView, ImageData imageData) {
        PlaceholderImageView placeholderImageView = (PlaceholderImageView) mediaAdView.getImageView();
        if (imageData != null) {
            Bitmap cachedBitmap = imageData.getBitmap();
            if (cachedBitmap != null) {
                placeholderImageView.setImageBitmap(cachedBitmap);
            } else {
                placeholderImageView.setImageBitmap(null);
                ImageCacher.load(imageData, placeholderImageView, success -> onImageLoaded(success));
            }
        } else {
            placeholderImageView.setImageBitmap(null);
        }
    }

    /**
     * The click listener is set even without a holder, but binding the view needs the holder's ads
     * data, so without a holder the controller stays unbound.
     */
    public final void bindVideoController(MediaAdView mediaAdView, VideoController videoController) {
        videoController.setClickListener(this.listener);
        AdViewHolder adViewHolder = this.adHolder;
        if (adViewHolder == null) {
            return;
        }
        videoController.bindView(mediaAdView, adViewHolder.getAdsData());
    }

    /**
     * Static-image mode (state 0): the image view is shown and the play button and progress bar
     * are hidden, because a previous video bind may have left them visible.
     */
    public final void bindImage(MediaAdView mediaAdView, ImageData imageData) {
        setPlaceholder(mediaAdView, imageData);
        this.state = 0;
        mediaAdView.getImageView().setVisibility(View.VISIBLE);
        mediaAdView.getPlayButtonView().setVisibility(View.GONE);
        mediaAdView.getProgressBarView().setVisibility(View.GONE);
        if (this.clickable) {
            mediaAdView.setOnClickListener(this.listener);
        }
    }

    /**
     * If the ad has content, the click opens its link. Only when there is no content does the
     * video controller handle the click, and clickAd passes the controller that startVideo had
     * just confirmed is non-null.
     */
    public void openAd(View view, VideoController videoController) {
        AdContent content = this.adData.getContent();
        if (content != null) {
            handleContentClick(view, content);
        } else {
            videoController.handleClick(view);
        }
    }

    /**
     * Tracking is stopped and its listener cleared first, so no viewability callback can act on
     * views that are being torn down. Video stops next, then the icon, media and slider are
     * cleared. The slider's state is saved before dispose. The container is made visible again,
     * undoing any hiding. The holder is nulled last, so later callbacks see no binding and return
     * early.
     */
    public void unbind() {
        this.viewabilityTracker.unregister();
        this.viewabilityTracker.setListener(null);
        stopVideo();
        AdViewHolder adViewHolder = this.adHolder;
        if (adViewHolder == null) {
            return;
        }
        IconAdView iconAdView = adViewHolder.getIconView();
        if (iconAdView != null) {
            clearIcon(iconAdView);
        }
        MediaAdView mediaAdView = this.adHolder.getMediaView();
        if (mediaAdView != null) {
            unbindMedia(mediaAdView);
        }
        PromoCardSlider cardSlider = this.adHolder.getCardSlider();
        if (cardSlider != null) {
            cardSlider.setPromoCardSliderListener(null);
            this.savedState = cardSlider.getState();
            cardSlider.dispose();
        }
        ViewGroup container = this.adHolder.getContainer();
        if (container != null) {
            this.adChoices.detach(container);
            container.setVisibility(View.VISIBLE);
        }
        this.adHolder.release();
        this.adHolder = null;
    }

    public final void stopVideo() {
        VideoController videoController = this.videoController;
        if (videoController == null) {
            return;
        }
        videoController.stop();
    }

    /**
     * Cards take precedence and are placed inside the media view. Otherwise the image loads first,
     * a CTA button is added when the ad has content, and then video starts if present or the view
     * falls back to image mode. Example: content plus video gives a CTA, so startVideo gets true,
     * meaning autoplay and muted; video without content gets false.
     */
    public final void bindMedia(MediaAdView mediaAdView) {
        ImageData image = this.adData.getImage();
        if (this.hasNativeCards) {
            bindCardSlider(mediaAdView, image);
            return;
        }
        loadImage(mediaAdView, image);
        CtaButtonLayout ctaButton = null;
        AdContent content = this.adData.getContent();
        if (content != null) {
            ctaButton = addCtaButton(content, mediaAdView);
        }
        if (this.hasVideo) {
            startVideo(mediaAdView, ctaButton != null, this.listener);
            return;
        }
        bindImage(mediaAdView, image);
    }

    /**
     * Does nothing until startVideo has created a controller.
     */
    public void setVideoPlaying(boolean playing) {
        VideoController videoController = this.videoController;
        if (videoController == null) {
            return;
        }
        if (playing) {
            videoController.play();
        } else {
            videoController.pause();
        }
    }

    /**
     * Worked example: a first image of 1200x628 sets that size. A 0x0 image falls to the else
     * branch, which sets 16 by 9 and placeholderSet. After that, even a 1200x628 image gets 16 by
     * 9. A null image collapses the placeholder to 0x0.
     */
    public final void setPlaceholder(MediaAdView mediaAdView, ImageData imageData) {
        if (imageData != null) {
            int width = imageData.getWidth();
            int height = imageData.getHeight();
            if (!this.placeholderSet && width > 0 && height > 0) {
                mediaAdView.setPlaceHolderDimension(width, height);
            } else {
                mediaAdView.setPlaceHolderDimension(16, 9);
                this.placeholderSet = true;
            }
        } else {
            mediaAdView.setPlaceHolderDimension(0, 0);
        }
    }

    /**
     * A new LinkOpener is built for each click and uses the clicked view's context. Link events go
     * to the shared listener.
     */
    public void handleContentClick(View clickedView, AdContent content) {
        LinkOpener linkOpener = LinkOpener.create(content);
        linkOpener.setListener(this.listener);
        linkOpener.open(clickedView.getContext());
    }

    /**
     * Cancelling the pending load stops a late bitmap from landing in a view that the host may
     * reuse for another ad. The card slider is only hidden and disposed after its state is saved,
     * and it stays a child of the view. The CTA button is removed from the view.
     */
    public final void unbindMedia(MediaAdView mediaAdView) {
        ImageData image = this.adData.getImage();
        PlaceholderImageView imageView = (PlaceholderImageView) mediaAdView.getImageView();
        if (image != null) {
            ImageCacher.cancel(image, imageView);
        }
        mediaAdView.getProgressBarView().setVisibility(View.GONE);
        mediaAdView.getPlayButtonView().setVisibility(View.GONE);
        imageView.setImageData(null);
        mediaAdView.setPlaceHolderDimension(0, 0);
        mediaAdView.setOnClickListener(null);
        mediaAdView.setBackgroundColor(-1118482);
        PromoCardView findCardSlider = findCardSlider(mediaAdView);
        if (findCardSlider != null) {
            this.savedState = findCardSlider.getState();
            findCardSlider.dispose();
            ((View) findCardSlider).setVisibility(View.GONE);
        }
        CtaButtonLayout findCtaButton = findCtaButton(mediaAdView);
        if (findCtaButton != null) {
            mediaAdView.removeView(findCtaButton);
        }
    }

    /**
     * An existing CTA child is reused, so repeated binds do not stack buttons. It is sized to wrap
     * content. The click listener is replaced on every call so it captures the current content.
     */
    public final CtaButtonLayout addCtaButton(AdContent content, MediaAdView mediaAdView) {
        CtaButtonLayout findCtaButton = findCtaButton(mediaAdView);
        if (findCtaButton == null) {
            findCtaButton = new CtaButtonLayout(mediaAdView.getContext());
            mediaAdView.addView(findCtaButton, new ViewGroup.LayoutParams(-2, -2));
        }
        findCtaButton.setTitleAndIcon(this.adData.getCtcText(), this.adData.getCtcIcon());
        ctaClickListener = v -> openContent(content, v);
        findCtaButton.setOnClickListener(this.ctaClickListener);
        return findCtaButton;
    }

    /**
     * Clearing the click listener and placeholder size leaves the icon view ready for reuse. A
     * pending icon load can only be cancelled when the view is a PlaceholderImageView, because
     * that is the type ImageCacher accepts here.
     */
    public final void clearIcon(IconAdView iconAdView) {
        iconAdView.setOnClickListener(null);
        ImageView imageView = iconAdView.getImageView();
        imageView.setImageBitmap(null);
        if (imageView instanceof PlaceholderImageView) {
            ((PlaceholderImageView) imageView).setPlaceholderDimensions(0, 0);
        }
        ImageData icon = this.adData.getIcon();
        if (icon != null && imageView instanceof PlaceholderImageView) {
            ImageCacher.cancel(icon, (PlaceholderImageView) imageView);
        }
    }

    /**
     * Standalone-slider mode (state 2). It takes the shared listener and any state saved by an
     * earlier unbind.
     */
    public final void setupCardSlider(PromoCardSlider promoCardSlider) {
        this.state = 2;
        promoCardSlider.setPromoCardSliderListener(this.listener);
        Parcelable parcelable = this.savedState;
        if (parcelable != null) {
            promoCardSlider.restoreState(parcelable);
        }
    }

    /**
     * Which slider is read depends on state: the holder's slider in state 2 or the one inside the
     * media view in state 3. It returns null when nothing is bound, in image or video mode, or
     * when no slider is found.
     */
    public int[] getVisibleCardNumbers() {
        AdViewHolder adViewHolder = this.adHolder;
        if (adViewHolder == null) {
            return null;
        }
        int i = this.state;
        if (i == 2) {
            PromoCardSlider cardSlider = adViewHolder.getCardSlider();
            if (cardSlider != null) {
                return cardSlider.getVisibleCardNumbers();
            }
        } else if (i == 3) {
            MediaAdView mediaAdView = adViewHolder.getMediaView();
            if (mediaAdView == null) {
                return null;
            }
            PromoCardView findCardSlider = findCardSlider(mediaAdView);
            if (findCardSlider != null) {
                return findCardSlider.getVisibleCardNumbers();
            }
        }
        return null;
    }

    /**
     * Skipped in state 2, where a standalone slider is already bound, so the media view does not
     * get a second slider. Otherwise it switches to state 3, creates a full-size card view inside
     * the media view only if none is there, restores saved state, and loads the cards.
     */
    public final void bindCardSlider(MediaAdView mediaAdView, ImageData imageData) {
        setPlaceholder(mediaAdView, imageData);
        if (this.state != 2) {
            this.state = 3;
            Context context = mediaAdView.getContext();
            PromoCardView findCardSlider = findCardSlider(mediaAdView);
            if (findCardSlider == null) {
                findCardSlider = new PromoCardViewImpl(context);
                mediaAdView.addView(findCardSlider.getView(), new ViewGroup.LayoutParams(-1, -1));
            }
            Parcelable parcelable = this.savedState;
            if (parcelable != null) {
                findCardSlider.restoreState(parcelable);
            }
            findCardSlider.getView().setClickable(this.clickable);
            findCardSlider.setupCards(this.adData.getNativeAdCards());
            findCardSlider.setPromoCardSliderListener(this.listener);
            mediaAdView.setBackgroundColor(0);
            findCardSlider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives null whenever the ad has no cards, so unbindMedia, reset and getVisibleCardNumbers
     * skip slider work for such ads. Otherwise it returns the first child that is a
     * PromoCardSlider.
     */
    public final PromoCardView findCardSlider(MediaAdView mediaAdView) {
        if (!this.hasNativeCards) {
            return null;
        }
        for (int i = 0; i < mediaAdView.getChildCount(); i++) {
            View childAt = mediaAdView.getChildAt(i);
            if (childAt instanceof PromoCardSlider) {
                return (PromoCardView) childAt;
            }
        }
        return null;
    }

    /**
     * Returns the first CtaButtonLayout child, or null, which lets addCtaButton reuse a button and
     * unbindMedia remove it.
     */
    public final CtaButtonLayout findCtaButton(MediaAdView mediaAdView) {
        for (int i = 0; i < mediaAdView.getChildCount(); i++) {
            View childAt = mediaAdView.getChildAt(i);
            if (childAt instanceof CtaButtonLayout) {
                return (CtaButtonLayout) childAt;
            }
        }
        return null;
    }

    /**
     * Returns the media view to plain-image mode. Clearing hasVideo makes later bindMedia calls
     * skip video, and the stopped controller is kept rather than dropped. The rest mirrors
     * bindImage, including saving the slider state first.
     */
    public void reset() {
        this.hasVideo = false;
        this.state = 0;
        VideoController videoController = this.videoController;
        if (videoController != null) {
            videoController.stop();
        }
        AdViewHolder adViewHolder = this.adHolder;
        if (adViewHolder == null) {
            return;
        }
        MediaAdView mediaAdView = adViewHolder.getMediaView();
        if (mediaAdView == null) {
            return;
        }
        ImageData image = this.adData.getImage();
        mediaAdView.setBackgroundColor(-1118482);
        PromoCardView findCardSlider = findCardSlider(mediaAdView);
        if (findCardSlider != null) {
            this.savedState = findCardSlider.getState();
            findCardSlider.dispose();
            ((View) findCardSlider).setVisibility(View.GONE);
        }
        setPlaceholder(mediaAdView, image);
        mediaAdView.getImageView().setVisibility(View.VISIBLE);
        mediaAdView.getProgressBarView().setVisibility(View.GONE);
        mediaAdView.getPlayButtonView().setVisibility(View.GONE);
        if (this.clickable) {
            mediaAdView.setOnClickListener(this.listener);
        }
    }

    /**
     * Steps run in a set order. The holder comes first because every later step reads views from
     * it. The tracker listener is set before the ViewabilityView is attached. Media or cards are
     * filled next. Tracking starts here only if the view is already viewable or the
     * ViewabilityView could not be added; otherwise it waits for onVisibilityChange(true).
     */
    public void bindAdView(View adView, List<View> clickView, int suggestedAdViewIndex, MediaAdView mediaAdView) {
        if (!(adView instanceof ViewGroup)) {
            Logger2.log(StringDecryptor.decrypt("") + adView + StringDecryptor.decrypt(""));
            return;
        }
        if (this.hidden) {
            Logger2.log(StringDecryptor.decrypt(""));
            adView.setVisibility(View.INVISIBLE);
            return;
        }
        adView.setVisibility(View.VISIBLE);
        ViewGroup container = (ViewGroup) adView;
        this.adHolder = AdViewHolder.create(container, clickView, mediaAdView, this.listener);
        MediaAdView mediaView = this.adHolder.getMediaView();
        PromoCardSlider cardSlider = this.adHolder.getCardSlider();
        IconAdView iconView = this.adHolder.getIconView();
        // Refreshed on every bind, so each view tree decides whether the media area takes clicks.
        this.clickable = this.adHolder.isClickable();
        if (iconView == null) {
            Logger2.log(StringDecryptor.decrypt("") + container.getClass().getName() + StringDecryptor.decrypt(""));
        } else {
            AdStats.onIconBound();
        }
        if (mediaView == null) {
            Logger2.log(StringDecryptor.decrypt("") + container.getClass().getName() + StringDecryptor.decrypt(""));
        } else {
            AdStats.onMediaBound();
        }
        this.viewabilityTracker.setListener(this.viewabilityListener);
        attachViewabilityView(container);
        this.adChoices.attach(container, this.adHolder.getAdChoicesView(), new ClickHandler(), suggestedAdViewIndex);
        // The standalone slider is used only when the ad has cards and the holder found one.
        // Otherwise the media view is filled, which may still place cards inside it.
        if (this.hasNativeCards && cardSlider != null) {
            setupCardSlider(cardSlider);
        } else if (mediaView != null) {
            bindMedia(mediaView);
        }
        if (iconView != null) {
            loadIcon(iconView);
        }
        AdStats.onBound(container.getContext());
        if (isViewable() || this.viewabilityFailed) {
            this.viewabilityTracker.register(container);
        }
    }

    /**
     * Reports the show with the bound container. Outside video mode it also refreshes the holder,
     * and in video mode it returns right after reporting.
     */
    public void onViewable() {
        ViewGroup viewGroup = null;
        AdViewHolder adViewHolder = this.adHolder;
        if (adViewHolder != null) {
            viewGroup = adViewHolder.getContainer();
        }
        if (viewGroup != null) {
            this.listener.onAdShow(viewGroup);
        }
        if (this.state == 1) {
            return;
        }
        AdViewHolder adViewHolder2 = this.adHolder;
        if (adViewHolder2 == null) {
            return;
        }
        adViewHolder2.refresh();
    }

    /**
     * Works only with PlaceholderImageView icons. A missing size falls back to a 100x100
     * placeholder: for example, an icon reported as 0x64 becomes 100x100. A cached bitmap is shown
     * directly, otherwise the icon loads asynchronously. A null icon clears the view and collapses
     * the placeholder.
     */
    public final void loadIcon(IconAdView iconAdView) {
        ImageView imageView = iconAdView.getImageView();
        if (imageView instanceof PlaceholderImageView) {
            ImageData icon = this.adData.getIcon();
            if (icon != null) {
                Bitmap bitmap = icon.getBitmap();
                int width = icon.getWidth();
                int height = icon.getHeight();
                if (width <= 0 || height <= 0) {
                    width = 100;
                    height = 100;
                }
                ((PlaceholderImageView) imageView).setPlaceholderDimensions(width, height);
                if (bitmap == null) {
                    ImageCacher.load(icon, imageView, loaded -> onIconLoaded(loaded));
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                imageView.setImageBitmap(null);
                ((PlaceholderImageView) imageView).setPlaceholderDimensions(0, 0);
            }
        }
    }

    /**
     * The holder's existing ViewabilityView is reused, so repeated binds add only one. If adding a
     * new one throws, viewabilityFailed is set and no callback is attached, and bindAdView then
     * falls back to registering the tracker directly.
     */
    public final void attachViewabilityView(ViewGroup adViewContainer) {
        AdViewHolder adViewHolder = this.adHolder;
        if (adViewHolder == null) {
            return;
        }
        ViewabilityView viewabilityView = adViewHolder.getViewabilityView();
        if (viewabilityView == null) {
            viewabilityView = new ViewabilityView(adViewContainer.getContext());
            ViewUtils.setTag(viewabilityView, StringDecryptor.decrypt(""));
            try {
                adViewContainer.addView(viewabilityView);
            } catch (Throwable th) {
                Logger2.error(StringDecryptor.decrypt("") + th.getMessage());
                this.viewabilityFailed = true;
                return;
            }
            this.adHolder.setViewabilityView(viewabilityView);
        }
        viewabilityView.setViewabilityListener(this.viewabilityCallback);
    }

    /**
     * False when nothing is bound or no ViewabilityView exists. Otherwise the answer comes from
     * the view itself.
     */
    public final boolean isViewable() {
        AdViewHolder adViewHolder = this.adHolder;
        if (adViewHolder == null) {
            return false;
        }
        ViewabilityView viewabilityView = adViewHolder.getViewabilityView();
        if (viewabilityView == null) {
            return false;
        }
        return viewabilityView.isViewable();
    }

    /**
     * One object receives clicks and video, card and link events. It is handed to the holder, the
     * video controller, the slider and each LinkOpener.
     */
    public interface Listener extends VideoController.VideoListener, PromoCardSlider.PromoCardListener, View.OnClickListener, LinkOpener.LinkListener {
        void onAdShow(View view);

        void onImageReady();

        void onVideoEnd();
    }

    /**
     * Runs when an ad-choices action reports a click. It sends the matching stat, stops tracking
     * and pauses video, then sets hidden and makes the container invisible, so later binds keep
     * the ad hidden.
     */
    public class ClickHandler implements AdActions.AdActionCallback {
        @Override // com.my.target.AdActions.AdActionCallback
        public void onAdClick(Context context) {
            ViewGroup container;
            StatSender.send(adData.getStatHolder().getStat(StringDecryptor.decrypt("")), context);
            if (adHolder != null) {
                container = adHolder.getContainer();
            } else {
                container = null;
            }
            viewabilityTracker.unregister();
            viewabilityTracker.setListener(null);
            setVideoPlaying(false);
            hidden = true;
            if (container != null) {
                container.setVisibility(View.INVISIBLE);
            }
        }
    }
}
