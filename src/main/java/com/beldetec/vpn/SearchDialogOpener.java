/*
 * Opens the server search dialog on click. Each click builds a new dialog, resets the owner's
 * serverListAdapter to the full server lists and shows the dialog with a search box and a list. It
 * attaches a SearchTextWatcher to filter the list and an ItemClickListener to apply the pick.
 * Those two helpers read the dialog and view fields through this object.
 */
package com.beldetec.vpn;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class SearchDialogOpener implements View.OnClickListener {
    final TextView serverNameView;
    final ImageView flagView;
    final TextView infoView;
    final handyMainActivity owner;
    /**
     * Replaced on every click; ItemClickListener dismisses the dialog stored here.
     */
    Dialog dialog;

    SearchDialogOpener(handyMainActivity handyMainActivity, TextView nameView, ImageView imageView, TextView payInfoView) {
        this.owner = handyMainActivity;
        this.serverNameView = nameView;
        this.flagView = imageView;
        this.infoView = payInfoView;
    }

    public void onClick(View v) {
        this.dialog = new Dialog(this.owner);
        handyMainActivity handyMainActivity = this.owner;
        handyMainActivity.serverListAdapter
                = handyMainActivity.new ServerListAdapter(
                        handyMainActivity.getApplicationContext(),
                        handyMainActivity.serverNames,
                        handyMainActivity.serverInfos,
                        handyMainActivity.serverFlagCodes,
                        handyMainActivity.serverExtras);
        this.dialog.setContentView(R.layout.dialog_searchable_spinner);
        // Fixed size in pixels, 900 wide by 1200 high. The transparent background leaves only the
        // layout's own drawing visible.
        this.dialog.getWindow().setLayout(900, 1200);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.show();
        EditText editText = (EditText) this.dialog.findViewById(R.id.edit_text);
        ListView listView = (ListView) this.dialog.findViewById(R.id.listView);
        listView.setAdapter(this.owner.serverListAdapter);
        editText.addTextChangedListener(new SearchTextWatcher(this, editText, listView));
        listView.setOnItemClickListener(new ItemClickListener(this, editText));
    }
}
