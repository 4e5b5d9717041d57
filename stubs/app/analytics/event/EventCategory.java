// Stand-in for the event logger's categories (not served): REPORTABLE events are kept, CRASH events are uploaded.
package app.analytics.event;

public enum EventCategory {
    REPORTABLE,
    CRASH
}
