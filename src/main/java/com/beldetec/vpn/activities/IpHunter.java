/*
 * Shows the device's current IPv4 address and checks whether it starts with a prefix the user
 * types, appending result lines to an on-screen list. A background thread wakes every second and,
 * through runOnUiThread, refreshes the displayed address from getLocalIpAddress and enables the
 * toggle only while the prefix field has text. Turning the toggle on compares the displayed
 * address with the prefix and adds lines to `data`, which backs `listAdapter`. The menu's clear
 * item empties the list, and onDestroy interrupts the poller so it stops posting to the views.
 */
package com.beldetec.vpn.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class IpHunter extends AppCompatActivity {

    private EditText edt;
    private ListView lv;
    private ToggleButton toggleButton;
    private TextView ip;
    private ArrayList<String> data;
    private ArrayAdapter<String> listAdapter;
    private Thread ipPoller;

    //region Get Ip
    public static String getLocalIpAddress() {
        // Fallback returned when no interface yields a non-loopback IPv4 address or when
        // enumerating interfaces throws.
        String ipv4 = StringDecryptor.decrypt("");
        try {
            // Any exception during enumeration, including from an interface that fails while being
            // listed, is swallowed by the catch below and the fallback is returned.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress address : addrs) {
                    if (!address.isLoopbackAddress()) {
                        String sAddr = address.getHostAddress();
                        // The check is on the text form, so IPv6 host addresses such as
                        // "fe80::1%wlan0" fail it and are skipped.
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);
                        // Returns the first match, so with several active interfaces the order
                        // from getNetworkInterfaces decides which address is shown.
                        if (isIPv4)
                            return sAddr;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return ipv4;
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iphunter);

        //region Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        //Tiulo
        toolbar.setSubtitle(StringDecryptor.decrypt(""));
        toolbar.setSubtitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        //Botão Voltar da ToolBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //endregion

        //region Views
        ip = findViewById(R.id.ip);
        edt = findViewById(R.id.edt);
        lv = findViewById(R.id.lv);
        //endregion

        //region ListAdapter
        //Adiciona novo dado BYTES
        data = new ArrayList<String>();
        // The list starts with one entry built from an empty byte array, so the adapter has a row
        // before any check runs.
        byte[] adiciona = new byte[]{};
        String adciiona2 = new String(adiciona);
        data.add(adciiona2);
        // The adapter wraps `data` itself, so rows added to `data` later show only after
        // notifyDataSetChanged.
        listAdapter = new ArrayAdapter<String>(this, R.layout.list_text, data);
        lv.setAdapter(listAdapter);
        //endregion

        toggleButton = findViewById(R.id.toggle);
        toggleButton.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edt.setEnabled(false);
                    //Host existe
                    if (ip.getText().toString().startsWith(edt.getText().toString())) {
                        data.add(StringDecryptor.decrypt(""));
                        data.add(StringDecryptor.decrypt("") + ip.getText().toString());
                        data.add(StringDecryptor.decrypt("") + ip.getText().toString());
                        data.add(StringDecryptor.decrypt(""));
                        edt.setEnabled(true);
                        Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("") + ip.getText().toString(), Toast.LENGTH_LONG).show();
                        // setChecked(false) calls this listener again at once with isChecked
                        // false, so a match also appends the unchecked-branch line before this
                        // outer call reaches notifyDataSetChanged.
                        toggleButton.setChecked(false);
                        edt.setEnabled(true);
                    } else {//Host nao existe
                        // On no match the toggle stays checked and the field stays disabled until
                        // the user turns the toggle off.
                        data.add(StringDecryptor.decrypt(""));
                        data.add(StringDecryptor.decrypt("") + ip.getText().toString());
                        data.add(StringDecryptor.decrypt(""));
                    }
                } else { //Botao desligado vai ficar aguardando
                    data.add(StringDecryptor.decrypt(""));
                    edt.setEnabled(true);
                }
                listAdapter.notifyDataSetChanged();
            }
        });
        // Views may only be touched on the main thread, so the loop does its work through
        // runOnUiThread.
        ipPoller = new Thread() {
            public void run() {
                try {
                    while (!isInterrupted()) {
                        // An interrupt during sleep throws InterruptedException, which ends the
                        // loop through the catch below; an interrupt between sleeps is caught by
                        // the isInterrupted check.
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //Seta o ip do dispositivo
                                ip.setText(getLocalIpAddress());
                                //String vazia desabilita o botao se o campo de texto estiver vazio
                                String eString = (edt.getText().toString());
                                // Because this runs once per second, the toggle's enabled state
                                // can lag up to a second behind typing.
                                if (eString.equals("") || eString.isEmpty()) {
                                    toggleButton.setEnabled(false);
                                } else {
                                    toggleButton.setEnabled(true);
                                }//fimdo else
                            }//fim do run uithread RUN
                        });
                    }//fim do while Thread
                } catch (InterruptedException ignored) {                }
            }
        };
        ipPoller.start();
    }//fim do OnCreate

    @Override
    protected void onDestroy() {
        // Without the interrupt the thread would keep running and posting updates to this
        // destroyed activity's views.
        ipPoller.interrupt();
        super.onDestroy();
    }
    //Menu Salvo через XML
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clrlog) {
            // ArrayAdapter.clear removes the items from `data`, the list it wraps, and refreshes
            // the ListView.
            listAdapter.clear();
            Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(""), Toast.LENGTH_LONG).show();
            return true;
        }
        // False lets other handling process items other than the clear entry.
        return false;
    }
    //Botao voltar anterior toolbar
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}//fim da classe principal
