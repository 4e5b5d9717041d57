/*
 * Routes four storage commands to StorageHelper, passing along the receiver j so replies can be
 * sent back on it. canHandle accepts strings that start with a fixed prefix. The command filter
 * checks that a command is in supportedActions, strips a fixed 16-character lead from a string,
 * and checks that each known command has its required parameters. handleCommand picks the matching
 * StorageHelper read or write and pulls its arguments from params.
 */
package app.actions;

import android.util.Base64;

import com.ralrero.iab.mraid.e;
import com.ralrero.iab.mraid.j;
import com.beldetec.vpn.StringDecryptor;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class MraidActionHandler implements ActionHandler {
    /**
     * The four command names that the filter's b check accepts; matching is exact and
     * case-sensitive.
     */
    private static final List<String> supportedActions = Arrays.asList(
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")
    );

    /**
     * Set lazily by getDecodedName and reused after that.
     */
    private String decodedName;

    @Override
    public String getDecodedName() {
        if (decodedName == null) {
            // Base64-decodes with DEFAULT flags and builds the String using the platform default
            // charset.
            decodedName = new String(Base64.decode(StringDecryptor.decrypt(""), Base64.DEFAULT));
        }
        return decodedName;
    }

    /**
     * Missing parameters reach StorageHelper as null, where hasEmptyArgs rejects them and reports
     * failure on r.
     */
    @Override
    public void handleCommand(j r, String command, Map<String, String> params) {
        // Commands are matched by hash code first, then by their decoded name
        switch (command.hashCode()) {
            // Each case compares the full text after the hash matches, so a hash collision or an
            // unknown command does nothing.
            case -867956686:
                if (command.equals(StringDecryptor.decrypt(""))) {
                    StorageHelper.readFile(r, params.get(StringDecryptor.decrypt("")));
                }
                break;
            case -1406748165:
                if (command.equals(StringDecryptor.decrypt(""))) {
                    // The write commands take two parameters: a name and a URL-encoded Base64
                    // value.
                    StorageHelper.writeFile(r, params.get(StringDecryptor.decrypt("")), params.get(StringDecryptor.decrypt("")));
                }
                break;
            case -802768376:
                if (command.equals(StringDecryptor.decrypt(""))) {
                    StorageHelper.readPreference(r, params.get(StringDecryptor.decrypt("")));
                }
                break;
            case -1202102447:
                if (command.equals(StringDecryptor.decrypt(""))) {
                    StorageHelper.writePreference(r, params.get(StringDecryptor.decrypt("")), params.get(StringDecryptor.decrypt("")));
                }
                break;
        }
    }

    @Override
    public boolean canHandle(String s) {
        // Throws NullPointerException when s is null; otherwise this is a plain prefix test.
        return s.startsWith(StringDecryptor.decrypt(""));
    }

    private final e commandFilter = new e() {
        @Override
        public boolean b(String command) {
            return supportedActions.contains(command);
        }

        @Override
        public String a(String command) {
            // Drops the first 16 characters, so a 20-character string yields its last 4; input
            // shorter than 16 throws StringIndexOutOfBoundsException.
            return command.substring(16);
        }

        @Override
        public boolean a(String command, Map<String, String> params) {
            // The two reads need one key and the two writes need two keys; any other command
            // passes, as does a hash match with different text.
            switch (command.hashCode()) {
                case -867956686:
                    if (command.equals(StringDecryptor.decrypt(""))) {
                        return params.containsKey(StringDecryptor.decrypt(""));
                    }
                    return true;
                case -802768376:
                    if (command.equals(StringDecryptor.decrypt(""))) {
                        return params.containsKey(StringDecryptor.decrypt(""));
                    }
                    return true;
                case -1406748165:
                    if (command.equals(StringDecryptor.decrypt(""))) {
                        return params.containsKey(StringDecryptor.decrypt(""))
                            && params.containsKey(StringDecryptor.decrypt(""));
                    }
                    return true;
                case -1202102447:
                    if (command.equals(StringDecryptor.decrypt(""))) {
                        return params.containsKey(StringDecryptor.decrypt(""))
                            && params.containsKey(StringDecryptor.decrypt(""));
                    }
                    return true;
                default:
                    return true;
            }
        }
    };

    @Override
    public e getCommandFilter() {
        return commandFilter;
    }
}
