/*
 * Builds spinner rows for a list of server JSON objects, using one builder for both the closed
 * view and the dropdown. Each call inflates a fresh row, sets the name, and for position 0 hides
 * the user-count views and shows the random label. Other positions show the count from
 * handyMainActivity.getServerSetting, or an off state when that is empty. When the adapter was
 * made for R.id.serverSpinner, it also loads a flag image from assets and colors the row by the
 * parsed count against fixed thresholds and the item's own capacity field.
 */
package com.beldetec.vpn.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;
import com.beldetec.vpn.handyMainActivity;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class ServerAdapter extends ArrayAdapter<JSONObject> {

    private int spinnerId;

    public ServerAdapter(Context context, int resource, ArrayList<JSONObject> servers) {
        // The layout is always spinner_item; `resource` is kept only to compare against
        // R.id.serverSpinner.
        super(context, R.layout.spinner_item, servers);
        this.spinnerId = resource;
    }

    @Override
    public JSONObject getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Dropdown and closed views share one builder, so both show the same status.
        return buildView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //noinspection UnnecessaryLocalVariable
        View view = buildView(position, convertView, parent);

        return view;
    }

    private void loadFlag(int position, ImageView imageView) throws Exception {
        // The asset path joins a prefix with a field of the item. A failing open or getString
        // throws to buildView's catch, which skips the rest of that row's coloring.
        InputStream ims = getContext().getAssets().open(StringDecryptor.decrypt("")
                + getItem(position).getString(StringDecryptor.decrypt("")));
        Drawable d = Drawable.createFromStream(ims, ""
                + getItem(position).getString(StringDecryptor.decrypt("")));
        imageView.setImageDrawable(d);

        if (ims != null) {
            ims.close();
        }
    }

    @SuppressLint("")
    private View buildView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A new row is inflated on every call, ignoring any recycled view.
        convertView = inflater.inflate(R.layout.spinner_item, parent, false);

        TextView itemName = convertView.findViewById(R.id.itemName);
        ImageView imageView = convertView.findViewById(R.id.itemImage);

        TextView baixoMSG = convertView.findViewById(R.id.status);
        TextView DE = convertView.findViewById(R.id.baixoNome);

        TextView ON = convertView.findViewById(R.id.ON);

        TextView users = convertView.findViewById(R.id.onlines);

        try {
            String serverName = getItem(position).getString(StringDecryptor.decrypt(""));

            //ITEM NOME servidor
            if (serverName.equals(StringDecryptor.decrypt(""))) {
                // A name equal to a set value shows the localized auto label instead.
                itemName.setText(R.string.auto);
            } else {
                itemName.setText(serverName);
            }

        // Position 0 is the random-choice entry: count, status and online views are hidden.
        if (position == 0) {
            users.setText("");
            users.setVisibility(View.GONE);
            baixoMSG.setVisibility(View.GONE);
            ON.setVisibility(View.GONE);
            DE.setText(R.string.random);


        } else {

            users.setVisibility(View.VISIBLE);
            baixoMSG.setVisibility(View.VISIBLE);

            ON.setVisibility(View.VISIBLE);

            // Any non-empty setting string is shown as the server's user count.
            if (handyMainActivity.getServerSetting(serverName, getContext()).length() > 0
                    && !handyMainActivity.getServerSetting(serverName, getContext()).isEmpty()
                    && handyMainActivity.getServerSetting(serverName, getContext()) != null) {
                users.setText(handyMainActivity.getServerSetting(serverName, getContext()));
            } else {
                //Servidores vindo como OFF
                String e = getItem(position).getString(StringDecryptor.decrypt(""));
                // With no count, the row is marked off unless a field of the item contains a set
                // text.
                if (!e.contains(StringDecryptor.decrypt(""))) {

                    users.setTextColor(getContext().getColor(R.color.colorPrimaryBackground));
                    DE.setTextColor(getContext().getColor(R.color.colorPrimaryBackground));
                    users.setText(StringDecryptor.decrypt(""));
                    DE.setText(getContext().getString(R.string.SV_off));

                }
            }
        }

            if (spinnerId == R.id.serverSpinner) {
                loadFlag(position, imageView);

            // A non-numeric or empty setting throws NumberFormatException here, caught below, so
            // the row keeps its flag and earlier text but gets no load coloring.
            int Online = Integer.parseInt(handyMainActivity.getServerSetting(serverName, getContext()));

                //Deixa o server em ONLINE quando diferente de 0 é igual a 1 a 150
                if (Online != 0 && Online <= 150) {

                    users.setTextColor(getContext().getColor(R.color.green));
                    DE.setTextColor(getContext().getColor(R.color.green));
                    DE.setText(getContext().getString(R.string.SV_otimo));


                }

                //Deixa o server em Medio quando maior ou igual a 151
                if (Online >= 151) {

                    users.setTextColor(getContext().getColor(R.color.yellow));

                    DE.setTextColor(getContext().getColor(R.color.yellow));
                    DE.setText(getContext().getString(R.string.SV_bom));

                }

                if (Online >= 350) {
                    users.setTextColor(getContext().getColor(R.color.red));

                    DE.setTextColor(getContext().getColor(R.color.red));
                    DE.setText(getContext().getString(R.string.SV_quase_Lotado));
                }

                //Online em TEMPO REAL

                if (Online >= getItem(position).getInt(StringDecryptor.decrypt(""))) {

                    users.setTextColor(getContext().getColor(R.color.darkRed));
                    DE.setTextColor(getContext().getColor(R.color.darkRed));
                    DE.setText(getContext().getString(R.string.SV_Lotado));
                }

                // Zero overrides every earlier check, showing white with the searching label.
                if (Online == 0) {
                    users.setTextColor(getContext().getColor(R.color.white));

                    DE.setTextColor(getContext().getColor(R.color.white));
                    DE.setText(getContext().getString(R.string.buscando_onlines));
                }

                // Final override: when a field of the item contains a set text, colors turn white,
                // both labels take set texts and the status and online views are hidden.
                if (getItem(position).getString(StringDecryptor.decrypt("")).contains(StringDecryptor.decrypt(""))) {
                    users.setTextColor(getContext().getColor(R.color.white));
                    DE.setTextColor(getContext().getColor(R.color.white));
                    users.setText(StringDecryptor.decrypt(""));
                    DE.setText(StringDecryptor.decrypt(""));
                    baixoMSG.setVisibility(View.GONE);
                    ON.setVisibility(View.GONE);
                }


            }

        } catch (Exception ex) {
            // Parse, JSON and asset errors only print a stack trace; the partly filled row is
            // still returned.
            ex.printStackTrace();
        }

        return convertView;
    }
}
