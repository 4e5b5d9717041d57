// Stand-in for OMID (corpmailru copy) script injector (not served): puts the given script in a script tag at the start
// of the HTML (after <head> when there is one).
package com.iab.omid.library.corpmailru;

import com.iab.omid.library.corpmailru.utils.Validator;

public final class ScriptInjector {
    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        Validator.checkNotEmpty(scriptContent, "Script content is null or empty");
        Validator.checkNotEmpty(html, "HTML is null or empty");
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        int head = html.toLowerCase().indexOf("<head>");
        if (head < 0) {
            return tag + html;
        }
        int at = head + "<head>".length();
        return html.substring(0, at) + tag + html.substring(at);
    }
}
