/*
 * Base class for XML-backed model objects, holding an optional text value and a map of attributes
 * filtered by the subclass's getRequiredAttributes. The parsing constructor calls readElement,
 * which stores attributes, optionally reads text, and then calls the readChildren hook. It also
 * provides static helpers for subclasses. namesMatch and skipElement support child dispatch,
 * readText reads element text, and the remaining helpers parse booleans, integers, times, colours
 * and alignments. applyAttributes copies one element's attributes and text into an EventList.
 */
package com.ralrero.iab.vast.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.ralrero.iab.utils.EventList;
import com.ralrero.iab.utils.ValueParser;
import com.ralrero.iab.vast.VastLog;
import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastElement implements Serializable {

    private String text;
    private HashMap<String, String> attributes;

    public VastElement() {
    }

    /**
     * readElement runs inside this constructor, so subclass overrides of getRequiredAttributes,
     * hasTextContent and readChildren execute before the subclass's own constructor body and
     * instance field initializers. Only static or constant data is ready for them at that point.
     */
    public VastElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        readElement(parser);
    }

    /**
     * The parser must sit on the element's start tag, because attribute accessors only read the
     * current START_TAG. Unless hasTextContent or readChildren is overridden, this method does not
     * move the parser.
     */
    public void readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        HashMap<String, String> attributeMap = null;
        // With no attributes, the map stays null rather than empty. getAttribute handles both
        // cases through hasAttributes.
        if (parser.getAttributeCount() > 0) {
            attributeMap = new HashMap<>();
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                // Attributes not listed by getRequiredAttributes are dropped. A subclass that
                // keeps the base empty list therefore stores an empty map.
                if (!isAllowedAttribute(parser.getAttributeName(i))) {
                    continue;
                }
                attributeMap.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
        }
        this.attributes = attributeMap;

        // Text is read before children, so a subclass enabling both expects text first. readText
        // moves the parser to the next tag after the text.
        if (this.hasTextContent()) {
            String s = readText(parser);
            this.setText(s);
        }

        readChildren(parser);
    }

    public String[] getRequiredAttributes() {
        return new String[0];
    }

    protected void readChildren(XmlPullParser parser) throws IOException, XmlPullParserException {

    }


    private boolean hasAttributes() {
        return this.attributes != null && !this.attributes.isEmpty();
    }

    /**
     * This is a linear, case-sensitive scan. A null or empty list rejects every name.
     */
    private boolean isAllowedAttribute(String attributeName) {
        String[] allowedAttributes = getRequiredAttributes();
        if (allowedAttributes != null && allowedAttributes.length > 0) {
            for (String allowedAttribute : allowedAttributes) {
                if (allowedAttribute.equals(attributeName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A value accepted by isTrueValue gives true. A value matching either of the two other names,
     * ignoring case, gives false. Anything else, including a missing attribute, gives
     * defaultValue; for example, an unrecognised string with default true yields true.
     */
    public final boolean getBooleanAttribute(String name, boolean defaultValue) {
        String value = getAttribute(name);
        if (isTrueValue(value)) {
            return true;
        }
        boolean invalidValue = value != null && (
                value.equalsIgnoreCase(StringDecryptor.decrypt("")) || value
                        .equalsIgnoreCase(StringDecryptor.decrypt("")));
        return invalidValue ? false : defaultValue;
    }

    /**
     * Returns null both when no attributes were stored and when this name was filtered out or
     * absent.
     */
    final String getAttribute(String name) {
        return this.hasAttributes() ? this.attributes.get(name) : null;
    }

    public boolean hasTextContent() {
        return false;
    }


    public final String getText() {
        return this.text;
    }


    public final void setText(String value) {
        this.text = value;
    }

    /**
     * Returns -1 for an empty, missing or non-numeric value, so a literal "-1" cannot be told
     * apart from failure. For example, "12" gives 12, while "abc" gives -1.
     */
    final int getIntAttribute(String name) {
        String attributeValue = this.getAttribute(name);
        if (TextUtils.isEmpty(attributeValue)) {
            VastLog.e(StringDecryptor.decrypt(""), String
                    .format(Locale.ENGLISH,
                            StringDecryptor.decrypt(""),
                            attributeValue, name));
            return -1;
        }
        try {
            return Integer.parseInt(attributeValue);
        } catch (Exception e) {
            VastLog.b(StringDecryptor.decrypt(""), String
                    .format(Locale.ENGLISH,
                            StringDecryptor
                                    .decrypt(""),
                            attributeValue, name));
            return -1;
        }
    }


    /**
     * The comparison ignores case, and a null name never matches.
     */
    static boolean namesMatch(String name, String reference) {
        return name != null && name.equalsIgnoreCase(reference);
    }

    // Skips the current element together with all of its nested children.
    static void skipElement(
            XmlPullParser parser) throws IOException, XmlPullParserException {
        // The parser must be on a START_TAG. The depth counter assumes it starts inside that
        // element.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Values 2 and 3 are XmlPullParser.START_TAG and END_TAG. Tracing <a><b/></a> from a:
        // depth goes 1, 2 at b, 1 at /b, and 0 at /a. The method stops on a's end tag.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case 2:
                    depth++;
                    break;
                case 3:
                    depth--;
                    break;
            }
        }
    }

    /**
     * This advances exactly one event. If that event is text, the text is trimmed and the parser
     * moves on to the following tag. Otherwise null is returned and the parser stays on that
     * event, for example on the end tag of an empty element.
     */
    static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = null;
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            if (!TextUtils.isEmpty(result)) {
                result = result.trim();
            }
            parser.nextTag();
        }
        return result;
    }

    /**
     * Accepts either of two names, ignoring case. Null gives false.
     */
    static boolean isTrueValue(String value) {
        return value != null &&
                (value.equalsIgnoreCase(StringDecryptor.decrypt("")) ||
                        value.equalsIgnoreCase(StringDecryptor.decrypt("")));
    }

    /**
     * Splits on a separator and uses the first two fields as minutes and seconds. Fields 2 and 30
     * give 150. A null input, fewer than two fields, or a non-numeric field gives -1, and extra
     * fields are ignored.
     */
    static int parseMinutesSeconds(String time) {
        if (time != null) {
            String[] splitTime = time.split(StringDecryptor.decrypt(""));
            if (splitTime.length > 1) {
                try {
                    int minutes = Integer.parseInt(splitTime[0]);
                    int seconds = Integer.parseInt(splitTime[1]);
                    return minutes * 60 + seconds;
                } catch (Exception e) {
                    VastLog.d(StringDecryptor.decrypt(""), e);
                }
            }
        }
        return -1;
    }

    /**
     * Text from the first occurrence of a marker onward is cut off, but only when that marker is
     * not at index 0. The first three fields then give hours, minutes and seconds. For example, 1,
     * 2 and 3 give 3600 + 120 + 3 = 3723, and failures give -1.
     */
    static int parseHoursMinutesSeconds(String time) {
        if (time != null) {
            int i = time.indexOf(StringDecryptor.decrypt(""));
            if (i > 0) {
                time = time.substring(0, i);
            }
            String[] splitTime = time.split(StringDecryptor.decrypt(""));
            if (splitTime.length > 2) {
                try {
                    int h = Integer.parseInt(splitTime[0]);
                    int m = Integer.parseInt(splitTime[1]);
                    int s = Integer.parseInt(splitTime[2]);
                    return h * 60 * 60 + m * 60 + s;
                } catch (Exception e) {
                    VastLog.d(StringDecryptor.decrypt(""), e);
                }
            }
        }
        return -1;
    }

    /**
     * Any exception from Color.parseColor, including one caused by null or unknown text, yields
     * null instead of a colour.
     */
    static Integer parseColor(String text) {
        try {
            return Color.parseColor(text);
        } catch (Exception e) {
            VastLog.b(StringDecryptor.decrypt(""), e
                    .getMessage());
        }
        return null;
    }

    /**
     * The text is lowercased and compared with three names, each mapping to a Gravity constant.
     * Empty or unmatched text gives null.
     */
    static Integer parseHorizontalAlign(String text) {
        if (!TextUtils.isEmpty(text)) {
            String value = text.toLowerCase();
            if (value.equals(StringDecryptor.decrypt(""))) {
                return Gravity.LEFT;
            } else if (value.equals(StringDecryptor.decrypt(""))) {
                return Gravity.RIGHT;
            } else if (value.equals(StringDecryptor.decrypt(""))) {
                return Gravity.CENTER_HORIZONTAL;
            }
        }
        return null;
    }

    /**
     * This follows the same scheme as parseHorizontalAlign, but maps to the vertical Gravity
     * constants.
     */
    static Integer parseVerticalAlign(String text) {
        if (!TextUtils.isEmpty(text)) {
            String value = text.toLowerCase();
            if (value.equals(StringDecryptor.decrypt(""))) {
                return Gravity.TOP;
            } else if (value.equals(StringDecryptor.decrypt(""))) {
                return Gravity.BOTTOM;
            } else if (value.equals(StringDecryptor.decrypt(""))) {
                return Gravity.CENTER_VERTICAL;
            }
        }
        return null;
    }

    /**
     * Each attribute with a non-empty value is matched by exact name and passed to the EventList
     * after conversion. Unknown names are ignored. The parser must be on the element's start tag.
     */
    static void applyAttributes(
            XmlPullParser parser,
            final EventList eventList) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // The catch sits inside the loop, so a value that fails conversion, such as a
            // non-numeric float, is skipped and the remaining attributes are still applied.
            try {
                if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.T(parseColor(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.H(parseColor(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.Q(isTrueValue(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.X(isTrueValue(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.M(parseHorizontalAlign(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.W(parseVerticalAlign(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.V(value);
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.P(Float.parseFloat(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.L(Float.parseFloat(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.S(value);
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.O(value);
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.U(ValueParser.h(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.Y(ValueParser.h(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.K(ValueParser.h(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.J(Integer.parseInt(value));
                } else if (StringDecryptor.decrypt("").equals(name)) {
                    eventList.I(ValueParser.h(value));
                }
            } catch (Throwable throwable) {
                VastLog.d(StringDecryptor.decrypt(""), throwable);
            }
        }
        // Reads the element's text, which may be null when the element has none, and hands it over
        // after all attributes.
        try {
            String text = readText(parser);
            eventList.G(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Because the expected name is taken from the current event itself, this effectively
        // checks only that the parser ended on an END_TAG. Failures are printed, not rethrown.
        try {
            parser.require(
                    XmlPullParser.END_TAG,
                    null,
                    parser.getName());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

}
