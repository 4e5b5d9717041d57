/*
 * Drives a full-screen promo ad: the constructor picks a card view, a video view or a plain promo
 * view from the banner's contents, wires the close and promo-view listeners, builds video and card
 * controllers where they apply, and reports the shown view to the callback. A CloseTimer posted on
 * a main-looper Handler reveals the close button once the allowed close delay has passed. onPause
 * cancels that post and subtracts the elapsed time from closeDelayLeft, and onResume or onStart
 * repost it with what remains. The nested listeners forward clicks, ad-choices requests and stop
 * events to the PromoCallback.
 */
package com.my.target;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetec.vpn.StringDecryptor;

import java.util.List;

public final class InterstitialPromoController implements AdEventDispatcher {
    @NonNull
    public final InterstitialPromoView promoView;
    @NonNull
    public final InterstitialAd2 banner;
    public final CloseTimer closeTimer;
    @Nullable
    public CardPromoView cardView;
    @Nullable
    public VideoPromoView videoView;
    @NonNull
    public final Handler handler;
    @NonNull
    public final PromoCallback callback;
    @Nullable
    public CardsController cardsController;
    @Nullable
    public PromoVideoController videoController;
    /**
     * Milliseconds still to wait before the close button appears; onPause shrinks it and onResume
     * and onStart repost the timer with it, so a value of zero means they post nothing.
     */
    public long closeDelayLeft;
    /**
     * Wall-clock time in milliseconds when the current countdown was posted; zero means no
     * countdown has been started, which makes onPause skip the subtraction.
     */
    public long closeTimerStart;
    @Nullable
    public AdChoicesDialog adChoicesDialog;

    public InterstitialPromoController(@NonNull PromoViewFactory promoViewFactory, @NonNull InterstitialAd2 banner, @NonNull PromoCallback callback, @NonNull Context context) {
        this.banner = banner;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
        InterstitialPromoController.InterstitialListener promoViewListener = new InterstitialPromoController.InterstitialListener(this);
        AdSection videoBanner = banner.getVideoBanner();
        // Any cards force the card view and leave videoView null; with no cards, style 1 plus a
        // video section gets the video view, otherwise the plain promo view, and both of those are
        // stored in videoView as well as promoView.
        if (banner.getInterstitialAdCards().isEmpty()) {
            if (videoBanner != null && banner.getStyle() == 1) {
                this.videoView = promoViewFactory.createVideoPromoView();
                this.promoView = this.videoView;
            } else {
                this.videoView = promoViewFactory.createPromoView();
                this.promoView = this.videoView;
            }

            this.cardView = null;
        } else {
            this.cardView = promoViewFactory.createCardPromoView();
            this.promoView = this.cardView;
            this.videoView = null;
        }

        this.closeTimer = new CloseTimer(this.promoView);
        this.promoView.setInterstitialPromoViewListener(promoViewListener);
        View closeButton = this.promoView.getCloseButton();
        closeButton.setOnClickListener(new InterstitialPromoController.CloseClickListener(this));
        VideoPromoView vpv = this.videoView;
        // The video controller is built whenever a non-card view exists and the banner has a video
        // section, whatever the style, and releaseVideo is handed to it as its release hook.
        if (vpv != null && videoBanner != null) {
            this.videoController = PromoVideoController.create(promoViewFactory, videoBanner, vpv, callback, this::releaseVideo);
            this.videoController.setupAd(videoBanner, context);
            if (videoBanner.isAutoPlay()) {
                this.closeTimerStart = 0L;
            }
        }

        this.promoView.setBanner(banner);
        this.promoView.setClickArea(banner.getClickArea());
        // For an autoplay video no countdown is started here. Otherwise the delay is converted
        // from seconds, so an allowCloseDelay of 2.5 gives 2500 ms, and a delay of zero or less
        // shows the close button at once.
        if (videoBanner == null || !videoBanner.isAutoPlay()) {
            this.closeDelayLeft = (long)(banner.getAllowCloseDelay() * 1000.0F);
            if (this.closeDelayLeft > 0L) {
                Logger2.log(StringDecryptor.decrypt("") + this.closeDelayLeft + StringDecryptor.decrypt(""));
                this.startCloseTimer(this.closeDelayLeft);
            } else {
                Logger2.log(StringDecryptor.decrypt(""));
                this.promoView.showCloseButton();
            }
        }

        List<BannerCard> cards = banner.getInterstitialAdCards();
        // The cardView check keeps the controller from being built for a video or plain view, even
        // though only the card branch above sets cardView.
        if (!cards.isEmpty() && this.cardView != null) {
            this.cardsController = CardsController.create(cards, this.cardView);
        }

        if (this.cardsController != null) {
            this.cardsController.setCallback(callback);
        }

        AdChoices adChoices = banner.getAdChoices();
        if (adChoices != null) {
            this.showAdChoices(promoViewListener, adChoices);
        }

        // The view is reported as shown only after listeners, timer, controllers and ad choices
        // are in place.
        callback.onShow(banner, this.promoView.getView());
    }

    @Nullable
    public static AdChoicesDialog getAdChoicesDialog(@NonNull InterstitialPromoController controller) {
        return controller.adChoicesDialog;
    }

    @NonNull
    public static InterstitialPromoController create(@NonNull PromoViewFactory promoViewFactory, @NonNull InterstitialAd2 banner, @NonNull PromoCallback callback, @NonNull Context context) {
        return new InterstitialPromoController(promoViewFactory, banner, callback, context);
    }

    @Override
    public void onStart() {
        // onStart reposts the timer only when there is no video controller, while onResume below
        // reposts it whenever delay remains.
        if (this.videoController == null && this.closeDelayLeft > 0L) {
            this.startCloseTimer(this.closeDelayLeft);
        }

    }

    public final void startCloseTimer(long closeDelay) {
        // Removing the pending post first keeps at most one CloseTimer queued, and the fresh start
        // time lets the next onPause measure only this run.
        this.handler.removeCallbacks(this.closeTimer);
        this.closeTimerStart = System.currentTimeMillis();
        this.handler.postDelayed(this.closeTimer, closeDelay);
    }

    public final void showAdChoices(@NonNull InterstitialPromoView.PromoViewListener promoViewListener, @NonNull AdChoices adChoices) {
        List<AdChoices.AdChoicesItem> adChoicesItems = adChoices.getItems();
        if (adChoicesItems != null) {
            this.adChoicesDialog = AdChoicesDialog.create(adChoicesItems);
            this.adChoicesDialog.setListener(promoViewListener);
        }

    }

    @Override
    public void onResume() {
        if (this.closeDelayLeft > 0L) {
            this.startCloseTimer(this.closeDelayLeft);
        }

    }

    /**
     * Called through the hook given to PromoVideoController; it starts playback, destroys the
     * controller and clears the field, so later pause, close, click and destroy calls skip the
     * video.
     */
    public void releaseVideo() {
        if (this.videoController != null) {
            this.videoController.startPlayback(this.banner);
            this.videoController.destroy();
            this.videoController = null;
        }

    }

    @NonNull
    public InterstitialAd2 getBanner() {
        return this.banner;
    }

    @Override
    public void destroy() {
        // Cancelling the post stops the close button from being shown on a view that is being torn
        // down.
        this.handler.removeCallbacks(this.closeTimer);
        if (this.videoController != null) {
            this.videoController.destroy();
        }

    }

    @Override
    public void onPause() {
        if (this.videoController != null) {
            this.videoController.stopPlayback();
            this.videoController.releaseAudioFocus();
        }

        this.handler.removeCallbacks(this.closeTimer);
        // Keep the part of the close delay that has not elapsed yet
        if (this.closeTimerStart > 0L) {
            // With 5000 ms left and a pause after 1800 ms, 3200 ms remain; an elapsed time of zero
            // or less, or of 5000 ms or more, sets the remainder to zero, so onResume posts
            // nothing.
            long loggedDuration = System.currentTimeMillis() - this.closeTimerStart;
            if (loggedDuration > 0L && loggedDuration < this.closeDelayLeft) {
                this.closeDelayLeft -= loggedDuration;
            } else {
                this.closeDelayLeft = 0L;
            }
        }

    }

    @Nullable
    public PromoVideoController getVideoController() {
        return this.videoController;
    }

    @NonNull
    public PromoCallback getCallback() {
        return this.callback;
    }

    @Override
    @Nullable
    public View getCloseButton() {
        return this.promoView.getCloseButton();
    }

    @Override
    @NonNull
    public View getView() {
        return this.promoView.getView();
    }

    /**
     * Holds only the view, not the controller, so it can be posted and removed by identity on the
     * controller's handler.
     */
    public static class CloseTimer implements Runnable {
        @NonNull
        public final InterstitialPromoView promoView;

        public CloseTimer(@NonNull InterstitialPromoView promoView) {
            this.promoView = promoView;
        }

        @Override
        public void run() {
            Logger2.log(StringDecryptor.decrypt(""));
            this.promoView.showCloseButton();
        }
    }

    public static class InterstitialListener implements InterstitialPromoView.PromoViewListener {
        @NonNull
        public final InterstitialPromoController presenter;

        public InterstitialListener(@NonNull InterstitialPromoController presenter) {
            this.presenter = presenter;
        }

        /**
         * Does nothing when the banner has no ad choices; when a dialog was built it is shown
         * unless it is already showing, and when none was built because the items were null the
         * ad-choices URL is opened instead.
         */
        public final void openAdChoices() {
            Context context = this.presenter.getView().getContext();
            AdChoices adChoices = this.presenter.getBanner().getAdChoices();
            if (adChoices != null) {
                AdChoicesDialog adChoicesDialog = InterstitialPromoController.getAdChoicesDialog(this.presenter);
                if (adChoicesDialog == null || !adChoicesDialog.isShowing()) {
                    if (adChoicesDialog == null) {
                        UrlLauncher.openUrl(adChoices.getUrl(), context);
                    } else {
                        adChoicesDialog.show(context);
                    }
                }

            }
        }

        @Override
        public void onBannerClick(@NonNull Context context) {
            // The video controller is destroyed but its field is not cleared here before the click
            // is passed to the callback with the click's context.
            PromoVideoController vc = this.presenter.getVideoController();
            if (vc != null) {
                vc.destroy();
            }

            this.presenter.getCallback().onClick(this.presenter.getBanner(), context);
        }

        @Override
        public void onAdChoicesClick() {
            this.openAdChoices();
        }

        @Override
        public void onPromoStop() {
            // A stopped promo is reported through the three-argument onShow with a null view and
            // the presenter view's context.
            this.presenter.getCallback().onShow(this.presenter.getBanner(), null, this.presenter.getView().getContext());
        }
    }

    public static class CloseClickListener implements View.OnClickListener {
        @NonNull
        public final InterstitialPromoController presenter;

        public CloseClickListener(@NonNull InterstitialPromoController presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(View v) {
            PromoVideoController vc = this.presenter.getVideoController();
            if (vc != null) {
                vc.stopPlayback();
            }

            this.presenter.getCallback().onClose();
        }
    }

    public interface CloseCallback {
        void onClose();
    }

    /**
     * Combines the ad event listener and close callbacks with a banner-click callback so one
     * object can receive every event this controller raises.
     */
    public interface PromoCallback extends AdEventDispatcher.AdEventListener, CloseCallback {
        void onBannerClick(@NonNull Context context);
    }
}
