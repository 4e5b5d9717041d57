/*
 * Builds a white text block for a banner: a vertical column holding title, domain or category
 * line, a row of stars and votes, description and disclaimer. Callers create it, call a(boolean)
 * once to build the layout, then setBanner to fill in text and set which parts are shown, then
 * a(r1, listener) to wire clicks. setBanner records the navigation type in l, and a(r1, listener)
 * reads it to pick the domain view's clickability, so that order matters. onTouch uses the map k,
 * filled by a(r1, listener), to decide which touched views highlight the block and fire the click
 * listener.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.views.StarsRatingView;

import java.util.HashMap;

/**
 * Shows the title, domain or category, rating, description and disclaimer of a banner.
 */
@SuppressLint("ViewConstructor")
public class w6 extends FrameLayout implements View.OnTouchListener {

    // large text sizes
    public final boolean j;

    // content layout
    public final LinearLayout e;
    // title
    public final TextView a;
    // domain or category
    public final TextView b;
    // description
    public final TextView c;
    // disclaimer
    public final TextView f;
    // rating container
    public final LinearLayout d;
    // stars
    public final StarsRatingView g;
    // votes
    public final TextView h;
    // display helper
    public final y8 i;
    // views that react to touches, mapped to whether they are clickable
    public final HashMap<View, Boolean> k = new HashMap<>();

    // click listener
    public View.OnClickListener m;
    // navigation type
    public String l;

    /**
     * Child views are only created here and not attached; a(boolean) adds them to the hierarchy.
     * The large flag only changes the text sizes that setBanner applies.
     */
    public w6(Context context, y8 newDisplayHelper, boolean large) {
        super(context);

        this.a = new TextView(context);
        this.b = new TextView(context);
        this.c = new TextView(context);
        this.d = new LinearLayout(context);
        this.f = new TextView(context);
        this.g = new StarsRatingView(context);
        this.h = new TextView(context);
        this.e = new LinearLayout(context);

        // The domain view b is not passed to y8.b here; setBanner does that, with a value that
        // depends on the navigation type.
        y8.b(a, StringDecryptor.decrypt(""));
        y8.b(c, StringDecryptor.decrypt(""));
        y8.b(f, StringDecryptor.decrypt(""));
        y8.b(g, StringDecryptor.decrypt(""));
        y8.b(h, StringDecryptor.decrypt(""));

        this.i = newDisplayHelper;
        j = large;
    }

    /**
     * Wires clicks in one of two modes. If settings.o is true, the whole block gets the listener
     * and the touch map stays empty. Otherwise every child and the block itself route touches to
     * onTouch, and each is mapped to its own flag from settings.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void a(r1 settings, OnClickListener clickListener) {
        if (settings.o) {
            setOnClickListener(clickListener);
            y8.a(this, Color.WHITE, 0xFFC5EAF8);
        } else {
            this.m = clickListener;

            this.a.setOnTouchListener(this);
            this.b.setOnTouchListener(this);
            this.c.setOnTouchListener(this);
            g.setOnTouchListener(this);
            h.setOnTouchListener(this);
            setOnTouchListener(this);

            this.k.put(this.a, settings.c);
            // This comparison reads l, which only setBanner assigns. If setBanner has not run yet,
            // l is null and the domain view always gets settings.l.
            if (StringDecryptor.decrypt("").equals(this.l)) {
                this.k.put(this.b, settings.m);
            } else {
                this.k.put(this.b, settings.l);
            }
            this.k.put(c, settings.d);
            this.k.put(g, settings.g);
            this.k.put(h, settings.h);
            this.k.put(this, settings.n);
        }
    }

    /**
     * Must be called once only, since a second call would add children that already have a parent,
     * which Android rejects with an IllegalStateException. The flag switches the description and
     * disclaimer to tighter side margins, and caps the description at two ellipsized lines.
     */
    public void a(boolean showVotesAndRating) {
        this.e.setOrientation(LinearLayout.VERTICAL);
        this.e.setGravity(Gravity.CENTER_HORIZONTAL);

        this.a.setGravity(Gravity.CENTER_HORIZONTAL);
        this.a.setTextColor(Color.BLACK);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.gravity = Gravity.CENTER_HORIZONTAL;
        titleLp.leftMargin = this.i.b(8);
        titleLp.rightMargin = this.i.b(8);
        this.a.setLayoutParams(titleLp);

        LayoutParams domainLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        domainLp.gravity = Gravity.CENTER_HORIZONTAL;
        this.b.setLayoutParams(domainLp);
        this.b.setLines(1);
        this.b.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        this.c.setGravity(Gravity.CENTER_HORIZONTAL);
        this.c.setTextColor(Color.BLACK);
        LayoutParams descriptionLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (showVotesAndRating) {
            // This description size is overwritten by setBanner, which sets 24 or 16 sp depending
            // on the large flag.
            this.c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            this.c.setLines(2);
            this.c.setEllipsize(TextUtils.TruncateAt.END);
            descriptionLp.topMargin = 0;
            descriptionLp.leftMargin = this.i.b(4);
            descriptionLp.rightMargin = this.i.b(4);
        } else {
            this.c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            descriptionLp.topMargin = this.i.b(8);
            descriptionLp.leftMargin = this.i.b(16);
            descriptionLp.rightMargin = this.i.b(16);
        }
        descriptionLp.gravity = Gravity.CENTER_HORIZONTAL;
        this.c.setLayoutParams(descriptionLp);

        this.d.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams ratingLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ratingLp.gravity = Gravity.CENTER_HORIZONTAL;
        this.d.setLayoutParams(ratingLp);

        LayoutParams starsLp = new LayoutParams(this.i.b(73), this.i.b(12));
        starsLp.topMargin = this.i.b(4);
        starsLp.rightMargin = this.i.b(4);
        this.g.setLayoutParams(starsLp);

        this.h.setTextColor(Color.rgb(153, 153, 153));
        this.h.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        this.f.setTextColor(Color.rgb(153, 153, 153));
        this.f.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams disclaimerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        disclaimerLp.gravity = Gravity.CENTER_HORIZONTAL;
        if (showVotesAndRating) {
            disclaimerLp.leftMargin = this.i.b(4);
            disclaimerLp.rightMargin = this.i.b(4);
        } else {
            disclaimerLp.leftMargin = this.i.b(16);
            disclaimerLp.rightMargin = this.i.b(16);
        }
        disclaimerLp.gravity = Gravity.CENTER_HORIZONTAL;
        this.f.setLayoutParams(disclaimerLp);

        LayoutParams contentLlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLlp.gravity = Gravity.CENTER;
        addView(this.e, contentLlp);

        // Order of addition is the visual order, top to bottom: title, domain, rating row,
        // description, disclaimer.
        this.e.addView(this.a);
        this.e.addView(this.b);
        this.e.addView(this.d);
        this.e.addView(this.c);
        this.e.addView(this.f);

        this.d.addView(this.g);
        this.d.addView(this.h);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Views not registered in k are left unhandled, so the touch can go on to other handlers.
        if (!this.k.containsKey(v)) {
            return false;
        }

        // A registered view whose flag is false still consumes the touch, so a non-clickable part
        // swallows taps instead of letting them reach the block.
        if (!this.k.get(v)) {
            return true;
        }

        // The highlight is applied to the whole block whichever child was touched. The listener
        // fires only on ACTION_UP, so a cancelled gesture just restores white and does not click.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(0xFFC5EAF8);
                break;
            case MotionEvent.ACTION_UP:
                setBackgroundColor(Color.WHITE);
                if (this.m != null) {
                    this.m.onClick(v);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.WHITE);
                break;
        }

        return true;
    }

    /**
     * The navigation type picks one of two modes. In the first, the domain line shows category and
     * subcategory in light gray with the rating row visible. Otherwise it shows the domain in blue
     * and the rating row is hidden.
     */
    public void setBanner(f2 bannerStandard) {
        this.l = bannerStandard.getNavigationType();
        this.a.setText(bannerStandard.getTitle());
        this.c.setText(bannerStandard.getDescription());
        this.g.setRating(bannerStandard.getRating());
        this.h.setText(bannerStandard.getVotes() + "");

        if (StringDecryptor.decrypt("").equals(this.l)) {
            y8.b(this.b, StringDecryptor.decrypt(""));

            String category = bannerStandard.getCategory();
            String subCategory = bannerStandard.getSubCategory();
            String domain = "";

            // Builds the line from category and subcategory; the separator is added only when both
            // are non-empty. For example, category "Games" with subcategory "Puzzle" gives
            // "Games", the separator, then "Puzzle". Category alone gives "Games", and both empty
            // hides the view.
            if (!TextUtils.isEmpty(category)) domain += category;

            if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(subCategory)) {
                domain += StringDecryptor.decrypt("");
            }

            if (!TextUtils.isEmpty(subCategory)) domain += subCategory;

            if (!TextUtils.isEmpty(domain)) {
                this.b.setText(domain);
                this.b.setVisibility(View.VISIBLE);
            } else {
                this.b.setVisibility(View.GONE);
            }

            this.d.setVisibility(View.VISIBLE);
            this.d.setGravity(Gravity.CENTER_VERTICAL);

            // Stars need a positive rating, and votes need both a positive rating and positive
            // votes. So rating 4.5 with 0 votes shows stars alone, while rating 0 hides both
            // whatever the vote count.
            if (bannerStandard.getRating() > 0) {
                this.g.setVisibility(View.VISIBLE);

                if (bannerStandard.getVotes() > 0) {
                    this.h.setVisibility(View.VISIBLE);
                } else {
                    this.h.setVisibility(View.GONE);
                }
            } else {
                this.g.setVisibility(View.GONE);
                this.h.setVisibility(View.GONE);
            }

            this.b.setTextColor(Color.LTGRAY);
        } else {
            y8.b(this.b, StringDecryptor.decrypt(""));
            this.d.setVisibility(View.GONE);
            this.b.setText(bannerStandard.getDomain());

            this.d.setVisibility(View.GONE);
            this.b.setTextColor(0xFF00ABF2);
        }

        String disclaimer = bannerStandard.getDisclaimer();
        if (TextUtils.isEmpty(disclaimer)) {
            this.f.setVisibility(View.GONE);
        } else {
            this.f.setVisibility(View.VISIBLE);
            this.f.setText(disclaimer);
        }

        // Large mode uses 32/24/18 sp for title, description and disclaimer, and 18 sp for the
        // domain line. Normal mode uses 20/16/14 sp, and 16 sp for the domain line.
        if (this.j) {
            this.a.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            this.c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            this.f.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            this.a.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            this.c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            this.f.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        this.b.setTextSize(TypedValue.COMPLEX_UNIT_SP, j ? 18 : 16);
    }

}
