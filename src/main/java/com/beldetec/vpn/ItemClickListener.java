/*
 * Handles a pick in the server search dialog. It shows the chosen row's text, finds the server
 * that row belongs to and saves that server's index in preferences. It then updates the flag and
 * info views and the owner's payInfoText, and closes the dialog. When the search box is empty, the
 * row position is already the server index; when it has text, the list is filtered, so the index
 * is found by matching instead.
 */
package com.beldetec.vpn;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final SearchDialogOpener opener;
    final EditText searchInput;

    ItemClickListener(SearchDialogOpener clickListener, EditText editText) {
        this.opener = clickListener;
        this.searchInput = editText;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        SearchDialogOpener clickListener = this.opener;
        clickListener.serverNameView.setText((CharSequence) clickListener.owner.serverListAdapter.getItem(i));
        // A non-empty search means position i refers to the filtered list and cannot index the
        // servers directly.
        if (this.searchInput.getText().toString().length() > 0) {
            for (int i2 = 0; i2 < this.opener.owner.serverArray.length(); i2++) {
                try {
                    // Compares one field of each server with the picked text. The first match
                    // wins, so with duplicates the lowest index is used.
                    if (this.opener.owner.remoteConfig.getServers().getJSONObject(i2).getString(StringDecryptor.decrypt("")).equals(this.opener.serverNameView.getText().toString())) {
                        this.opener.owner.prefs.edit().putInt(StringDecryptor.decrypt(""), i2).apply();
                        SearchDialogOpener clickListener2 = this.opener;
                        clickListener2.owner.loadFlag(i2, clickListener2.flagView);
                        SearchDialogOpener clickListener3 = this.opener;
                        clickListener3.infoView.setText((CharSequence) clickListener3.owner.serverInfos.get(i2));
                        handyMainActivity handyMainActivity = this.opener.owner;
                        handyMainActivity.payInfoText = handyMainActivity.remoteConfig.getServers().getJSONObject(i2).getString(StringDecryptor.decrypt(""));
                        break;
                    }
                } catch (Exception e) {
                }
            }
        } else {
            try {
                // Unfiltered, so row i maps straight to server i.
                this.opener.owner.prefs.edit().putInt(StringDecryptor.decrypt(""), i).apply();
                SearchDialogOpener clickListener4 = this.opener;
                clickListener4.owner.loadFlag(i, clickListener4.flagView);
                SearchDialogOpener clickListener5 = this.opener;
                clickListener5.infoView.setText((CharSequence) clickListener5.owner.serverInfos.get(i));
                handyMainActivity handyMainActivity2 = this.opener.owner;
                handyMainActivity2.payInfoText = handyMainActivity2.remoteConfig.getServers().getJSONObject(i).getString(StringDecryptor.decrypt(""));
            } catch (Exception e2) {
            }
        }
        this.opener.dialog.dismiss();
    }
}
