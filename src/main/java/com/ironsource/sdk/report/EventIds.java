/*
 * Defines a fixed table of reporting event ids. Each id pairs a numeric code from 2001 to 2025
 * with a name that prependPrefix builds from a base name. ReportManager.sendEventWithParams reads
 * both fields: the name is passed to the sender and the code is added to the parameters. The
 * fields are static but not final, so they are created once at class load, in declaration order,
 * and any code can reassign one.
 */
package com.ironsource.sdk.report;

import com.beldetec.vpn.StringDecryptor;

public final class EventIds {

    /**
     * The codes are not contiguous: 2012 is not defined here, and 2014, 2019 and 2020 appear only
     * in the static block at the end.
     */
    public static EventId initStart = new EventId(2001, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId initSuccess = new EventId(2002, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId initFail = new EventId(2003, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId loadStart = new EventId(2004, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId loadSuccess = new EventId(2005, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId loadFail = new EventId(2006, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId showStart = new EventId(2007, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId showSuccess = new EventId(2008, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId showFail = new EventId(2009, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId clickEvent = new EventId(2010, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId closeEvent = new EventId(2011, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId impressionEvent = new EventId(2013, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId rewardEvent = new EventId(2015, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId bannerLoad = new EventId(2016, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId bannerShow = new EventId(2017, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId bannerFail = new EventId(2018, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId offerwallEvent = new EventId(2021, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId offerwallShow = new EventId(2022, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId offerwallFail = new EventId(2023, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId creditsEvent = new EventId(2024, prependPrefix(StringDecryptor.decrypt("")));

    public static EventId creditsFail = new EventId(2025, prependPrefix(StringDecryptor.decrypt("")));


    /**
     * Places the shared prefix in front of eventName, so every event name in the table starts with
     * the same text.
     */
    private static String prependPrefix(String eventName) {
        return new StringBuilder(StringDecryptor.decrypt("")).append(eventName).toString();
    }


    /**
     * Both fields are package-private, so only classes in com.ironsource.sdk.report, such as
     * ReportManager, can read the code and name.
     */
    public static final class EventId {
        int eventCode;

        String eventName;

        EventId(int eventCode, String eventName) {
            this.eventCode = eventCode;
            this.eventName = eventName;
        }
    }


    static {
        new EventId(2014, prependPrefix(StringDecryptor.decrypt("")));
        new EventId(2019, prependPrefix(StringDecryptor.decrypt("")));
        new EventId(2020, prependPrefix(StringDecryptor.decrypt("")));
    }

}
