/*
 * Renders a fallback ad view inside a NativeExpressView, sized to the express view's expected size
 * and built from one of three templates. The entry method a(l, NativeExpressView, AdAction) stores
 * the model and host, attaches this view to the host and calls b(). b() picks the template whose
 * ratio is closest to the expected size, sets the width and height, and dispatches to c(), d() or
 * e(). Each builder inflates a layout, fills text, image or video, and wires the close view to the
 * dialog set through a(Dialog). Click events go back to the host through a(View, int, h).
 */
package com.bytedance.sdk.openadsdk.core.e;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.config.h;
import com.bytedance.sdk.openadsdk.core.f.i;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.j;
import com.bytedance.sdk.openadsdk.core.widget.RatioFrameLayout;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.device.d;
import com.bytedance.sdk.openadsdk.device3.s;
import com.beldetec.vpn.StringDecryptor;

class a_2 extends BackupView {
   /**
    * Each entry's first value is the template type b() dispatches on, the second is the
    * width-to-height ratio a(int, int) matches against, and the last two are the fallback width
    * and height b() uses when the host gives no expected size.
    */
   private static j[] l = new j[]{
       new j(1, 1.0F, 300, 300),
       new j(2, 0.6666667F, 300, 450),
       new j(3, 1.5F, 300, 200)
   };
   /**
    * Host view: b() reads its expected size and a(View, int, h) forwards events to it; it must be
    * set before b() runs.
    */
   private NativeExpressView n;
   private int p = 1;
   /**
    * Optional dialog that the close view dismisses; null until a(Dialog) is called.
    */
   private Dialog q;
   /**
    * Because every inflate call attaches to this view with attachToRoot true, LayoutInflater
    * returns the root, so this holds this view itself and the findViewById calls search its new
    * children.
    */
   private View m;
   private app.ads.action.AdAction o;

   public a_2(Context context) {
      super(context);
      this.a = context;
   }

   private void b() {
      // Example: expected 600x300 gives ratio 2.0, which is closest to template 3 (1.5); width
      // exceeds height, so f is built from 300 * 1.5 = 450 and g from 300.
      j template = this.a(this.n.getExpectExpressWidth(), this.n.getExpectExpressHeight());
      // When either expected dimension is zero or negative, the template's fixed size is used
      // instead of the expected one.
      if (this.n.getExpectExpressWidth() > 0 && this.n.getExpectExpressHeight() > 0) {
         if (this.n.getExpectExpressWidth() > this.n.getExpectExpressHeight()) {
            this.f = s.e(this.a, (float)this.n.getExpectExpressHeight() * template.b);
            this.g = s.e(this.a, (float)this.n.getExpectExpressHeight());
         } else {
            this.f = s.e(this.a, (float)this.n.getExpectExpressWidth());
            // Portrait or square case: with expected 300x450, template 2 (0.6667) is chosen and
            // the height becomes 300 / 0.6667, about 450.
            this.g = s.e(this.a, (float)this.n.getExpectExpressWidth() / template.b);
         }
      } else {
         this.f = s.e(this.a, (float)template.c);
         this.g = s.e(this.a, (float)template.d);
      }

      // Scale down proportionally when wider than the screen
      if (this.f > 0 && this.f > s.c(this.a)) {
         // Example: f = 1200 against a limit of 1080 gives scale 0.9, so g = 800 shrinks to 720
         // and the ratio is kept.
         float scale = (float)s.c(this.a) / (float)this.f;
         this.f = s.c(this.a);
         this.g = Float.valueOf((float)this.g * scale).intValue();
      }

      ViewGroup.LayoutParams currentParams = this.getLayoutParams();
      // Existing params are reused so other fields set by the parent stay; only width and height
      // are overwritten.
      ViewGroup.LayoutParams layoutParams = currentParams;
      if (currentParams == null) {
         layoutParams = new ViewGroup.LayoutParams(this.f, this.g);
      }

      layoutParams.width = this.f;
      layoutParams.height = this.g;
      this.setLayoutParams(layoutParams);
      int templateType = template.a;
      // Any type other than 2 or 3 falls back to the square template builder c().
      if (templateType == 1) {
         this.c();
      } else if (templateType == 2) {
         this.d();
      } else if (templateType == 3) {
         this.e();
      } else {
         this.c();
      }
   }

   /**
    * Builds template 1: image, logo, title, description and button, with no rating bar or video.
    * Every lookup except the website view is used without a null check, so the layout must contain
    * those views.
    */
   private void c() {
      this.m = LayoutInflater.from(this.a).inflate(t.f(this.a, StringDecryptor.decrypt("")), this, true);
      ImageView imageView = m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
      View closeView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
      ImageView logoView = m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
      TextView titleView = m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
      TextView descriptionView = m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
      TextView buttonView = m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
      TextView actionView = m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
      View websiteView = m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
      // The website link is optional in the layout; when present it opens TTWebsiteActivity with
      // the context, the model and field e.
      if (websiteView != null) {
         websiteView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
               TTWebsiteActivity.a(a_2.this.a, a_2.this.b, a_2.this.e);
            }
         });
      }

      int touchPadding = (int)s.b(this.a, 15.0F);
      s.a(closeView, touchPadding, touchPadding, touchPadding, touchPadding);
      this.b(closeView);
      actionView.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            a_2.this.a();
         }
      });
      // The button keeps its layout text when the model's T() is empty.
      if (!TextUtils.isEmpty(this.b.T())) {
         buttonView.setText(this.b.T());
      }

      this.a(imageView);
      // The logo loads only when J() exists and has a non-empty a() value; otherwise logoView
      // keeps its layout content.
      if (this.b.J() != null && !TextUtils.isEmpty(this.b.J().a())) {
         d.a().a(this.b.J().a(), logoView);
      }

      titleView.setText(this.getTitle());
      descriptionView.setText(this.getDescription());
      this.a(this, true);
      this.a(buttonView, true);
      this.a(actionView, true);
   }

   /**
    * Builds template 2. When the model's G() is null the media area holds an image and its ratio
    * depends on type 3; otherwise it holds getVideoView() and the ratio depends on types 5, 50 and
    * 15. Nothing is built when b is null.
    */
   private void d() {
      if (this.b != null) {
         int adType = this.b.Z();
         this.m = LayoutInflater.from(this.a).inflate(t.f(this.a, StringDecryptor.decrypt("")), this, true);
         TTRatingBar2 ratingBar = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         RatioFrameLayout mediaLayout = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         View closeView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         ImageView logoView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         TextView titleView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         TextView descriptionView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         TextView buttonView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         TextView actionView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         View websiteView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
         if (websiteView != null) {
            websiteView.setOnClickListener(new OnClickListener() {
               public void onClick(View v) {
                  TTWebsiteActivity.a(a_2.this.a, a_2.this.b, a_2.this.e);
               }
            });
         }

         // Clears the media container so it holds only the image or video added below.
         mediaLayout.removeAllViews();
         if (this.b.G() == null) {
            if (adType == 3) {
               mediaLayout.setRatio(1.91F);
               ratingBar.setVisibility(0);
            } else {
               mediaLayout.setRatio(1.0F);
               ratingBar.setVisibility(8);
               // This hide can be undone below: the button becomes visible again if T() is
               // non-empty and the type is not 33.
               buttonView.setVisibility(8);
            }

            ImageView imageView = new ImageView(mediaLayout.getContext());
            imageView.setVisibility(0);
            // -1 is MATCH_PARENT, so the image fills the ratio-sized container.
            imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            mediaLayout.addView(imageView);
            this.a(imageView);
         } else {
            if (adType == 5) {
               mediaLayout.setRatio(1.7777778F);
               ratingBar.setVisibility(0);
            } else if (adType == 50) {
               mediaLayout.setRatio(1.0F);
               ratingBar.setVisibility(8);
               buttonView.setVisibility(8);
            } else if (adType == 15) {
               // Portrait 9:16 frame inside the 16:9 container
               mediaLayout.setRatio(1.7777778F);
               ratingBar.setVisibility(0);
               // Type 15 nests a 9:16 frame with wrap-content width and full height. Reassigning
               // mediaLayout makes the video and the final a(mediaLayout) call target the inner
               // frame, not the outer 16:9 one.
               RatioFrameLayout portraitLayout = new RatioFrameLayout(this.m.getContext());
               FrameLayout.LayoutParams portraitParams = new FrameLayout.LayoutParams(-2, -1);
               portraitLayout.setRatio(0.5625F);
               mediaLayout.addView(portraitLayout, portraitParams);
               mediaLayout = portraitLayout;
            }

            // For video types other than 5, 50 and 15 no ratio is set, so the container keeps the
            // ratio from its layout.
            View videoView = this.getVideoView();
            // A null video view leaves the container empty, but the rest of the template is still
            // bound.
            if (videoView != null) {
               mediaLayout.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
            }
         }

         int touchPadding = (int)s.b(this.a, 15.0F);
         s.a(closeView, touchPadding, touchPadding, touchPadding, touchPadding);
         this.b(closeView);
         actionView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
               a_2.this.a();
            }
         });
         // Type 33 always hides the button, whatever text the model has.
         if (!TextUtils.isEmpty(this.b.T()) && adType != 33) {
            buttonView.setText(this.b.T());
            buttonView.setVisibility(0);
         } else {
            buttonView.setVisibility(8);
         }

         if (ratingBar != null) {
            // Unlike template 3, no rating text view is passed here, only the bar.
            s.a(null, ratingBar, this.b, this.a);
         }

         if (this.b.J() != null && !TextUtils.isEmpty(this.b.J().a())) {
            d.a().a(this.b.J().a(), logoView);
         }

         titleView.setText(this.getTitle());
         descriptionView.setText(this.getDescription());
         this.a(this, true);
         this.a(buttonView, true);
         this.a(actionView, true);
         // Runs last so the media container, or the inner portrait frame for type 15, is already
         // filled.
         this.a(mediaLayout);
      }
   }

   /**
    * Builds template 3, choosing the layout itself from the type: for images only types 3 and 33
    * inflate a layout; for video only types 5, 50 and 15 do. Any other type inflates nothing, so
    * no content is bound.
    */
   private void e() {
      if (this.b != null) {
         int adType = this.b.Z();
         if (this.b.G() == null) {
            if (adType == 3) {
               this.m = LayoutInflater.from(this.a).inflate(t.f(this.a, StringDecryptor.decrypt("")), this, true);
            } else if (adType == 33) {
               this.m = LayoutInflater.from(this.a).inflate(t.f(this.a, StringDecryptor.decrypt("")), this, true);
            }

            // On the first build m is still null when the type was neither 3 nor 33, so the method
            // stops here without binding anything.
            if (this.m == null) {
               return;
            }

            TTRatingBar2 ratingBar = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            RatioFrameLayout mediaLayout = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            if (adType == 3) {
               mediaLayout.setRatio(1.91F);
            } else if (adType == 33) {
               mediaLayout.setRatio(1.0F);
            }

            View closeView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            ImageView logoView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            TextView titleView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            TextView descriptionView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            TextView buttonView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            TextView actionView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            TextView ratingTextView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            View websiteView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
            if (websiteView != null) {
               websiteView.setOnClickListener(new OnClickListener() {
                  public void onClick(View v) {
                     TTWebsiteActivity.a(a_2.this.a, a_2.this.b, a_2.this.e);
                  }
               });
            }

            int touchPadding = (int)s.b(this.a, 15.0F);
            s.a(closeView, touchPadding, touchPadding, touchPadding, touchPadding);
            this.b(closeView);
            actionView.setOnClickListener(new OnClickListener() {
               public void onClick(View v) {
                  a_2.this.a();
               }
            });
            if (!TextUtils.isEmpty(this.b.T())) {
               buttonView.setText(this.b.T());
               buttonView.setVisibility(0);
            } else {
               buttonView.setVisibility(8);
            }

            if (ratingBar != null) {
               s.a(ratingTextView, ratingBar, this.b, this.a);
            }

            // A new ImageView fills the ratio-sized container and is loaded from the model's first
            // image.
            ImageView imageView = new ImageView(this.m.getContext());
            mediaLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            this.a(imageView);
            if (this.b.J() != null && !TextUtils.isEmpty(this.b.J().a())) {
               d.a().a(this.b.J().a(), logoView);
            }

            // The title view is optional in these layouts, unlike the description, which is used
            // without a check.
            if (titleView != null) {
               titleView.setText(this.getTitle());
            }

            descriptionView.setText(this.getDescription());
            this.a(this, true);
            this.a(buttonView, true);
            this.a(actionView, true);
         } else {
            // The video view is fetched before inflation but added only once a matching container
            // exists.
            View videoView = this.getVideoView();
            RatioFrameLayout videoLayout = null;
            if (adType == 5) {
               this.m = LayoutInflater.from(this.a).inflate(t.f(this.a, StringDecryptor.decrypt("")), this, true);
               videoLayout = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               videoLayout.setRatio(1.7777778F);
            } else if (adType == 50) {
               this.m = LayoutInflater.from(this.a).inflate(t.f(this.a, StringDecryptor.decrypt("")), this, true);
               videoLayout = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               videoLayout.setRatio(1.0F);
            } else if (adType == 15) {
               // Centered portrait 9:16 frame inside the 16:9 container
               this.m = LayoutInflater.from(this.a).inflate(t.f(this.a, StringDecryptor.decrypt("")), this, true);
               RatioFrameLayout outerLayout = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               outerLayout.setRatio(1.7777778F);
               videoLayout = new RatioFrameLayout(this.m.getContext());
               FrameLayout.LayoutParams centeredParams = new FrameLayout.LayoutParams(-2, -1);
               // 17 is Gravity.CENTER, so the wrap-content portrait frame sits centered in the
               // 16:9 container.
               centeredParams.gravity = 17;
               videoLayout.setRatio(0.5625F);
               outerLayout.addView(videoLayout, centeredParams);
            }

            // Other video types leave videoLayout null, so the view stays empty apart from the
            // background.
            if (this.m != null && videoLayout != null) {
               if (videoView != null) {
                  videoLayout.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
               }

               TTRatingBar2 ratingBar = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               View closeView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               ImageView logoView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               TextView titleView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               TextView descriptionView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               TextView buttonView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               TextView actionView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               TextView ratingTextView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               View websiteView = this.m.findViewById(t.e(this.a, StringDecryptor.decrypt("")));
               if (websiteView != null) {
                  websiteView.setOnClickListener(new OnClickListener() {
                     public void onClick(View v) {
                        TTWebsiteActivity.a(a_2.this.a, a_2.this.b, a_2.this.e);
                     }
                  });
               }

               int touchPadding = (int)s.b(this.a, 15.0F);
               s.a(closeView, touchPadding, touchPadding, touchPadding, touchPadding);
               this.b(closeView);
               actionView.setOnClickListener(new OnClickListener() {
                  public void onClick(View v) {
                     a_2.this.a();
                  }
               });
               if (!TextUtils.isEmpty(this.b.T())) {
                  buttonView.setText(this.b.T());
                  buttonView.setVisibility(0);
               } else {
                  buttonView.setVisibility(8);
               }

               if (ratingBar != null) {
                  s.a(ratingTextView, ratingBar, this.b, this.a);
               }

               if (this.b.J() != null && !TextUtils.isEmpty(this.b.J().a())) {
                  d.a().a(this.b.J().a(), logoView);
               }

               if (titleView != null) {
                  titleView.setText(this.getTitle());
               }

               descriptionView.setText(this.getDescription());
               this.a(this, true);
               this.a(buttonView, true);
               this.a(actionView, true);
               // The container passed here is the one holding the video: the portrait frame for
               // type 15, the inflated container for 5 and 50.
               this.a(videoLayout);
            }
         }
      }
   }

   /**
    * Must be called for the close view to act; before that a close click does nothing.
    */
   public void a(Dialog dialog) {
      this.q = dialog;
   }

   /**
    * The fields must be set before b() runs, because the builders read the model b and the host n.
    * The wrap-content params used when adding to the host are replaced in b() with the computed
    * width and height.
    */
   void a(l model, NativeExpressView expressView, app.ads.action.AdAction callback) {
      // -1 is 0xFFFFFFFF, opaque white.
      this.setBackgroundColor(-1);
      this.b = model;
      this.n = expressView;
      this.o = callback;
      this.e = StringDecryptor.decrypt("");
      this.a(this.h);
      this.n.addView(this, new ViewGroup.LayoutParams(-2, -2));
      this.b();
   }

   private void a(ImageView imageView) {
      // Assumes M() has at least one entry; get(0) on an empty list throws
      // IndexOutOfBoundsException.
      String imageUrl = ((i)this.b.M().get(0)).a();
      d.a().a(imageUrl, imageView);
   }

   // Picks the template whose aspect ratio is closest to the requested size
   private j a(int width, int height) {
      j closest;
      try {
         // Float division does not throw: a zero height gives Infinity or NaN, every diff then
         // fails the comparison below, and template 1 is returned.
         float ratio = Float.valueOf((float)width) / Float.valueOf((float)height);
         j[] templates = l;
         closest = templates[0];
         int count = templates.length;
         int index = 0;
         // Float.MAX_VALUE, so the first finite difference always replaces it.
         float minDiff = 3.4028235E38F;

         while(true) {
            if (index >= count) {
               break;
            }

            j candidate = templates[index];
            float diff = Math.abs(candidate.b - ratio);
            // With <=, a tie goes to the later template in the array.
            if (diff <= minDiff) {
               minDiff = diff;
               closest = candidate;
            }

            ++index;
         }
      } catch (Throwable error) {
         // Any failure while matching falls back to the first template, which is square.
         closest = l[0];
      }

      return closest;
   }

   @Override
   protected void a(View view, int type, h result) {
      // Events are dropped when no host has been set yet.
      if (this.n != null) {
         this.n.a(view, type, result);
      }

   }

   private void b(View closeView) {
      if (closeView != null) {
         // Clicking close only dismisses the stored dialog; it does nothing else when the dialog
         // is null.
         closeView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
               if (a_2.this.q != null) {
                  a_2.this.q.dismiss();
               }

            }
         });
      }

   }
}
