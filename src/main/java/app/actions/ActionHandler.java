/*
 * Declares what a command handler supplies: a name, a match test, command dispatch and a parameter
 * filter.
 */
package app.actions;

import com.ralrero.iab.mraid.e;
import com.ralrero.iab.mraid.j;

import java.util.Map;

public interface ActionHandler {

    String getDecodedName();

    void handleCommand(j r, String command, Map<String, String> params);

    boolean canHandle(String s);

    e getCommandFilter();
}
