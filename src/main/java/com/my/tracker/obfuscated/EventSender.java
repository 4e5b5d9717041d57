/*
 * Stores tracking events in a local database as encoded protobuf blobs and later packs everything
 * stored into one upload request. Each send method encodes its arguments into mainBuffer in the
 * field order given by a ProtoFields list, then passes the bytes to sendPayload. sendPayload
 * stores the blob, or reuses a row the database returns for the same type and bytes, and adds a
 * time link measured from lastTime. uploadSession rebuilds the request from storage through
 * collectEvents and collectSessions, adds device and config data, and clears the tables when the
 * result reports success. The three scratch buffers are shared by every method and nothing here
 * synchronizes them, so calls on one instance must not interleave.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTrackerConfig;
import com.my.tracker.ads.AdEvent;
import com.my.tracker.miniapps.MiniAppEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONObject;

public final class EventSender {

    /**
     * Shared by sendPurchase and sendAdEvent to turn numbers into text. DecimalFormat instances
     * are not synchronized, so concurrent formatting through this one static instance is not
     * supported.
     */
    @NonNull
    static final DecimalFormat numberFormat;

    static {
        numberFormat = new DecimalFormat(StringDecryptor.decrypt(""));
        // ROOT symbols keep the decimal separator the same on every device locale, so identical
        // amounts always encode to identical bytes.
        numberFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT));
    }

    @NonNull
    final Context context;
    @NonNull
    final DeviceCollector deviceInfo;
    /**
     * Holds the message being built by a send method, or the whole request body during
     * uploadSession. It is reset at the start of each of those methods, never between them.
     */
    @NonNull
    ByteArrayOutputStream mainBuffer;
    /**
     * Scratch space for nested messages: map entries in writeParams, nested groups in campaign,
     * attribution and purchase, and each event or session during upload. Any use resets it, so no
     * data may be kept here across calls.
     */
    @NonNull
    ByteArrayOutputStream paramsBuffer;
    /**
     * Used only as the period buffer of collectSessions, so it holds one period message at a time.
     */
    @NonNull
    ByteArrayOutputStream tempBuffer;
    @NonNull
    final TrackerDb storage;
    @NonNull
    final t0 config;
    /**
     * Ceiling on the per-row value from getLongById in sendPayload; anything above it is trimmed.
     * The short factory passes 1000.
     */
    final int minCount;
    /**
     * Cap on stored rows of type 6 and type 24 checked by sendCustomEvent and sendMiniAppEvent;
     * the short factory passes 500.
     */
    final int maxStoredSize;
    /**
     * Ceiling on getLongByPair in updateSession, trimmed with deleteLinked when exceeded; the
     * short factory passes 500.
     */
    final int maxKeepCount;
    /**
     * recordPayload refuses new pairs once countLinks reaches this; the short factory passes 100.
     */
    final int maxSessions;
    /**
     * Starts from countRecords, grows by one for each new blob inserted with trackSent, and drops
     * to 0 after a successful upload.
     */
    long sentCount;
    /**
     * Base time for all stored link deltas, mirrored in storage by saveTimestamp. Zero means no
     * base yet, and the next event or session sets one.
     */
    long lastTime;

    /**
     * Returns null instead of throwing when the database cannot be opened or the constructor
     * fails, so every caller must check the result.
     */
    @Nullable
    static EventSender create(@NonNull final t0 config, final int sizeLimit, final int countLimit, final int removeCount, final int maxSessions, @NonNull final Context context) {
        final TrackerDb readableDatabase = TrackerDb.open(config.f(), context);
        if (readableDatabase == null) {
            s0.b(StringDecryptor.decrypt(""));
            return null;
        }
        try {
            return new EventSender(readableDatabase, config, sizeLimit, countLimit, removeCount, maxSessions, context);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return null;
        }
    }

    @Nullable
    public static EventSender create(@NonNull final t0 config, @NonNull final Context context) {
        // Fills the limits positionally: 1000 becomes minCount, 500 maxStoredSize, 500
        // maxKeepCount and 100 maxSessions.
        return create(config, 1000, 500, 500, 100, context);
    }

    private EventSender(@NonNull final TrackerDb storage, @NonNull final t0 config, final int minCount, final int maxStoredSize, final int maxKeepCount, final int maxSessions, @NonNull final Context context) {
        // Initial capacities of 64, 16 and 4 KiB match the thresholds uploadSession uses to
        // replace buffers that grew.
        this.mainBuffer = new ByteArrayOutputStream(65536);
        this.paramsBuffer = new ByteArrayOutputStream(16384);
        this.tempBuffer = new ByteArrayOutputStream(4096);
        // The application context outlives any single screen, so holding it here does not keep a
        // short-lived context alive.
        this.context = context.getApplicationContext();
        this.deviceInfo = DeviceCollector.create(config);
        this.storage = storage;
        this.config = config;
        this.minCount = minCount;
        this.maxStoredSize = maxStoredSize;
        this.maxKeepCount = maxKeepCount;
        this.maxSessions = maxSessions;
        // Restores the base time saved by saveTimestamp; a missing key gives 0, leaving the base
        // unset.
        final Long idByName = storage.findIdByName(StringDecryptor.decrypt(""));
        this.lastTime = ((idByName == null) ? 0L : idByName);
        this.sentCount = storage.countRecords();
    }

    // Writes every stored session with its periods as field 42 messages into out.
    static int collectSessions(@NonNull final TrackerDb storage, @NonNull final ByteArrayOutputStream sessionBuffer, @NonNull final ByteArrayOutputStream periodBuffer, @NonNull final OutputStream out) {
        // Returns how many messages were written. A throw while handling one session drops only
        // that session; a throw from the outer query ends the loop and keeps the count reached so
        // far.
        TrackerDb.KeyCursor sessionCursor = null;
        int count = 0;
        try {
            sessionCursor = storage.queryByName(StringDecryptor.decrypt(""));
            while (sessionCursor.moveNext()) {
                // The caller passes its shared params buffer here, so it must be cleared before
                // each session to avoid carrying bytes from earlier work.
                sessionBuffer.reset();
                final long id = sessionCursor.getId();
                final String name = sessionCursor.getName();
                try {
                    TrackerDb.FlagCursor linkCursor = null;
                    try {
                        linkCursor = storage.queryMetaById(id);
                        while (linkCursor.moveNext()) {
                            periodBuffer.reset();
                            // Each period message holds the child id as field 1 and, only when the
                            // parent is not null, the parent id as field 2.
                            ProtoWriter.writeLongField(1, linkCursor.getChildId(), periodBuffer);
                            if (!linkCursor.isParentNull()) {
                                ProtoWriter.writeLongField(2, linkCursor.getParentId(), periodBuffer);
                            }
                            ProtoWriter.writeStreamField(1, periodBuffer, sessionBuffer);
                        }
                    } finally {
                        if (linkCursor != null) {
                            linkCursor.close();
                        }
                    }
                    // A session without any period is skipped and not counted; the finally above
                    // has already closed the period cursor.
                    if (sessionBuffer.size() == 0) {
                        continue;
                    }
                    final long created = sessionCursor.getCreated();
                    // Zero or negative creation values are left out of the message.
                    if (created > 0L) {
                        ProtoWriter.writeLongField(2, created, sessionBuffer);
                    }
                    ProtoWriter.writeStreamField(42, sessionBuffer, out);
                    count++;
                } catch (Throwable t) {
                    s0.b(StringDecryptor.decrypt("") + name + StringDecryptor.decrypt(""), t);
                }
            }
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        } finally {
            if (sessionCursor != null) {
                sessionCursor.close();
            }
        }
        s0.a(StringDecryptor.decrypt("") + count + StringDecryptor.decrypt(""));
        return count;
    }

    // Writes every stored event with its timestamps as field 41 messages into out.
    static int collectEvents(@NonNull final TrackerDb storage, @NonNull final ByteArrayOutputStream eventBuffer, @NonNull final OutputStream out) {
        // Each stored blob becomes one field 41 message: one field 2 per linked time, field 1 for
        // the type, field 3 for a positive size, and the payload under a type-specific field. The
        // return value counts only messages written.
        TrackerDb.BlobCursor blobCursor = null;
        int count = 0;
        try {
            blobCursor = storage.queryAllBlobs();
            while (blobCursor.moveNext()) {
                eventBuffer.reset();
                // The stored key is narrowed to int; it is the event type used for the payload
                // mapping below.
                final int type = (int) blobCursor.getKey();
                final long id = blobCursor.getId();
                final byte[] data = blobCursor.getBlob();
                try {
                    TrackerDb.LinkCursor timeCursor = null;
                    try {
                        timeCursor = storage.queryLinks(id);
                        int timesCount = 0;
                        while (timeCursor.moveNext()) {
                            // Times are written before we know whether there are any. When there
                            // are none the buffer holds nothing from this row, and it is reset
                            // before the next one.
                            ProtoWriter.writeLongField(2, timeCursor.getTargetId(), eventBuffer);
                            timesCount++;
                        }
                        // A blob with no linked times is skipped and not counted, and the finally
                        // closes the time cursor before the loop goes on.
                        if (timesCount == 0) {
                            s0.b(StringDecryptor.decrypt("") + type + StringDecryptor.decrypt(""));
                            continue;
                        }
                    } finally {
                        if (timeCursor != null) {
                            timeCursor.close();
                        }
                    }
                    ProtoWriter.writeIntField(1, type, eventBuffer);
                    final long size = blobCursor.getSize();
                    // Sizes of zero or less are left out of the message.
                    if (size > 0L) {
                        ProtoWriter.writeLongField(3, size, eventBuffer);
                    }
                    // An empty payload writes no payload field, so any type passes. For example,
                    // sendHeartbeat stores type 3 with an empty array, which yields a message with
                    // only fields 2 and 1.
                    if (data.length > 0) {
                        // the payload field number depends on the event type
                        final int field;
                        // For example type 6 from sendCustomEvent goes to field 22 and type 13 to
                        // field 21. A type not listed here with a non-empty payload takes the
                        // default branch.
                        switch (type) {
                            case 1:
                                field = 12;
                                break;
                            case 2:
                                field = 13;
                                break;
                            case 3:
                                field = 11;
                                break;
                            case 5:
                                field = 17;
                                break;
                            case 6:
                                field = 22;
                                break;
                            case 7:
                                field = 18;
                                break;
                            case 8:
                                field = 19;
                                break;
                            case 9:
                                field = 20;
                                break;
                            case 10:
                                field = 23;
                                break;
                            case 13:
                                field = 21;
                                break;
                            case 14:
                                field = 14;
                                break;
                            case 15:
                                field = 16;
                                break;
                            case 17:
                                field = 25;
                                break;
                            case 18:
                                field = 26;
                                break;
                            case 19:
                                field = 27;
                                break;
                            case 20:
                                field = 28;
                                break;
                            case 21:
                                field = 29;
                                break;
                            case 22:
                                field = 30;
                                break;
                            case 23:
                                field = 31;
                                break;
                            case 24:
                                field = 32;
                                break;
                            case 25:
                                field = 33;
                                break;
                            case 26:
                                field = 34;
                                break;
                            case 27:
                                field = 35;
                                break;
                            case 28:
                                field = 36;
                                break;
                            case 29:
                                field = 37;
                                break;
                            default:
                                // This continue leaves both the switch and this row, so the row is
                                // not written to out and not counted.
                                s0.b(StringDecryptor.decrypt("") + type);
                                continue;
                        }
                        ProtoWriter.writeBytesField(field, data, eventBuffer);
                    }
                    ProtoWriter.writeStreamField(41, eventBuffer, out);
                    count++;
                } catch (Throwable t) {
                    s0.b(StringDecryptor.decrypt("") + type, t);
                }
            }
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        } finally {
            if (blobCursor != null) {
                blobCursor.close();
            }
        }
        s0.a(StringDecryptor.decrypt("") + count + StringDecryptor.decrypt(""));
        return count;
    }

    /**
     * Returns the in-memory counter only; storage is not queried again.
     */
    public long getSentCount() {
        return this.sentCount;
    }

    /**
     * The click time holds the row id set by recordPayload or loadEvents, so this deletes that
     * stored row. A null click time means the data was never stored, and nothing happens. Removal
     * errors are caught.
     */
    public void markSent(@NonNull final ReferrerData referrerData) {
        final Long clickTime = referrerData.getClickTime();
        if (clickTime != null) {
            try {
                this.storage.removeById(clickTime);
            } catch (Throwable t) {
                s0.b(StringDecryptor.decrypt("") + clickTime, t);
            }
        }
    }

    /**
     * Rebuilds each stored item from its label, value and time, and tags it with its row id
     * through setClickTime so that markSent can later delete it. Rows that parse to null are
     * skipped. On error it returns the items read so far and never returns null.
     */
    @NonNull
    public List<ReferrerData> loadEvents() {
        TrackerDb.ItemCursor allItems = null;
        final ArrayList list = new ArrayList();
        try {
            allItems = this.storage.queryAllItems();
            while (allItems.moveNext()) {
                final ReferrerData parse = ReferrerData.parse(allItems.getLabel(), allItems.getValue(), allItems.getTime());
                if (parse != null) {
                    list.add(parse.setClickTime(allItems.getId()));
                }
            }
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        } finally {
            if (allItems != null) {
                allItems.close();
            }
        }
        return list;
    }

    public void recordPayload(@NonNull final ReferrerData referrerData) {
        // These two calls are outside the try, so exceptions from getJson or getSource reach the
        // caller.
        final String json = referrerData.getJson().toString();
        final String source = referrerData.getSource();
        try {
            // Once countLinks reaches maxSessions (100 with the short factory), the pair is not
            // stored and the click time stays unset.
            if (this.storage.countLinks() >= this.maxSessions) {
                s0.a(StringDecryptor.decrypt(""));
                s0.a(StringDecryptor.decrypt("") + json + StringDecryptor.decrypt("") + source + StringDecryptor.decrypt(""));
                return;
            }
            final long id = this.storage.insertPair(json, source, referrerData.getInstallTime());
            // Only a non-negative id is kept as the click time, so markSent can later find the
            // row.
            if (id >= 0L) {
                s0.a(StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("") + json + StringDecryptor.decrypt("") + source);
                referrerData.setClickTime(id);
            }
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt("") + json + StringDecryptor.decrypt("") + source, t);
        }
    }

    @Nullable
    public s.b_2<String> uploadSession() {
        // When s.a(context) returns false, nothing is read from storage and null is returned.
        if (!s.a(this.context)) {
            s0.a(StringDecryptor.decrypt(""));
            return null;
        }
        s.b_2<String> result = null;
        try {
            // Send methods leave their last message in these buffers, so all three are cleared
            // before the request body is built.
            this.mainBuffer.reset();
            this.paramsBuffer.reset();
            this.tempBuffer.reset();
            final RequestBuilder builder = RequestBuilder.create(this.mainBuffer, this.paramsBuffer);
            // Both collectors always run, because Java evaluates both operands of the sum. Events
            // are written first, so all field 41 messages come before the field 42 ones. With
            // nothing collected, null is returned and the buffer trimming at the end is skipped.
            if (collectEvents(this.storage, this.paramsBuffer, this.mainBuffer) + collectSessions(this.storage, this.paramsBuffer, this.tempBuffer, this.mainBuffer) <= 0) {
                s0.a(StringDecryptor.decrypt(""));
                return null;
            }
            builder.setEvents(this.mainBuffer.toByteArray());
            final MyTrackerConfig.InstalledPackagesProvider provider = this.config.g();
            List<PackageInfo> installedPackages;
            // A provider that throws gives a null list with the flag true, while no provider gives
            // a null list with the flag false, so collectPackages can tell the two cases apart.
            if (provider != null) {
                try {
                    installedPackages = provider.getInstalledPackages();
                } catch (Throwable t) {
                    s0.b(StringDecryptor.decrypt(""));
                    installedPackages = null;
                }
            } else {
                installedPackages = null;
            }
            this.deviceInfo.collectPackages(installedPackages, provider != null, false);
            // Device data is collected before fillRequest copies it into the builder.
            this.deviceInfo.collect(this.context);
            this.deviceInfo.fillRequest(builder, this.context);
            this.config.a(builder);
            // The start time is the current base of every stored delta, so the receiver can
            // rebuild absolute times from it.
            builder.setStartTime(this.lastTime);
            builder.setCurrentTime(TimeUtils.currentTime());
            // A stored counter read by name. When it exists it is sent as the dropped events
            // count, cut to int by intValue.
            final Long droppedCount = this.storage.findIdByName(StringDecryptor.decrypt(""));
            if (droppedCount != null) {
                builder.setDroppedEventsCount(droppedCount.intValue());
            }
            s0.a(StringDecryptor.decrypt(""));
            result = s.a(builder, this.config.j(), true).a(this.config.k());
            if (result.b()) {
                // uploaded data is removed from storage
                s0.a(StringDecryptor.decrypt(""));
                this.deviceInfo.onDataSent(this.context);
                // All five tables are cleared, the named key is stored as null and sentCount is
                // reset, so rows that were just sent are not sent again.
                this.storage.clearPrimary();
                this.storage.clearSecondary();
                this.storage.clearTertiary();
                this.storage.clearIndex();
                this.storage.clearQueue();
                this.storage.storeKey(StringDecryptor.decrypt(""), (Long) null);
                this.sentCount = 0L;
                TrackerDb.KeyCursor cursor = null;
                try {
                    cursor = this.storage.queryByName(StringDecryptor.decrypt(""));
                    // The base moves to the expiry of the first named row left in storage, or to 0
                    // when there is none. A 0 base lets the next event or session set a fresh one.
                    this.saveTimestamp(cursor.moveNext() ? cursor.getExpiry() : 0L);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                s0.a(StringDecryptor.decrypt(""));
            }
        } catch (Throwable t) {
            // An exception here leaves result as it was last assigned, which may still be null.
            s0.b(StringDecryptor.decrypt(""), t);
        }
        // size() counts the bytes written. For example, a 100 KiB body gives 102400, which is more
        // than 65536, so a fresh 64 KiB buffer replaces the grown one instead of keeping its
        // memory.
        if (this.mainBuffer.size() > 65536) {
            this.mainBuffer = new ByteArrayOutputStream(65536);
        }
        if (this.paramsBuffer.size() > 16384) {
            this.paramsBuffer = new ByteArrayOutputStream(16384);
        }
        if (this.tempBuffer.size() > 4096) {
            this.tempBuffer = new ByteArrayOutputStream(4096);
        }
        return result;
    }

    /**
     * Builds the message from trackingFields: field 1 holds the map entries, field 2 holds s and
     * field 3 holds s2, and any other number is ignored. It is stored under eventType through
     * sendBytes. sendUserEvent uses type 7 and sendScreen type 8.
     */
    boolean sendTracking(final int eventType, @Nullable final String s, @Nullable final String s2, @Nullable final Map<String, String> params, final long deviceTime) {
        try {
            mainBuffer.reset();
            for (final int n : ProtoFields.trackingFields) {
                switch (n) {
                    case 1: {
                        writeParams(n, params, paramsBuffer, mainBuffer);
                        continue;
                    }
                    case 2: {
                        ProtoWriter.writeStringField(n, s, mainBuffer);
                        continue;
                    }
                    case 3: {
                        ProtoWriter.writeStringField(n, s2, mainBuffer);
                        continue;
                    }
                }
            }
            return sendBytes(eventType, mainBuffer.toByteArray(), deviceTime);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt("") + eventType, t);
            return false;
        }
    }

    /**
     * Stores type 13 with the map as field 1 and eventId as field 2, in the order of eventFields.
     */
    public boolean sendWithParams(int eventId, @Nullable Map<String, String> params, final long deviceTime) {
        try {
            mainBuffer.reset();
            for (final int n : ProtoFields.eventFields) {
                switch (n) {
                    case 1: {
                        writeParams(n, params, paramsBuffer, mainBuffer);
                        continue;
                    }
                    case 2: {
                        ProtoWriter.writeIntField(n, eventId, mainBuffer);
                        continue;
                    }
                }
            }
            return sendBytes(13, mainBuffer.toByteArray(), deviceTime);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Uses trackSent false and trackSize true: an existing matching row may be reused, and new
     * rows do not raise sentCount.
     */
    boolean sendBytes(int storageEventId, @NonNull byte[] data, final long deviceTime) {
        try {
            return this.sendPayload(storageEventId, data, false, true, deviceTime);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt("") + storageEventId, t);
            return false;
        }
    }

    /**
     * With trackSize, the query by type and bytes may return a row whose id and size are reused;
     * otherwise a new blob is inserted. It always adds one time link, then trims once getLongById
     * exceeds minCount. It returns false only when no row id is available or something throws.
     */
    public boolean sendPayload(final int storageEventId, @NonNull final byte[] data, final boolean trackSent, final boolean trackSize, final long deviceTime) {
        try {
            long id = TrackerDb.NULL_ID;
            long sizeToRemove = 0L;
            // When trackSize is false no lookup is made, so every call inserts a new row, as in
            // sendSessionInfo, sendCampaign and sendPurchase.
            if (trackSize) {
                TrackerDb.BlobCursor blobCursor = null;
                try {
                    blobCursor = this.storage.queryBlobCursor(storageEventId, data);
                    if (blobCursor.moveNext()) {
                        id = blobCursor.getId();
                        sizeToRemove = blobCursor.getSize();
                    }
                } finally {
                    if (blobCursor != null) {
                        blobCursor.close();
                    }
                }
            }
            if (id == TrackerDb.NULL_ID) {
                s0.a(StringDecryptor.decrypt("") + storageEventId + StringDecryptor.decrypt(""));
                id = this.storage.insertBlob(storageEventId, data, trackSent);
                // sentCount rises only for a row actually inserted with trackSent; reused rows
                // never count.
                if (id != TrackerDb.NULL_ID && trackSent) {
                    ++this.sentCount;
                }
            } else {
                s0.a(StringDecryptor.decrypt("") + storageEventId + StringDecryptor.decrypt(""));
            }
            if (id == TrackerDb.NULL_ID) {
                s0.b(StringDecryptor.decrypt("") + storageEventId);
                return false;
            }
            // The first event with no base makes its own time the base, so its stored delta is 0.
            if (this.lastTime == 0L) {
                this.saveTimestamp(deviceTime);
            }
            // The stored time is deviceTime minus lastTime and can be negative when deviceTime is
            // earlier than the base.
            this.storage.insertLink(id, deviceTime - this.lastTime);
            final long longById = this.storage.getLongById(id);
            s0.a(StringDecryptor.decrypt("") + longById);
            // For example, with minCount 1000 and a value of 1003, updateLinked gets 3, and
            // removeLink gets the reused size plus what updateLinked returned.
            if (longById > this.minCount) {
                final long updateLinked = this.storage.updateLinked(id, longById - this.minCount);
                this.storage.removeLink(id, sizeToRemove + updateLinked);
                s0.a(StringDecryptor.decrypt("") + updateLinked);
            }
            return true;
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt("") + storageEventId, t);
            return false;
        }
    }

    /**
     * storeKey runs first, so if it throws the field keeps its old value and memory still matches
     * storage.
     */
    void saveTimestamp(final long n) {
        try {
            this.storage.storeKey(StringDecryptor.decrypt(""), n);
            this.lastTime = n;
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        }
    }

    /**
     * Reads the first named row. If one exists it updates that row's flags and record and trims it
     * past maxKeepCount; otherwise it inserts a new row with sessionTime. It returns true on
     * success and false on a failed insert or any exception, and the finally closes the cursor
     * either way.
     */
    public boolean updateSession(final long sessionTime, final long timeout) {
        TrackerDb.KeyCursor byName = null;
        try {
            byName = this.storage.queryByName(StringDecryptor.decrypt(""));
            if (byName.moveNext()) {
                final long id = byName.getId();
                final long expiry = byName.getExpiry();
                final long created = byName.getCreated();
                // Without a base, the existing row's expiry becomes the base, so the delta passed
                // to updateFlags is 0.
                if (this.lastTime == 0L) {
                    this.saveTimestamp(expiry);
                }
                s0.a(StringDecryptor.decrypt(""));
                // For example, with lastTime 1000, expiry 1600 and timeout 1900, this becomes
                // updateFlags(id, 600, false, 900). A timeout of 0 passes true and 0 instead.
                if (timeout == 0L) {
                    this.storage.updateFlags(id, expiry - this.lastTime, true, 0L);
                } else {
                    this.storage.updateFlags(id, expiry - this.lastTime, false, timeout - this.lastTime);
                }
                final long longByPair = this.storage.getLongByPair(id);
                s0.a(StringDecryptor.decrypt("") + longByPair);
                long deleteLinked = 0L;
                // For example, with maxKeepCount 500 and a value of 503, deleteLinked is asked for
                // 3. Its return value is added to created in updateRecord.
                if (longByPair > this.maxKeepCount) {
                    deleteLinked = this.storage.deleteLinked(id, longByPair - this.maxKeepCount);
                    s0.a(StringDecryptor.decrypt("") + deleteLinked);
                }
                s0.a(StringDecryptor.decrypt(""));
                this.storage.updateRecord(id, sessionTime, deleteLinked + created);
            } else {
                s0.a(StringDecryptor.decrypt(""));
                if (this.storage.insertNamed(StringDecryptor.decrypt(""), sessionTime) == TrackerDb.NULL_ID) {
                    s0.b(StringDecryptor.decrypt(""));
                    return false;
                }
                // A first session with no base makes sessionTime the base.
                if (this.lastTime == 0L) {
                    this.saveTimestamp(sessionTime);
                }
            }
            return true;
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        } finally {
            if (byName != null) {
                byName.close();
            }
        }
        return false;
    }

    /**
     * Type 3 with an empty payload. Since trackSize is true, repeated heartbeats can match an
     * existing row and only add a time link.
     */
    public boolean sendHeartbeat(final long n) {
        return this.sendBytes(3, new byte[0], n);
    }

    /**
     * Writes n as field 2 and ignores other field numbers. It is stored as type 25 at time n2.
     */
    public boolean sendSessionStart(final long n, final long n2) {
        try {
            this.mainBuffer.reset();
            for (final int n3 : ProtoFields.sessionStartFields) {
                if (n3 == 2) {
                    ProtoWriter.writeLongField(n3, n, this.mainBuffer);
                }
            }
            return this.sendPayload(25, this.mainBuffer.toByteArray(), false, true, n2);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Same layout as sendSessionStart, stored as type 28.
     */
    public boolean sendSessionEnd(final long n, final long n2) {
        try {
            this.mainBuffer.reset();
            for (final int n3 : ProtoFields.sessionEndFields) {
                if (n3 == 2) {
                    ProtoWriter.writeLongField(n3, n, this.mainBuffer);
                }
            }
            return this.sendPayload(28, this.mainBuffer.toByteArray(), false, true, n2);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Writes n, n2 and n3 as fields 2, 3 and 4, and stores them as type 27 at time n4.
     */
    public boolean sendTimedRevenue(final long n, final long n2, final long n3, final long n4) {
        try {
            this.mainBuffer.reset();
            for (final int n5 : ProtoFields.timedRevenueFields) {
                switch (n5) {
                    case 2: {
                        ProtoWriter.writeLongField(n5, n, this.mainBuffer);
                        continue;
                    }
                    case 3: {
                        ProtoWriter.writeLongField(n5, n2, this.mainBuffer);
                        continue;
                    }
                    case 4: {
                        ProtoWriter.writeLongField(n5, n3, this.mainBuffer);
                        continue;
                    }
                }
            }
            return this.sendPayload(27, this.mainBuffer.toByteArray(), false, true, n4);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Same layout as sendTimedRevenue, stored as type 26.
     */
    public boolean sendStatus(final long n, final long n2, final long n3, final long n4) {
        try {
            this.mainBuffer.reset();
            for (final int n5 : ProtoFields.statusFields) {
                switch (n5) {
                    case 2: {
                        ProtoWriter.writeLongField(n5, n, this.mainBuffer);
                        continue;
                    }
                    case 3: {
                        ProtoWriter.writeLongField(n5, n2, this.mainBuffer);
                        continue;
                    }
                    case 4: {
                        ProtoWriter.writeLongField(n5, n3, this.mainBuffer);
                        continue;
                    }
                }
            }
            return this.sendPayload(26, this.mainBuffer.toByteArray(), false, true, n4);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Writes n as field 2, stored as type 29 at time n2.
     */
    public boolean sendRetention(final long n, final long n2) {
        try {
            this.mainBuffer.reset();
            for (final int n3 : ProtoFields.retentionFields) {
                if (n3 == 2) {
                    ProtoWriter.writeLongField(n3, n, this.mainBuffer);
                }
            }
            return this.sendPayload(29, this.mainBuffer.toByteArray(), false, true, n2);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Field 1 is s, field 2 is s2 only when it is non-empty, field 3 is n2 and field 4 is n. It is
     * stored as type 14 at n3, always as a new row that counts toward sentCount.
     */
    public boolean sendSessionInfo(final String s, final String s2, final long n, final long n2, final long n3) {
        try {
            this.mainBuffer.reset();
            for (final int n4 : ProtoFields.sessionInfoFields) {
                switch (n4) {
                    case 1: {
                        ProtoWriter.writeStringField(n4, s, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        if (TextUtils.isEmpty(s2)) {
                            continue;
                        }
                        ProtoWriter.writeStringField(n4, s2, this.mainBuffer);
                        continue;
                    }
                    case 3: {
                        ProtoWriter.writeLongField(n4, n2, this.mainBuffer);
                        continue;
                    }
                    case 4: {
                        ProtoWriter.writeLongField(n4, n, this.mainBuffer);
                        continue;
                    }
                }
            }
            return this.sendPayload(14, this.mainBuffer.toByteArray(), true, false, n3);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Field 1 is s and field 2 is s2 when non-empty. It is stored as type 2, always as a new
     * counted row.
     */
    public boolean sendSubscription(final String s, final String s2, final long n) {
        try {
            this.mainBuffer.reset();
            for (final int n2 : ProtoFields.subscriptionFields) {
                switch (n2) {
                    case 1: {
                        ProtoWriter.writeStringField(n2, s, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        if (TextUtils.isEmpty(s2)) {
                            continue;
                        }
                        ProtoWriter.writeStringField(n2, s2, this.mainBuffer);
                        continue;
                    }
                }
            }
            return this.sendPayload(2, this.mainBuffer.toByteArray(), true, false, n);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * The arguments are mapped out of order: field 1 is s3, 2 is s4, 3 is s and 4 is s2. Field 5
     * is a nested group holding s5 as its field 1. The result is stored as type 5 as a new counted
     * row.
     */
    public boolean sendCampaign(final String s, final String s2, final String s3, final String s4, final String s5, final long n) {
        try {
            this.mainBuffer.reset();
            for (final int n2 : ProtoFields.campaignFields) {
                switch (n2) {
                    case 4: {
                        ProtoWriter.writeStringField(n2, s2, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        ProtoWriter.writeStringField(n2, s4, this.mainBuffer);
                        continue;
                    }
                    case 3: {
                        ProtoWriter.writeStringField(n2, s, this.mainBuffer);
                        continue;
                    }
                    case 1: {
                        ProtoWriter.writeStringField(n2, s3, this.mainBuffer);
                        continue;
                    }
                    case 5: {
                        this.paramsBuffer.reset();
                        for (final int n3 : ProtoFields.campaignExtraFields) {
                            if (n3 != 1) {
                                continue;
                            }
                            if (TextUtils.isEmpty(s5)) {
                                continue;
                            }
                            ProtoWriter.writeStringField(n3, s5, this.paramsBuffer);
                        }
                        // The nested field 5 is written only when s5 was non-empty, because the
                        // nested buffer is otherwise empty.
                        if (this.paramsBuffer.size() > 0) {
                            ProtoWriter.writeStreamField(n2, this.paramsBuffer, this.mainBuffer);
                            continue;
                        }
                        continue;
                    }
                }
            }
            return this.sendPayload(5, this.mainBuffer.toByteArray(), true, false, n);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    public boolean sendUserEvent(final String s, final String s2, @Nullable final Map<String, String> map, final long n) {
        return this.sendTracking(7, s, s2, map, n);
    }

    public boolean sendScreen(final String s, final String s2, @Nullable final Map<String, String> map, final long n) {
        return this.sendTracking(8, s, s2, map, n);
    }

    /**
     * Writes each map entry as its own nested message under field n, with the key as field 1 and
     * the value as field 2. A null or empty map writes nothing.
     */
    static void writeParams(final int n, @Nullable final Map<String, String> map, @NonNull final ByteArrayOutputStream byteArrayOutputStream, @NonNull final OutputStream outputStream) throws IOException {
        if (map == null || map.isEmpty()) {
            return;
        }
        // Keys are sorted, so the same map always encodes to the same bytes, which lets
        // sendPayload match stored rows by content. A null key makes TreeSet throw, and the
        // calling method's catch handles it.
        final TreeSet<String> treeSet = new TreeSet<>(map.keySet());
        for (final String s : treeSet) {
            // The nested buffer is the caller's paramsBuffer and is reset for each entry, so
            // callers must not keep anything in it across this call.
            byteArrayOutputStream.reset();
            for (final int n2 : ProtoFields.mapFields) {
                switch (n2) {
                    case 1: {
                        ProtoWriter.writeStringField(n2, s, byteArrayOutputStream);
                        continue;
                    }
                    case 2: {
                        ProtoWriter.writeStringField(n2, map.get(s), byteArrayOutputStream);
                        continue;
                    }
                }
            }
            // An entry that produced no bytes is not wrapped under field n.
            if (byteArrayOutputStream.size() <= 0) {
                continue;
            }
            ProtoWriter.writeStreamField(n, byteArrayOutputStream, outputStream);
        }
    }

    /**
     * Field 1 is n. Field 2 is a nested group of s when non-empty plus the type, value and source
     * of attributionData when it is not null. The result is stored as type 1 at n2 as a new
     * counted row.
     */
    public boolean sendAttribution(final long n, final String s, @Nullable final ReferrerResolver.ReferrerResult attributionData, final long n2) {
        try {
            this.mainBuffer.reset();
            for (final int n3 : ProtoFields.attributionFields) {
                switch (n3) {
                    case 1: {
                        ProtoWriter.writeLongField(n3, n, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        this.paramsBuffer.reset();
                        for (final int n4 : ProtoFields.attributionDataFields) {
                            switch (n4) {
                                case 1: {
                                    if (TextUtils.isEmpty(s)) {
                                        continue;
                                    }
                                    ProtoWriter.writeStringField(n4, s, this.paramsBuffer);
                                    continue;
                                }
                                case 2: {
                                    if (attributionData == null) {
                                        continue;
                                    }
                                    ProtoWriter.writeIntField(n4, attributionData.type, this.paramsBuffer);
                                    continue;
                                }
                                case 3: {
                                    if (attributionData == null) {
                                        continue;
                                    }
                                    ProtoWriter.writeStringField(n4, attributionData.value, this.paramsBuffer);
                                    continue;
                                }
                                case 4: {
                                    if (attributionData == null) {
                                        continue;
                                    }
                                    ProtoWriter.writeStringField(n4, attributionData.source, this.paramsBuffer);
                                    continue;
                                }
                            }
                        }
                        // With an empty s and a null attributionData, field 2 is left out
                        // entirely.
                        if (this.paramsBuffer.size() > 0) {
                            ProtoWriter.writeStreamField(n3, this.paramsBuffer, this.mainBuffer);
                            continue;
                        }
                        continue;
                    }
                }
            }
            return this.sendPayload(1, this.mainBuffer.toByteArray(), true, false, n2);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Field 1 is s and field 2 is s2 when non-empty. It is stored as type 15 with both trackSent
     * and trackSize set, so an existing row can be reused.
     */
    public boolean sendReferrer(final String s, final String s2, final long n) {
        try {
            this.mainBuffer.reset();
            for (final int n2 : ProtoFields.referrerFields) {
                switch (n2) {
                    case 1: {
                        ProtoWriter.writeStringField(n2, s, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        if (TextUtils.isEmpty(s2)) {
                            continue;
                        }
                        ProtoWriter.writeStringField(n2, s2, this.mainBuffer);
                        continue;
                    }
                }
            }
            return this.sendPayload(15, this.mainBuffer.toByteArray(), true, true, n);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Only field 1 of propertiesFields is written, as the map entries, stored as type 9 through
     * sendBytes.
     */
    public boolean sendProperties(@Nullable final Map<String, String> map, final long n) {
        try {
            this.mainBuffer.reset();
            for (final int n2 : ProtoFields.propertiesFields) {
                if (n2 != 1) {
                    continue;
                }
                writeParams(n2, map, this.paramsBuffer, this.mainBuffer);
            }
            return this.sendBytes(9, this.mainBuffer.toByteArray(), n);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    /**
     * Uses the eventFields layout but writes only field 1, so the stored type 13 message has no
     * event id, unlike sendWithParams.
     */
    public boolean sendGlobalProperties(@Nullable final Map<String, String> map, final long n) {
        try {
            this.mainBuffer.reset();
            for (final int n2 : ProtoFields.eventFields) {
                if (n2 != 1) {
                    continue;
                }
                writeParams(n2, map, this.paramsBuffer, this.mainBuffer);
            }
            return this.sendBytes(13, this.mainBuffer.toByteArray(), n);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            return false;
        }
    }

    public boolean sendCustomEvent(final String s, @Nullable final Map<String, String> map, final long n) {
        try {
            this.mainBuffer.reset();
            for (final int n2 : ProtoFields.customEventFields) {
                switch (n2) {
                    case 1: {
                        writeParams(n2, map, this.paramsBuffer, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        ProtoWriter.writeStringField(n2, s, this.mainBuffer);
                        continue;
                    }
                }
            }
            final byte[] byteArray = this.mainBuffer.toByteArray();
            // Once type 6 reaches maxStoredSize (500 with the short factory) and findIdByBlob
            // returns 0, the event is refused. A payload for which findIdByBlob returns non-zero
            // is still accepted.
            if (this.storage.getLongByKey(6L) >= this.maxStoredSize && this.storage.findIdByBlob(6L, byteArray) == 0L) {
                s0.a(StringDecryptor.decrypt(""));
                long long1;
                // A refused event raises a stored counter by one, with a missing counter taken as
                // 0. For example, 4 becomes 5 and 5 is stored, and the method then returns false.
                final Long idByName = this.storage.findIdByName(StringDecryptor.decrypt(""));
                if (idByName == null) {
                    long1 = 0L;
                } else {
                    long1 = idByName;
                }
                final long n3 = long1 + 1L;
                s0.a(StringDecryptor.decrypt("") + n3);
                this.storage.storeKey(StringDecryptor.decrypt(""), n3);
                return false;
            }
            return this.sendPayload(6, byteArray, false, true, n);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        }
        return false;
    }

    public boolean sendPurchase(@NonNull final ReferrerData referrerData, @Nullable final Map<String, String> map) {
        try {
            this.mainBuffer.reset();
            String price_currency_code = null;
            String amountMicros = null;
            // The extras are read twice: once as whole JSON text for nested field 3, and once for
            // one value parsed as a number and another value kept as text.
            final JSONObject extras = referrerData.getExtras();
            String string = null;
            if (extras != null) {
                try {
                    string = extras.toString();
                } catch (Throwable t) {
                    s0.a(StringDecryptor.decrypt(""), t);
                }
                try {
                    price_currency_code = extras.optString(StringDecryptor.decrypt(""));
                    // The parsed value is divided by one million before formatting, so 1990000
                    // becomes 1.99. Since optString gives an empty string for a missing key and
                    // parseDouble rejects it, amountMicros stays null in that case.
                    amountMicros = numberFormat.format(Double.parseDouble(price_currency_code) / 1000000.0);
                } catch (Throwable t2) {
                    s0.a(StringDecryptor.decrypt(""), t2);
                }
                // The same variable is now reassigned to a second value, and that value is what
                // field 5 writes.
                price_currency_code = extras.optString(StringDecryptor.decrypt(""));
            }
            for (final int n : ProtoFields.purchaseFields) {
                switch (n) {
                    case 4: {
                        ProtoWriter.writeStringField(n, amountMicros, this.mainBuffer);
                        continue;
                    }
                    case 5: {
                        ProtoWriter.writeStringField(n, price_currency_code, this.mainBuffer);
                        continue;
                    }
                    case 1: {
                        writeParams(n, map, this.paramsBuffer, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        // The nested group holds the JSON text, the source and the extras text as
                        // fields 1 to 3. A failing getJson drops only field 1.
                        this.paramsBuffer.reset();
                        for (final int n2 : ProtoFields.purchaseDataFields) {
                            switch (n2) {
                                case 1: {
                                    try {
                                        ProtoWriter.writeStringField(n2, referrerData.getJson().toString(), this.paramsBuffer);
                                    } catch (Throwable t3) {
                                        s0.b(StringDecryptor.decrypt(""), t3);
                                    }
                                    continue;
                                }
                                case 2: {
                                    ProtoWriter.writeStringField(n2, referrerData.getSource(), this.paramsBuffer);
                                    continue;
                                }
                                case 3: {
                                    ProtoWriter.writeStringField(n2, string, this.paramsBuffer);
                                    continue;
                                }
                            }
                        }
                        if (this.paramsBuffer.size() > 0) {
                            ProtoWriter.writeStreamField(n, this.paramsBuffer, this.mainBuffer);
                            continue;
                        }
                        continue;
                    }
                }
            }
            final long installTime = referrerData.getInstallTime();
            final byte[] byteArray = this.mainBuffer.toByteArray();
            // Stored as type 10 at the install time rather than a given time, always as a new
            // counted row.
            return this.sendPayload(10, byteArray, true, false, installTime);
        } catch (Throwable t4) {
            s0.b(StringDecryptor.decrypt(""), t4);
            return false;
        }
    }

    /**
     * Writes the network, source, placement, ad id and format. Revenue and currency are written
     * only for eventType 19. It is stored under the event's own type with trackSent and trackSize
     * set.
     */
    public boolean sendAdEvent(@NonNull final AdEvent adEvent, final long n) {
        try {
            this.mainBuffer.reset();
            for (final int n3 : ProtoFields.adEventFields) {
                switch (n3) {
                    case 1: {
                        ProtoWriter.writeIntField(n3, adEvent.network, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        if (adEvent.eventType == 19) {
                            ProtoWriter.writeStringField(n3, numberFormat.format(adEvent.revenue), this.mainBuffer);
                            continue;
                        }
                        continue;
                    }
                    case 3: {
                        if (adEvent.eventType == 19) {
                            ProtoWriter.writeStringField(n3, adEvent.currency, this.mainBuffer);
                            continue;
                        }
                        continue;
                    }
                    case 4: {
                        ProtoWriter.writeStringField(n3, adEvent.source, this.mainBuffer);
                        continue;
                    }
                    case 5: {
                        ProtoWriter.writeStringField(n3, adEvent.placementId, this.mainBuffer);
                        continue;
                    }
                    case 6: {
                        ProtoWriter.writeStringField(n3, adEvent.adId, this.mainBuffer);
                        continue;
                    }
                    case 7: {
                        ProtoWriter.writeStringField(n3, adEvent.adFormat, this.mainBuffer);
                        continue;
                    }
                }
            }
            return this.sendPayload(adEvent.eventType, this.mainBuffer.toByteArray(), true, true, n);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt("") + adEvent.eventType, t);
            return false;
        }
    }

    public boolean sendMiniAppEvent(@NonNull final MiniAppEvent miniAppEvent, final long n) {
        final int eventType = miniAppEvent.eventType;
        try {
            this.mainBuffer.reset();
            // Only types 20 and 21 count new rows toward sentCount.
            final boolean sent = eventType == 20 || eventType == 21;
            for (final int n2 : ProtoFields.miniAppFields) {
                switch (n2) {
                    case 1: {
                        // The parameter map and the name are written only for type 24. The query
                        // is written only for type 20, and the custom user id only for types 22,
                        // 23 and 24.
                        if (eventType != 24) {
                            continue;
                        }
                        writeParams(n2, miniAppEvent.eventParams, this.paramsBuffer, this.mainBuffer);
                        continue;
                    }
                    case 2: {
                        ProtoWriter.writeStringField(n2, miniAppEvent.miniAppId, this.mainBuffer);
                        continue;
                    }
                    case 3: {
                        ProtoWriter.writeStringField(n2, miniAppEvent.platformUserId, this.mainBuffer);
                        continue;
                    }
                    case 4: {
                        if (eventType != 20) {
                            continue;
                        }
                        ProtoWriter.writeStringField(n2, miniAppEvent.query, this.mainBuffer);
                        continue;
                    }
                    case 5: {
                        if (eventType != 24 && eventType != 22 && eventType != 23) {
                            continue;
                        }
                        ProtoWriter.writeStringField(n2, miniAppEvent.customUserId, this.mainBuffer);
                        continue;
                    }
                    case 6: {
                        if (eventType != 24) {
                            continue;
                        }
                        ProtoWriter.writeStringField(n2, miniAppEvent.name, this.mainBuffer);
                        continue;
                    }
                }
            }
            final byte[] byteArray = this.mainBuffer.toByteArray();
            // Only type 24 has a cap here: at maxStoredSize, when findIdByBlob returns 0, the
            // event is refused without raising any counter.
            if (eventType == 24 && this.storage.getLongByKey((long)eventType) >= this.maxStoredSize && this.storage.findIdByBlob((long)eventType, byteArray) == 0L) {
                s0.a(StringDecryptor.decrypt(""));
                return false;
            }
            return this.sendPayload(eventType, byteArray, sent, true, n);
        } catch (Throwable t) {
            s0.b(StringDecryptor.decrypt("") + eventType, t);
            return false;
        }
    }
}
