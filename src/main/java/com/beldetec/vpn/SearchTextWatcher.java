/*
 * Filters the server list in the search dialog as the user types. On each change with a non-empty
 * box, it clears four lists on the owner and refills them with fields of every server whose name
 * contains the text, ignoring case. It then builds a new adapter from those lists. An empty box
 * restores the adapter over the full server lists. The rebuilt adapter replaces the list view's
 * adapter, and ItemClickListener later resolves picks from it.
 */
package com.beldetec.vpn;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

class SearchTextWatcher implements TextWatcher {
    final EditText searchInput;
    final SearchDialogOpener opener;
    final ListView listView;

    SearchTextWatcher(SearchDialogOpener clickListener, EditText editText, ListView listView) {
        this.opener = clickListener;
        this.searchInput = editText;
        this.listView = listView;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Emptiness is checked on the box itself, while matching uses the text passed in.
        if (this.searchInput.getText().toString().length() != 0) {
            // Cleared first, so each keystroke starts a fresh filter instead of adding to the last
            // one.
            this.opener.owner.serverIds.clear();
            this.opener.owner.serverProtocols.clear();
            this.opener.owner.serverPorts.clear();
            this.opener.owner.serverHosts.clear();
            for (int i4 = 0; i4 < this.opener.owner.serverArray.length(); i4++) {
                try {
                    // Case-insensitive substring match, so typing "ger" keeps "Germany". Names are
                    // read by the same index as serverArray, so the two must stay aligned.
                    if (((String) this.opener.owner.serverNames.get(i4)).toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        this.opener.owner.serverIds.add(this.opener.owner.remoteConfig.getServers().getJSONObject(i4).getString(StringDecryptor.decrypt("")));
                        this.opener.owner.serverProtocols.add(this.opener.owner.remoteConfig.getServers().getJSONObject(i4).getString(StringDecryptor.decrypt("")));
                        this.opener.owner.serverPorts.add(this.opener.owner.remoteConfig.getServers().getJSONObject(i4).getString(StringDecryptor.decrypt("")));
                        this.opener.owner.serverHosts.add(this.opener.owner.remoteConfig.getServers().getJSONObject(i4).getString(StringDecryptor.decrypt("")));
                    }
                } catch (Exception e) {
                }
            }
            handyMainActivity handyMainActivity = this.opener.owner;
            handyMainActivity.serverListAdapter = handyMainActivity.new ServerListAdapter(handyMainActivity.getApplicationContext(), this.opener.owner.serverIds, this.opener.owner.serverProtocols, this.opener.owner.serverHosts, this.opener.owner.serverPorts);
        } else {
            handyMainActivity handyMainActivity2 = this.opener.owner;
            handyMainActivity2.serverListAdapter = handyMainActivity2.new ServerListAdapter(handyMainActivity2.getApplicationContext(), this.opener.owner.serverNames, this.opener.owner.serverInfos, this.opener.owner.serverFlagCodes, this.opener.owner.serverExtras);
        }
        // Set again on each change because the owner's serverListAdapter field was just replaced.
        this.listView.setAdapter(this.opener.owner.serverListAdapter);
    }
}
