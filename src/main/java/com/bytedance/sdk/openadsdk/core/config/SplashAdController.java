/*
 * Runs an ad screen inside a host Activity: the ad's landing page loads in a web view behind a
 * loading overlay, and an end card replaces it if loading fails or takes too long. The constructor
 * stores the model and URL, builds the click handlers and, for static ads, starts a timed progress
 * animator. bindViews must run next; it looks up the views, schedules the end-card timeout,
 * configures the web view and, for interactive ads, sets up the image presentation. Page
 * completion arrives through onPageLoadComplete, and the pageLoaded and endCardShown flags keep
 * the loaded path and the end-card path from both running. The host forwards onResume, onPause,
 * onStop and release to drive the tracking and landing-page helpers and to cancel animators.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.action.AdAction;
import app.ads.action.AdActionFactory;
import app.media.control.PlaybackController;

import com.bytedance.sdk.component.d.t;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.ac;
import com.bytedance.sdk.openadsdk.core.w;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.core.f.i;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdController   {

    /**
     * Its LinearLayout weight is animated to resize the web area, so its parent must be a
     * LinearLayout; the code casts its layout params to LinearLayout.LayoutParams.
     */
    private FrameLayout webContainer;

    /**
     * Each child of this layout is animated back and forth by startShakeAnimation.
     */
    private LinearLayout shakeLayout;
    private View swipeView;
    private ImageView swipeIcon;
    /**
     * Made visible by hideVideoShowFallback; bindViews hides it for static ads.
     */
    private View fallbackView;

    FrameLayout backgroundLayout;
    ImageView coverImage;
    RelativeLayout loadingLayout;
    TextView appNameView;
    FrameLayout blurredLayout;

    /**
     * Revealed by showEndCard, which hides contentView at the same time.
     */
    private View endCardView;
    private View contentView;
    private TextView titleView;
    private TextView subtitleView;
    private TTRoundRectImageView roundImage;
    private TextView ctaButton;

    TextView hiddenTextView;

    /**
     * Ad data. Its Z() code selects the layout style: 15 and 16 count as video style, and 5, 15
     * and 50 count as full screen, so 15 is both.
     */
    l adModel;

    private Activity activity;

    /**
     * Receives elapsed and total milliseconds from progressAnimator. It may stay null, and the
     * update listener checks for that.
     */
    PlaybackController.ProgressListener progressListener;
    private SSWebView webView;
    private z landingPageHelper;
    private com.bytedance.sdk.openadsdk.c.n trackingHelper;
    private AnimatorSet animatorSet;

    /**
     * Shared by the web view touch listener and the swipe view, so the web view's forced click
     * fires at most once, and never after the swipe has been released.
     */
    private boolean touched = false;

    /**
     * Set in onPageStarted. It is subtracted from the current time to report the load duration on
     * both the success path and the timeout path.
     */
    private long startTime;

    com.bytedance.sdk.openadsdk.core.b.a_2 touchClickHandler;
    com.bytedance.sdk.openadsdk.core.b.b_2 clickHandler;

    /**
     * Set once by onPageLoadComplete. While it is true, the end card can no longer be shown.
     */
    private AtomicBoolean pageLoaded = new AtomicBoolean(false);
    /**
     * Set by showEndCard. Once it is true, a late page completion is ignored.
     */
    private AtomicBoolean endCardShown = new AtomicBoolean(false);

    ObjectAnimator weightAnimator;
    ObjectAnimator progressAnimator;

    ObjectAnimator pulseAnimator;

    ObjectAnimator slideAnimator;

    ObjectAnimator shakeAnimator;

    private String landingUrl;

    FrameLayout parentLayout;

    /**
     * Created lazily in setupWebView. Every download the web view starts goes through it, whatever
     * the URL.
     */
    private AdAction downloadHandler;

    /**
     * The string argument is kept as the landing URL, except for the two special ad kinds below.
     */
    public SplashAdController(Activity hostActivity, l model, String str, FrameLayout frameLayout) {

        activity = hostActivity;
        adModel = model;
        landingUrl = str;

        
        // Interactive and static ads replace the caller's string with a value from StringDecryptor
        // before the click handlers are built. r.a(str) below still receives the original
        // argument.
        if (isInteractiveAd(adModel)) {
            landingUrl = StringDecryptor.decrypt("");
        } else if (isStaticAd(adModel)) {
            landingUrl = StringDecryptor.decrypt("");
        }
        touchClickHandler = new com.bytedance.sdk.openadsdk.core.b.a_2(com.bytedance.sdk.openadsdk.core.o.a(), model, landingUrl, r.a(str));
        clickHandler = new com.bytedance.sdk.openadsdk.core.b.b_2(com.bytedance.sdk.openadsdk.core.o.a(), model, landingUrl, r.a(str), true);

        parentLayout = frameLayout;
        // Exceptions are swallowed here, so a model with missing timing data still constructs; the
        // static ad then simply gets no progress animator.
        try {
            if (isStaticAd(model)) {
                // The animated value runs from 0 to b()*1000 over exactly that many milliseconds,
                // so it tracks elapsed time. For example, b() = 5 animates 0 to 5000 over 5000 ms,
                // and at 2 s the listener receives (2000, 5000).
                progressAnimator = ObjectAnimator.ofInt(this, StringDecryptor.decrypt(""), new int[]{0, (int) (model.a().b() * 1000L)});
                progressAnimator.setDuration(model.a().b() * 1000L);
                progressAnimator.setInterpolator(new LinearInterpolator());
                progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Reading the field once means the null check and the call use the same
                        // reference.
                        PlaybackController.ProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.onPositionChanged((long) ((Integer) valueAnimator.getAnimatedValue()).intValue(), adModel.a().b() * 1000L);
                        }
                    }
                });
                progressAnimator.start();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts only while the page has not loaded. It sets endCardShown first so that a page
     * completion arriving afterwards is ignored. It is reached from the load timeout in bindViews
     * and from onReceivedError.
     */
    private void showEndCard() {
        if (!pageLoaded.get()) {
            endCardShown.set(true);
            // A host of type c_2 is told through k() before the views are swapped.
            if (activity instanceof com.bytedance.sdk.openadsdk.core.video.c.c_2) {
                ((com.bytedance.sdk.openadsdk.core.video.c.c_2) activity).k();
            }
            contentView.setVisibility(View.GONE);
            endCardView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) endCardView.getLayoutParams();
            // addRule with 0 removes ALIGN_PARENT_TOP, so the end card ends up vertically centred
            // instead of pinned to the top.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            endCardView.setLayoutParams(params);
            // The icon is requested only when J() exists and has a non-empty a(); otherwise
            // roundImage keeps whatever it already shows.
            if (!(adModel.J() == null || TextUtils.isEmpty(adModel.J().a()))) {
                com.bytedance.sdk.openadsdk.i.d.a().a(adModel.J().a(), roundImage);
            }
            titleView.setText(adModel.H());
            subtitleView.setText(adModel.S());
            // The CTA uses touchClickHandler for both clicks and touches, unlike the web view,
            // which uses clickHandler.
            if (ctaButton != null) {
                refreshCtaText();
                ctaButton.setClickable(true);
                ctaButton.setOnClickListener(touchClickHandler);
                ctaButton.setOnTouchListener(touchClickHandler);
            }
        }
    }

    /**
     * Called from bindViews, and only for interactive ads, after setupWebView.
     */
    private void showImageAd() {
        if (isVideoStyle()) {
            swipeView.setVisibility(View.VISIBLE);
            // A hint animation that goes 16 to 0 in 500 ms. Repeat mode 2 is REVERSE and repeat
            // count -1 is infinite, so it moves back and forth until release cancels it.
            pulseAnimator = ObjectAnimator.ofFloat(swipeIcon, StringDecryptor.decrypt(""), new float[]{16.0f, 0.0f}).setDuration(500);
            pulseAnimator.setRepeatMode(2);
            pulseAnimator.setRepeatCount(-1);
            pulseAnimator.start();
            swipeView.setClickable(true);
            swipeView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only ACTION_UP (1) and ACTION_CANCEL (3) get past this point. Other events
                    // return false, so presses and moves pass through untouched.
                    if (motionEvent.getAction() != 3) {
                        if (motionEvent.getAction() != 1) {
                            return false;
                        }
                    }
                    // Over 200 ms the value v goes from 0 to 1.
                    slideAnimator = ObjectAnimator.ofFloat(this, StringDecryptor.decrypt(""), new float[]{0.0f, 1.0f});
                    slideAnimator.setDuration(200);
                    slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webContainer.getLayoutParams();
                            // weight = v*2.07 + 0.25, so the web area grows from weight 0.25,
                            // where hideLoadingAndFade leaves it, to 2.32.
                            layoutParams.weight = (float) ((((Float) valueAnimator.getAnimatedValue()).floatValue() * 2.07f) + 0.25d);
                            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                            // The dim argument is 0.8 - 0.5*v, which falls from 0.8 to 0.3 over
                            // the slide.
                            SplashAdController.this.updateDim((float) (0.800000011920929d - (((double) floatValue) * 0.5d)));
                            webContainer.setLayoutParams(layoutParams);
                        }
                    });
                    // performClick runs the clickHandler set below. Setting touched stops the web
                    // view from forcing a second click.
                    swipeView.performClick();
                    touched = true;
                    slideAnimator.start();
                    swipeView.setVisibility(View.GONE);
                    return true;
                }
            });
            swipeView.setOnClickListener(clickHandler);
        }
        // Layouts that are not full screen hide parentLayout and show the cover image in
        // backgroundLayout. A tap on the cover reports through c.e.b.
        if (!isFullScreenStyle()) {
            parentLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.VISIBLE);
            coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            coverImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    com.bytedance.sdk.openadsdk.c.e.b(com.bytedance.sdk.openadsdk.core.o.a(), adModel, landingUrl);
                }
            });
            // Every step is null- or size-checked here, so a model with no images just leaves the
            // cover empty.
            if (!(adModel == null || adModel.M() == null || adModel.M().size() <= 0 || adModel.M().get(0) == null)) {
                String imageUrl = ((i) adModel.M().get(0)).a();
                if (!TextUtils.isEmpty(imageUrl)) {
                    com.bytedance.sdk.openadsdk.i.d.a().a(imageUrl, coverImage);
                }
            }
        }
        // This second request is not guarded, so a missing or empty M() throws and the catch skips
        // the blurred background entirely.
        try {
            String imageUrl = ((i) adModel.M().get(0)).a();
            com.bytedance.sdk.openadsdk.d.a_2.a().a(imageUrl).a(t.b).a(new com.bytedance.sdk.component.d.n<Bitmap>() {
                // Load errors are ignored, and no background is set.
                public void a(int code, String message, Throwable throwable) {
                }

                public void a(com.bytedance.sdk.component.d.j<Bitmap> message) {
                    Bitmap bitmap;
                    try {
                        bitmap = message.b();
                        // Blurred copy of the cover image is used as the background
                        if (Build.VERSION.SDK_INT >= 17 && (bitmap = com.bytedance.sdk.component.adexpress.c.a_2.a(com.bytedance.sdk.openadsdk.core.o.a(), bitmap, 25)) != null) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(com.bytedance.sdk.openadsdk.core.o.a().getResources(), bitmap);
                            if (!isFullScreenStyle()) {
                                backgroundLayout.setBackground(bitmapDrawable);
                            } else {
                                blurredLayout.setBackground(bitmapDrawable);
                                View view = null;
                                if (activity instanceof com.bytedance.sdk.openadsdk.core.video.c.c_2) {
                                    view = ((com.bytedance.sdk.openadsdk.core.video.c.c_2) activity).m();
                                }
                                if (view != null && (view.getParent() instanceof View)) {
                                    ((View) view.getParent()).setBackground(bitmapDrawable);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private boolean isFullScreenStyle() {
        return adModel.Z() == 5 || adModel.Z() == 15 || adModel.Z() == 50;
    }

    /**
     * The first child swings from -9 to 9 in 300 ms, reversing forever. Each later child i uses f
     * = 9 when i is even and -9 when i is odd, so child 1 runs 9 to -9 and child 2 runs -9 to 9.
     * Neighbouring children therefore move in opposite directions, and Builder.with makes them all
     * play together.
     */
    private void startShakeAnimation() {
        this.animatorSet = new AnimatorSet();
        // Without shakeLayout, the set stays empty and never starts, but release can still cancel
        // it.
        if (this.shakeLayout != null) {
            this.shakeAnimator = ObjectAnimator.ofFloat(this.shakeLayout.getChildAt(0), StringDecryptor.decrypt(""), new float[]{-9.0f, 9.0f}).setDuration(300);
            this.shakeAnimator.setRepeatMode(2);
            this.shakeAnimator.setRepeatCount(-1);
            AnimatorSet.Builder builder = this.animatorSet.play(this.shakeAnimator);
            for (int i = 1; i < this.shakeLayout.getChildCount(); i++) {
                float f = (float) (i % 2 == 0 ? 9 : -9);
                ObjectAnimator animator = ObjectAnimator.ofFloat(this.shakeLayout.getChildAt(i), StringDecryptor.decrypt(""), new float[]{-f, f}).setDuration(300);
                animator.setRepeatMode(2);
                animator.setRepeatCount(-1);
                builder = builder.with(animator);
            }
            this.animatorSet.start();
        }
    }

    /**
     * Needs bindViews to have assigned webView; without a web view nothing here runs, including
     * the shake animation.
     */
    private void setupWebView() {
        if (this.webView != null && this.webView.getWebView() != null) {
            com.bytedance.sdk.openadsdk.core.widget.a.b_2.a(com.bytedance.sdk.openadsdk.core.o.a()).a(false).b(false).a(this.webView.getWebView());
            if (this.webView != null && this.webView.getWebView() != null) {
                this.trackingHelper = new com.bytedance.sdk.openadsdk.c.n(com.bytedance.sdk.openadsdk.core.o.a(), adModel, this.webView.getWebView()).a(true);
                this.trackingHelper.a(landingUrl);
            }
            // Must run before the clients are installed, because both clients receive
            // landingPageHelper and trackingHelper.
            createWebHelper();
            this.webView.setLandingPage(true);
            this.webView.setTag(landingUrl);
            this.webView.setMaterialMeta(adModel.as());
            // Page completion can be reported twice, once from onPageFinished and once from
            // progress 100. onPageLoadComplete's flag check lets only the first call count.
            this.webView.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.a.d(com.bytedance.sdk.openadsdk.core.o.a(), this.landingPageHelper, adModel.V(), this.trackingHelper) {
                public void onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                    onPageLoadComplete();
                }

                public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    super.onPageStarted(webView, str, bitmap);
                    if (SplashAdController.this.activity instanceof com.bytedance.sdk.openadsdk.core.video.c.c_2) {
                        ((com.bytedance.sdk.openadsdk.core.video.c.c_2) SplashAdController.this.activity).e();
                    }
                    // Load timing starts here, so a page that never starts leaves startTime at 0.
                    SplashAdController.this.startTime = System.currentTimeMillis();
                }

                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    String fileSuffix = com.bytedance.sdk.openadsdk.core.widget.a.d.b(failingUrl);
                    if (this.errorListener != null) {
                        this.errorListener.a(view, errorCode, description, failingUrl, com.bytedance.sdk.openadsdk.core.widget.a.d.b(failingUrl));
                    }
                    // A failing URL whose suffix starts with either StringDecryptor prefix does
                    // not trigger the end card. Any other error before the page has loaded does.
                    boolean hasFirstPrefix = fileSuffix != null ? fileSuffix.startsWith(StringDecryptor.decrypt("")) : false;
                    boolean hasSecondPrefix = fileSuffix != null ? fileSuffix.startsWith(StringDecryptor.decrypt("")) : false;
                    if (!hasFirstPrefix && !hasSecondPrefix && !SplashAdController.this.pageLoaded.get()) {
                        showEndCard();
                    }
                }
            });
            this.webView.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.a.c_2(this.landingPageHelper, this.trackingHelper) {
                public void onProgressChanged(WebView webView, int progress) {
                    super.onProgressChanged(webView, progress);
                    // Progress 100 counts as completion only while the host Activity is still
                    // running.
                    if (SplashAdController.this.activity != null && !SplashAdController.this.activity.isFinishing() && progress == 100) {
                        onPageLoadComplete();
                    }
                }
            });
            if (this.downloadHandler == null) {
                this.downloadHandler = AdActionFactory.create(com.bytedance.sdk.openadsdk.core.o.a(), adModel, this.landingUrl);
            }
            // The URL and MIME arguments are ignored, and every download request goes through the
            // same handler.
            this.webView.setDownloadListener(new DownloadListener() {
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    if (SplashAdController.this.downloadHandler != null) {
                        SplashAdController.this.downloadHandler.startDownload();
                    }
                }
            });
            if (this.webView != null) {
                this.webView.setUserAgentString(com.bytedance.sdk.openadsdk.l.h.a(this.webView.getWebView(), 4252));
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW on API 21 and above.
                this.webView.setMixedContentMode(0);
            }
            this.webView.getWebView().setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The first ACTION_DOWN (0) is turned into a click on the web view, which runs
                    // clickHandler. Returning false lets the web view still handle the touch
                    // itself.
                    if (!touched && motionEvent.getAction() == 0) {
                        webView.getWebView().performClick();
                        touched = true;
                    }
                    return false;
                }
            });
            this.webView.getWebView().setOnClickListener(this.clickHandler);
            // Reporting and the shake animation begin only after the web view is fully configured.
            com.bytedance.sdk.openadsdk.c.e.a(com.bytedance.sdk.openadsdk.core.o.a(), adModel, landingUrl);
            com.bytedance.sdk.openadsdk.l.i.a(this.webView, adModel.L());
            startShakeAnimation();
        }
    }

    private void createWebHelper() {
        this.landingPageHelper = new z(com.bytedance.sdk.openadsdk.core.o.a());
        // The helper is built from the web view and the model's fields.
        this.landingPageHelper.b(this.webView).b(adModel.V()).c(adModel.Y()).a(adModel).b(-1).a(adModel.C()).d(r.f(adModel)).a(this.webView);
    }

    /**
     * Runs at most once, and never after the end card has appeared. It reports a successful load
     * with its duration before revealing the page.
     */
    private void onPageLoadComplete() {
        if (!pageLoaded.get() && !endCardShown.get()) {
            pageLoaded.set(true);
            com.bytedance.sdk.openadsdk.c.e.a(com.bytedance.sdk.openadsdk.core.o.a(), adModel, landingUrl, System.currentTimeMillis() - startTime, true);
            hideLoadingAndFade();
        }
    }

    /**
     * Removes the loading overlay. Video-style ads that are not static also get a 100 ms fade-in.
     */
    private void hideLoadingAndFade() {
        loadingLayout.setVisibility(View.GONE);
        if (!isStaticAd(adModel) && isVideoStyle()) {
            weightAnimator = ObjectAnimator.ofFloat(this, StringDecryptor.decrypt(""), new float[]{0.0f, 1.0f});
            weightAnimator.setDuration(100);
            weightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webContainer.getLayoutParams();
                    // The weight goes from 0 to 0.25, which is where the swipe animation in
                    // showImageAd starts.
                    layoutParams.weight = (float) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 0.25d);
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    // The dim argument falls from 1.0 to 0.8.
                    SplashAdController.this.updateDim((float) (1.0d - (((double) floatValue) * 0.2d)));
                    webContainer.setLayoutParams(layoutParams);
                }
            });
            weightAnimator.start();
        }
    }

    /**
     * When the model has no T() text, the button keeps its current text. Callers must ensure
     * ctaButton is non-null.
     */
    protected void refreshCtaText() {
        if (this.adModel != null && !TextUtils.isEmpty(this.adModel.T())) {
            this.ctaButton.setText(this.adModel.T());
        }
    }

    public boolean isVideoStyle() {
        return this.adModel.Z() == 15 || this.adModel.Z() == 16;
    }

    /**
     * Does nothing before bindViews has found webContainer.
     */
    public void hideVideoShowFallback() {
        if (this.webContainer != null) {
            this.webContainer.setVisibility(View.GONE);
            this.fallbackView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Update listeners are removed before each cancel, so no further update callbacks reach the
     * views. The web view is cleaned up through ac and then dropped, and the helpers are shut down
     * last.
     */
    public void release() {
        if (this.progressAnimator != null) {
            this.progressAnimator.removeAllUpdateListeners();
            this.progressAnimator.cancel();
        }
        if (this.slideAnimator != null) {
            this.slideAnimator.removeAllUpdateListeners();
            this.slideAnimator.cancel();
        }
        if (this.weightAnimator != null) {
            this.weightAnimator.removeAllUpdateListeners();
            this.weightAnimator.cancel();
        }
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }
        if (this.shakeAnimator != null) {
            this.shakeAnimator.cancel();
        }
        if (this.pulseAnimator != null) {
            this.pulseAnimator.cancel();
        }
        if (this.webView != null) {
            ac.a(com.bytedance.sdk.openadsdk.core.o.a(), this.webView.getWebView());
            ac.a(this.webView.getWebView());
        }
        this.webView = null;
        if (this.landingPageHelper != null) {
            this.landingPageHelper.m();
        }
        if (this.trackingHelper != null) {
            this.trackingHelper.e();
        }
    }

    public void onResume() {
        if (this.landingPageHelper != null) {
            this.landingPageHelper.k();
        }
        if (this.trackingHelper != null) {
            this.trackingHelper.c();
        }
    }

    public void onPause() {
        if (this.trackingHelper != null) {
            this.trackingHelper.d();
        }
    }

    /**
     * w.a().b(true) is called whether or not the helpers exist.
     */
    public void onStop() {
        w.a().b(true);
        if (this.landingPageHelper != null) {
            this.landingPageHelper.l();
        }
    }

    /**
     * Requires I() == 3, c() == 6, n.a to be false, ai() == 1, and aj() exactly 0 or 100. Unlike
     * isStaticAd, a null model throws here.
     */
    public static boolean isInteractiveAd(l model) {
        return model.I() == 3 && model.c() == 6 && !n.a(model) && model.ai() == 1 && (model.aj() == 0.0f || model.aj() == 100.0f);
    }

    /**
     * Uses the same checks as isInteractiveAd, but with c() == 5 and no ai() condition. Because
     * c() differs, no model satisfies both.
     */
    public static boolean isStaticAd(l model) {
        if (model == null) {
            return false;
        }
        return model.I() == 3 && model.c() == 5 && !n.a(model) && (model.aj() == 0.0f || model.aj() == 100.0f);
    }

    public void setProgressListener(PlaybackController.ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Must run after construction and before any method that touches views. Each id is resolved by
     * name through t.e, and views missing from the layout come back as null.
     */
    public void bindViews() {
        Activity host = this.activity;

        this.webView = (SSWebView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.webContainer = (FrameLayout) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.shakeLayout = (LinearLayout) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.swipeView = host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.swipeIcon = (ImageView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.fallbackView = host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.backgroundLayout = (FrameLayout) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.coverImage = (ImageView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.loadingLayout = (RelativeLayout) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.appNameView = (TextView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.blurredLayout = (FrameLayout) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.endCardView = host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.contentView = host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.titleView = (TextView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.subtitleView = (TextView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.roundImage = (TTRoundRectImageView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        this.ctaButton = (TextView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        if (!(this.appNameView == null || adModel.a() == null)) {
            this.appNameView.setText(adModel.a().c());
        }
        this.hiddenTextView = (TextView) host.findViewById(com.bytedance.sdk.component.utils.t.e(host, StringDecryptor.decrypt("")));
        if (this.hiddenTextView != null) {
            this.hiddenTextView.setVisibility(View.GONE);
        }
        // Both special kinds get a load deadline of a()*1000 ms; for example, a() = 3 gives 3000
        // ms. If the page still has not loaded by then, a failed load is reported and the end card
        // is shown.
        if (isStaticAd(adModel) || isInteractiveAd(adModel)) {
            // Shows the end card if the page has not finished loading in time
            com.bytedance.sdk.openadsdk.core.l.d().postDelayed(new Runnable() {
                public void run() {
                    if (!SplashAdController.this.pageLoaded.get()) {
                        com.bytedance.sdk.openadsdk.c.e.a(com.bytedance.sdk.openadsdk.core.o.a(), adModel, landingUrl, System.currentTimeMillis() - startTime, false);
                        showEndCard();
                    }
                }
            }, this.adModel.a().a() * 1000L);
        }
        // Only interactive ads continue into showImageAd. Those that are not video style get a
        // fixed web area weight of 2.33 instead of the swipe animation.
        setupWebView();
        if (isInteractiveAd(this.adModel)) {
            showImageAd();
            if (!isVideoStyle()) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.webContainer.getLayoutParams();
                layoutParams.weight = 2.33f;
                this.webContainer.setLayoutParams(layoutParams);
            }
        }
        if (isStaticAd(this.adModel)) {
            // 8 is View.GONE.
            this.fallbackView.setVisibility(8);
        }
    }

    /**
     * True for either special kind, and false for a null model because both branches are guarded.
     */
    public static boolean isSpecialAd(l model) {
        if (model == null) {
            return false;
        }
        return isStaticAd(model) || isInteractiveAd(model);
    }

    /**
     * Calls l() on the host. A host that is not a c_2 makes the cast fail, and that failure is
     * swallowed.
     */
    public void updateDim(float f) {
        try {
            ((com.bytedance.sdk.openadsdk.core.video.c.c_2) this.activity).l();
        } catch (Throwable th) {
        }
    }
}
