/*
 * Reads a stored numeric setting, maps it through StatusMap, and only for one mapped value builds
 * a script command and passes it to the controller object obtained for the activity's context.
 */
package com.ironsource.sdk.activity;

import android.app.Activity;
import android.content.Context;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.controller.w;
import com.ironsource.sdk.response.d;
import com.ironsource.sdk.utils.b_2;

/**
 * The type Activity command sender.
 */
public final class ActivityCommandSender {

	/**
	 * Send activity command boolean.
	 *
	 * @param activity the activity
	 * @return the boolean
	 */
	public static boolean sendActivityCommand(Activity activity) {

		boolean shouldSendDidshow = false;
		int sessionPatternStatus = Integer.parseInt(b_2.a().a.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
		// Value 0 selects d.a_2.a, 1 selects d.a_2.b, and any other number selects d.a_2.c.
		int statusEquivalent = sessionPatternStatus == 0 ? d.a_2.a : sessionPatternStatus == 1 ? d.a_2.b : d.a_2.c;

		// The chosen constant minus one indexes StatusMap.map; only an entry of 3 enables sending.
		switch (StatusMap.map[statusEquivalent - 1]) {
			case 3:
				shouldSendDidshow = true;
				break;
			default:
				shouldSendDidshow = false;
				break;
		}

		if (shouldSendDidshow) {
			try {
				w controllerScripts = (w) com.ironsource.sdk.d.b_2.a((Context) activity).a.a;

				if (controllerScripts != null) {
					String commandName = StringDecryptor.decrypt("");
					String showCommand = w.a(StringDecryptor.decrypt(""), commandName, null, null, null, null, null, null, null, false);
					String showCommandScript = w.b(StringDecryptor.decrypt(""), showCommand);
					controllerScripts.b(showCommandScript);
				}

				// True means the try block finished, even if the controller was null and nothing
				// was sent; false follows a disabled flag or a caught exception.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}
}
