// Stand-in for the event logger's event names (not served): no caller names one.
package app.analytics.event;

public enum EventType {
}
