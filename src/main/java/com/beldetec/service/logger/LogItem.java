/*
 * Entries are created by Logger2 and are written to and rebuilt from a Parcel in the same field
 * order.
 */
package com.beldetec.service.logger;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of the connection log.
 */
public class LogItem implements Parcelable {

    private final Logger2.LogLevel level;
    private final String message;
    private final long time;

    public LogItem(Logger2.LogLevel level, String message) {
        this.level = level;
        this.message = message;
        // Taken at construction in epoch milliseconds and kept through parcelling.
        this.time = System.currentTimeMillis();
    }

    private LogItem(Parcel in) {
        // The level travels as its ordinal, so reordering LogLevel's constants changes what a
        // stored parcel reads back as; an ordinal out of range throws
        // ArrayIndexOutOfBoundsException.
        level = Logger2.LogLevel.values()[in.readInt()];
        message = in.readString();
        time = in.readLong();
    }

    public Logger2.LogLevel getLevel() {
        return level;
    }

    public long getTime() {
        return time;
    }

    /**
     * The context is not used; the stored text comes back as written.
     */
    public String getString(Context context) {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level.ordinal());
        dest.writeString(message);
        dest.writeLong(time);
    }

    public static final Creator<LogItem> CREATOR = new Creator<LogItem>() {
        @Override
        public LogItem createFromParcel(Parcel in) {
            return new LogItem(in);
        }

        @Override
        public LogItem[] newArray(int size) {
            return new LogItem[size];
        }
    };
}
