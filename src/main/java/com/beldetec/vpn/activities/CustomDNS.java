/*
 * Lets the user choose between three DNS modes with radio buttons; only the third enables eight
 * text fields that hold two four-part addresses. Choices and field text live in the default
 * SharedPreferences. Leaving through the toolbar's navigation button or Back stores the chosen
 * mode. For the custom mode it first checks that the four primary fields are filled, then joins
 * the parts into primaryDns and secondaryDns, stores them and saves the raw fields. onResume
 * refills buttons and fields from the stored values, and onCheckedChanged keeps the buttons
 * mutually exclusive by hand and toggles the fields.
 */
package com.beldetec.vpn.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;

public class CustomDNS extends BaseActivity
implements
CompoundButton.OnCheckedChangeListener {

    /**
     * Public static, so the last joined custom addresses stay readable from other classes after
     * this screen closes; each successful custom save overwrites both.
     */
    public static String secondaryDns = StringDecryptor.decrypt("");
    public static String primaryDns = StringDecryptor.decrypt("");

    /**
     * The three buttons are not relied on to exclude each other; onCheckedChanged unchecks the
     * others itself.
     */
    private RadioButton radioDns1, radioDns2, radioDns3;
    private EditText dnsEdit1, dnsEdit2, dnsEdit3, dnsEdit4, dnsEdit5, dnsEdit6, dnsEdit7, dnsEdit8;

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.type_dns);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        radioDns1 = findViewById(R.id.hdnsRadioButton1);
        radioDns2 = findViewById(R.id.hdnsRadioButton2);
        radioDns3 = findViewById(R.id.hdnsRadioButton3);

        dnsEdit1 = findViewById(R.id.hdnsEditText1);
        dnsEdit2 = findViewById(R.id.hdnsEditText2);
        dnsEdit3 = findViewById(R.id.hdnsEditText3);
        dnsEdit4 = findViewById(R.id.hdnsEditText4);
        dnsEdit5 = findViewById(R.id.hdnsEditText5);
        dnsEdit6 = findViewById(R.id.hdnsEditText6);
        dnsEdit7 = findViewById(R.id.hdnsEditText7);
        dnsEdit8 = findViewById(R.id.hdnsEditText8);

        // Listeners are attached before the initial selection below, so that setChecked call
        // already runs onCheckedChanged, which writes preferences and sets the fields' enabled
        // state.
        radioDns1.setOnCheckedChangeListener(this);
        radioDns2.setOnCheckedChangeListener(this);
        radioDns3.setOnCheckedChangeListener(this);

        // The stored mode string picks the initial button: an empty or missing value, or the first
        // compared value, selects the second button, and the other two values select the first and
        // third. An unrecognized value leaves no button checked.
        if (prefs.getString(StringDecryptor.decrypt(""), "").isEmpty()) {
            radioDns2.setChecked(true);
        } else if (prefs.getString(StringDecryptor.decrypt(""), "").equals(StringDecryptor.decrypt(""))) {
            radioDns2.setChecked(true);
        } else if (prefs.getString(StringDecryptor.decrypt(""), "").equals(StringDecryptor.decrypt(""))) {
            radioDns1.setChecked(true);
        } else if (prefs.getString(StringDecryptor.decrypt(""), "").equals(StringDecryptor.decrypt(""))) {
            radioDns3.setChecked(true);
        }

        // The navigation button does not fall back to the up behaviour; it runs the same save
        // logic as onBackPressed, and the screen closes only when a finish() branch is reached.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioDns1.isChecked()) {
                    // The two preset modes store fixed values under three keys rather than
                    // anything typed in the fields.
                    prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                    prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                    prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                    finish();
                } else if (radioDns2.isChecked()) {
                    prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                    prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                    prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                    finish();
                } else if (radioDns3.isChecked()) {
                    prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();

                    // Only the four primary fields are required; if fields 5 to 8 are empty the
                    // check still passes and secondaryDns ends up as just the three separators.
                    if (dnsEdit1.getText().toString().isEmpty() || dnsEdit2.getText().toString().isEmpty() || dnsEdit3.getText().toString().isEmpty() || dnsEdit4.getText().toString().isEmpty()) {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.c_to,
                        (ViewGroup) findViewById(R.id.rootLayout));
                        TextView text = layout.findViewById(R.id.toastxt);
                        TextView textbtn = layout.findViewById(R.id.btntoastxt);
                        // The error toast uses a custom layout with its button text cleared and
                        // shows for LENGTH_LONG at the bottom, while the screen stays open so the
                        // user can correct the fields.
                        text.setText(StringDecryptor.decrypt(""));
                        textbtn.setText("");
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.BOTTOM, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    } else {
                        prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();

                        // Parts are concatenated in field order with a separator between each
                        // pair: fields reading "10","0","0","1" give "10", separator, "0",
                        // separator, "0", separator, "1". The text is used as typed, with no range
                        // check on the parts.
                        primaryDns = (dnsEdit1.getText().toString() + StringDecryptor.decrypt("") + dnsEdit2.getText().toString() + StringDecryptor.decrypt("") + dnsEdit3.getText().toString() + StringDecryptor.decrypt("") + dnsEdit4.getText().toString());
                        secondaryDns = (dnsEdit5.getText().toString() + StringDecryptor.decrypt("") + dnsEdit6.getText().toString() + StringDecryptor.decrypt("") + dnsEdit7.getText().toString() + StringDecryptor.decrypt("") + dnsEdit8.getText().toString());

                        // Stores the boolean flag, then the two joined addresses, then the raw
                        // fields; saveDnsFields keeps the raw parts so onResume can refill the
                        // fields.
                        prefs.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
                        prefs.edit().putString(StringDecryptor.decrypt(""), primaryDns).apply();
                        prefs.edit().putString(StringDecryptor.decrypt(""), secondaryDns).apply();
                        saveDnsFields();

                        finish();
                    }
                }
            }
        });
    }

    /**
     * Writes each of the eight field texts under its own key; every write is its own edit and
     * apply, which updates memory at once and persists in the background.
     */
    private void saveDnsFields() {
        prefs.edit().putString(StringDecryptor.decrypt(""), dnsEdit1.getText().toString()).apply();
        prefs.edit().putString(StringDecryptor.decrypt(""), dnsEdit2.getText().toString()).apply();
        prefs.edit().putString(StringDecryptor.decrypt(""), dnsEdit3.getText().toString()).apply();
        prefs.edit().putString(StringDecryptor.decrypt(""), dnsEdit4.getText().toString()).apply();
        prefs.edit().putString(StringDecryptor.decrypt(""), dnsEdit5.getText().toString()).apply();
        prefs.edit().putString(StringDecryptor.decrypt(""), dnsEdit6.getText().toString()).apply();
        prefs.edit().putString(StringDecryptor.decrypt(""), dnsEdit7.getText().toString()).apply();
        prefs.edit().putString(StringDecryptor.decrypt(""), dnsEdit8.getText().toString()).apply();
    }

    /**
     * super.onBackPressed is not called, so Back closes the screen only through finish() in these
     * branches; with no button checked, or with an empty primary field in custom mode, Back leaves
     * the screen open.
     */
    @Override
    public void onBackPressed() {
        if (radioDns1.isChecked()) {
            prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
            prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
            prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
            finish();
        } else if (radioDns2.isChecked()) {
            prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
            prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
            prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
            finish();
        } else if (radioDns3.isChecked()) {
            prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();

            if (dnsEdit1.getText().toString().isEmpty() || dnsEdit2.getText().toString().isEmpty() || dnsEdit3.getText().toString().isEmpty() || dnsEdit4.getText().toString().isEmpty()) {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.c_to,
                (ViewGroup) findViewById(R.id.rootLayout));
                TextView text = layout.findViewById(R.id.toastxt);
                TextView textbtn = layout.findViewById(R.id.btntoastxt);
                text.setText(R.string.dns_invalido);
                textbtn.setText("");
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            } else {
                prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();

                primaryDns = (dnsEdit1.getText().toString() + StringDecryptor.decrypt("") + dnsEdit2.getText().toString() + StringDecryptor.decrypt("") + dnsEdit3.getText().toString() + StringDecryptor.decrypt("") + dnsEdit4.getText().toString());
                secondaryDns = (dnsEdit5.getText().toString() + StringDecryptor.decrypt("") + dnsEdit6.getText().toString() + StringDecryptor.decrypt("") + dnsEdit7.getText().toString() + StringDecryptor.decrypt("") + dnsEdit8.getText().toString());

                prefs.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
                prefs.edit().putString(StringDecryptor.decrypt(""), primaryDns).apply();
                prefs.edit().putString(StringDecryptor.decrypt(""), secondaryDns).apply();
                saveDnsFields();
                finish();
            }
        }
    }

    /**
     * Runs for both checking and unchecking, since b is ignored: each case writes its mode string
     * and a flag whichever way the button moved, and clears the other two only when this button
     * became checked. Those setChecked(false) calls re-enter this method for each button that was
     * checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.hdnsRadioButton1:
                prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                if (radioDns1.isChecked()) {
                    radioDns2.setChecked(false);
                    radioDns3.setChecked(false);
                }
                prefs.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
                break;
            case R.id.hdnsRadioButton2:
                prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                if (radioDns2.isChecked()) {
                    radioDns1.setChecked(false);
                    radioDns3.setChecked(false);
                }
                prefs.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
                break;
            case R.id.hdnsRadioButton3:
                prefs.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
                if (radioDns3.isChecked()) {
                    radioDns2.setChecked(false);
                    radioDns1.setChecked(false);
                }
                prefs.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
                break;
        }
        // The first two modes disable all eight fields and the custom mode enables them; with no
        // button checked the fields keep their previous state.
        if (radioDns1.isChecked() || radioDns2.isChecked()) {
            dnsEdit1.setEnabled(false);
            dnsEdit2.setEnabled(false);
            dnsEdit3.setEnabled(false);
            dnsEdit4.setEnabled(false);
            dnsEdit5.setEnabled(false);
            dnsEdit6.setEnabled(false);
            dnsEdit7.setEnabled(false);
            dnsEdit8.setEnabled(false);
        } else if (radioDns3.isChecked()) {
            dnsEdit1.setEnabled(true);
            dnsEdit2.setEnabled(true);
            dnsEdit3.setEnabled(true);
            dnsEdit4.setEnabled(true);
            dnsEdit5.setEnabled(true);
            dnsEdit6.setEnabled(true);
            dnsEdit7.setEnabled(true);
            dnsEdit8.setEnabled(true);
        }
    }

    /**
     * Restores state in order: each button from its own boolean flag, then the enabled state of
     * the first four fields, then the field texts, and last the mode string again, so the mode
     * string decides the final selection when it matches one of the three values. A setChecked
     * that changes a button's state also runs onCheckedChanged, which clears the other buttons and
     * sets all eight fields' enabled state.
     */
    @Override
    public void onResume() {
        super.onResume();

        radioDns1.setChecked(prefs.getBoolean(StringDecryptor.decrypt(""), false));
        radioDns2.setChecked(prefs.getBoolean(StringDecryptor.decrypt(""), false));
        radioDns3.setChecked(prefs.getBoolean(StringDecryptor.decrypt(""), false));

        // Only the primary fields are toggled here; the secondary four are set only by
        // onCheckedChanged.
        if (radioDns1.isChecked() || radioDns2.isChecked()) {
            dnsEdit1.setEnabled(false);
            dnsEdit2.setEnabled(false);
            dnsEdit3.setEnabled(false);
            dnsEdit4.setEnabled(false);
        } else if (radioDns3.isChecked()) {
            dnsEdit1.setEnabled(true);
            dnsEdit2.setEnabled(true);
            dnsEdit3.setEnabled(true);
            dnsEdit4.setEnabled(true);
        }

        // Missing keys fall back to "", so fields with no saved text show empty.
        dnsEdit1.setText(prefs.getString(StringDecryptor.decrypt(""), ""));
        dnsEdit2.setText(prefs.getString(StringDecryptor.decrypt(""), ""));
        dnsEdit3.setText(prefs.getString(StringDecryptor.decrypt(""), ""));
        dnsEdit4.setText(prefs.getString(StringDecryptor.decrypt(""), ""));
        dnsEdit5.setText(prefs.getString(StringDecryptor.decrypt(""), ""));
        dnsEdit6.setText(prefs.getString(StringDecryptor.decrypt(""), ""));
        dnsEdit7.setText(prefs.getString(StringDecryptor.decrypt(""), ""));
        dnsEdit8.setText(prefs.getString(StringDecryptor.decrypt(""), ""));

        if (prefs.getString(StringDecryptor.decrypt(""), "").isEmpty()) {
            radioDns2.setChecked(true);
        } else if (prefs.getString(StringDecryptor.decrypt(""), "").equals(StringDecryptor.decrypt(""))) {
            radioDns2.setChecked(true);
        } else if (prefs.getString(StringDecryptor.decrypt(""), "").equals(StringDecryptor.decrypt(""))) {
            radioDns1.setChecked(true);
        } else if (prefs.getString(StringDecryptor.decrypt(""), "").equals(StringDecryptor.decrypt(""))) {
            radioDns3.setChecked(true);
        }
    }
}
