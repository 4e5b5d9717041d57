/*
 * Feeds log entries from Logger2 into a RecyclerView. Logger2 calls newLog and onClear, which only
 * post Messages to a Handler bound to the constructing thread's Looper, so handleMessage changes
 * the lists on that thread. `items` holds up to 1000 entries, and `visibleItems` holds those whose
 * level is at most `maxLevel`; `visibleItems` alone drives counts and binding. Message codes are 0
 * for a new entry, 1 to notify and reload from Logger2, 2 to notify only and 3 to refilter and
 * notify. Registered observers are mirrored in `observers` so handleMessage can call onChanged on
 * them directly.
 */
package com.beldetec.vpn.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.service.logger.LogItem;
import com.beldetec.service.logger.Logger2;
import com.beldetec.service.prefs.PreferenceStore;
import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> implements Logger2.LogListener, Handler.Callback, View.OnTouchListener {
    private Context context;
    private Vector<LogItem> items;
    private Vector<RecyclerView.AdapterDataObserver> observers;
    private Vector<LogItem> visibleItems;
    private int dateFormatMode;
    private LinearLayoutManager layoutManager;
    private int maxLevel;
    private Handler handler;
    private LogClickListener clickListener;
    private boolean scrollLocked;

    public LogAdapter(LinearLayoutManager layoutManager, Context context) {
        this.items = new Vector();
        this.visibleItems = new Vector();
        this.observers = new Vector();
        // -100 matches no explicit mode in formatTime, so times use the device's time format until
        // the mode changes.
        this.dateFormatMode = -100;
        this.maxLevel = 3;
        this.scrollLocked = false;
        this.context = context;
        this.layoutManager = layoutManager;

        PreferenceStore ps = new PreferenceStore(context);
        if (ps.isVerboseLogEnabled()) {
            // With verbose logging on, the level limit rises from the default 3 to the VERBOSE
            // level's value.
            this.setMaxLevel(Logger2.LogLevel.VERBOSE.getInt());
        }

        this.reloadItems();
        // Always true for a new adapter; the Handler uses the current thread's Looper, so the
        // adapter must be built on a thread that has one.
        if (this.handler == null) {
            this.handler = new Handler(this);
        }

        // Registered last, so entries arriving through newLog find the handler and initial list
        // ready.
        Logger2.addLogListener(this);
    }

    // Keeps at most 1000 entries; when exceeded, the oldest 50 are dropped
    private boolean addItem(LogItem item) {
        // Keeps the pre-trim vector so its entries can be copied after `items` is replaced.
        Vector<LogItem> itemsTmp = this.items;
        int max = 1000;
        int min = 50;
        this.items.add(item);
        // Trim runs when size first exceeds 1000: at 1001 entries, indexes 50 to 1000 are copied,
        // leaving 951.
        if (this.items.size() > max) {
            this.items = new Vector<>(itemsTmp.size());

            // `max` is reused as the copy index, starting at `min`.
            for(max = min; max < itemsTmp.size(); ++max) {
                this.items.add(itemsTmp.elementAt(max));
            }

            // The visible list is rebuilt from the trimmed entries, which include the new one if
            // its level passes; true is returned even if the new entry is filtered out.
            this.refreshVisible();
            return true;
        } else if (item.getLevel().getInt() <= this.maxLevel) {
            this.visibleItems.add(item);
            return true;
        } else {
            // False tells handleMessage that nothing visible changed, so no redraw or scroll
            // happens.
            return false;
        }
    }

    public void clearLog() {
        Logger2.clearLog();
    }

    private String formatTime(LogItem entry, int formatMode) {
        // Mode 0 gives no timestamp, and onBindViewHolder then adds no time prefix.
        if (formatMode == 0) {
            return "";
        } else {
            // The entry time is treated as milliseconds since the epoch.
            Date date = new Date(entry.getTime());
            SimpleDateFormat formatter;
            if (formatMode == 2) {
                formatter = new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.getDefault());
                return formatter.format(date);
            } else if (formatMode == 1) {
                // Unlike mode 2, no locale is passed, so the default formatting locale applies.
                formatter = new SimpleDateFormat(StringDecryptor.decrypt(""));
                return formatter.format(date);
            } else {
                // Any other mode, including the initial -100, uses the system time format, which
                // follows the device's 12/24-hour setting.
                return DateFormat.getTimeFormat(this.context).format(date);
            }
        }
    }

    public int getItemCount() {
        return this.visibleItems.size();
    }

    public long getItemId(int position) {
        // Ids come from the entry's hashCode, so entries with equal hashes get equal ids.
        return (long)this.visibleItems.get(position).hashCode();
    }

    public boolean handleMessage(Message msg) {
        int scroll = msg.what;
        Iterator i;
        if (scroll == 0) {
            // Reads the entry under the same Bundle key newLog uses to store it.
            if (this.addItem((LogItem)msg.getData().getParcelable(StringDecryptor.decrypt("")))) {
                i = this.observers.iterator();

                while(i.hasNext()) {
                    ((RecyclerView.AdapterDataObserver)i.next()).onChanged();
                }

                // Auto-scrolls to the newest row unless scrolling is locked.
                if (!this.scrollLocked) {
                    this.scrollToEnd();
                }
            }
        } else if (scroll == 1) {
            i = this.observers.iterator();

            while(i.hasNext()) {
                ((RecyclerView.AdapterDataObserver)i.next()).onChanged();
            }

            // Code 1 (sent by onClear) notifies observers and then reloads both lists from
            // Logger2.
            this.reloadItems();
        } else if (scroll == 2) {
            i = this.observers.iterator();

            while(i.hasNext()) {
                ((RecyclerView.AdapterDataObserver)i.next()).onChanged();
            }
        } else if (scroll == 3) {
            // Refiltering runs before the notify, so redrawn rows reflect the current `maxLevel`.
            this.refreshVisible();
            i = this.observers.iterator();

            while(i.hasNext()) {
                ((RecyclerView.AdapterDataObserver)i.next()).onChanged();
            }
        }

        // Every code, known or not, is reported as handled.
        return true;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void onBindViewHolder(LogAdapter.LogViewHolder holder, int position) {
        try {
            LogItem entry = this.visibleItems.get(position);
            String text = entry.getString(this.context);
            String timeText = this.formatTime(entry, this.dateFormatMode);
            // A non-empty time is inserted into a format pattern ahead of the message text; the
            // whole string is then parsed as HTML.
            final String s = (!timeText.isEmpty() ? String.format(StringDecryptor.decrypt(""), timeText) : "") + text;
            holder.messageView.setText(Html.fromHtml(s));
            holder.messageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (LogAdapter.this.clickListener != null) {
                        // Click and long-click pass on the text as displayed, including the time
                        // prefix.
                        LogAdapter.this.clickListener.onItemClick(v, position, s);
                    }

                }
            });
            holder.messageView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if (LogAdapter.this.clickListener != null) {
                        LogAdapter.this.clickListener.onItemLongClick(v, position, s);
                    }

                    return true;
                }
            });
        } catch (Exception e) {
            // A failing bind is logged and leaves the row with whatever it showed before.
            Logger2.logException(e);
            return;
        }

    }

    public LogAdapter.LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_log_drawer, parent, false);
        // onTouch returns false, so touches still reach the click listeners set in
        // onBindViewHolder.
        v.setOnTouchListener(this);
        return new LogAdapter.LogViewHolder(v);
    }

    public void scrollToEnd() {
        // Targets the last position the layout manager knows about.
        this.layoutManager.scrollToPosition(this.layoutManager.getItemCount() - 1);
    }

    public void setMaxLevel(int maxL) {
        // Only affects later additions until refreshVisible runs again, through message 3 or a
        // reload.
        this.maxLevel = maxL;
    }

    public void setClickListener(LogClickListener listener) {
        this.clickListener = listener;
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Keeps RecyclerView's own registration and mirrors the observer for handleMessage.
        super.registerAdapterDataObserver(observer);
        this.observers.add(observer);
    }

    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        this.observers.remove(observer);
    }

    @Override
    public void newLog(LogItem entry) {
        // May be called from any thread; only posting here keeps list changes on the handler's
        // thread.
        Message msg = Message.obtain();
        msg.what = 0;
        Bundle b = new Bundle();
        b.putParcelable(StringDecryptor.decrypt(""), entry);
        msg.setData(b);
        this.handler.sendMessage(msg);
    }

    @Override
    public void onClear() {
        this.handler.sendEmptyMessage(1);
    }

    private void reloadItems() {
        this.items.clear();
        // Copies the entries Logger2 currently holds; no cap is applied here, only in addItem.
        Collections.addAll(this.items, Logger2.getLogEntries());

        this.refreshVisible();
    }

    private void refreshVisible() {
        this.visibleItems.clear();
        Iterator it = this.items.iterator();

        while(it.hasNext()) {
            LogItem item = (LogItem)it.next();
            // Same level test as addItem, so both paths filter alike.
            if (item.getLevel().getInt() <= this.maxLevel) {
                this.visibleItems.add(item);
            }
        }

    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public interface LogClickListener {
        void onItemClick(View view, int position, String text);

        void onItemLongClick(View view, int position, String text);
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {
        TextView messageView;

        LogViewHolder(View itemView) {
            super(itemView);
            this.messageView = itemView.findViewById(R.id.textLog);
        }
    }
}
