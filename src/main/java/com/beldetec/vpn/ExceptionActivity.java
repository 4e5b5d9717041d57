/*
 * Shows a plain text report, such as the crash report from CrashHandler, on a screen built
 * entirely in code. A vertical LinearLayout holds a toolbar titled with the app name and a
 * ScrollView around one TextView. That TextView takes its text from a string extra of the starting
 * intent.
 */
package com.beldetec.vpn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ExceptionActivity extends AppCompatActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScrollView scrollView;
        TextView textView;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(params);

        setContentView(mainLayout);

        toolbar = new Toolbar(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setTitleTextColor(Color.parseColor(StringDecryptor.decrypt("")));
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        scrollView = new ScrollView(this);
        textView = new TextView(this);
        // The ScrollView lets a long report be scrolled.
        scrollView.addView(textView);

        mainLayout.addView(toolbar);
        mainLayout.addView(scrollView);
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBackground));


        textView.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
        // A missing extra yields null, which leaves the text view empty.
        textView.setText(getIntent().getStringExtra(StringDecryptor.decrypt("")));
    }
}
