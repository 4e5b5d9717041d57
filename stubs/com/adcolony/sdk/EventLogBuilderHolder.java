// Stand-in for AdColony internal event-log builder (not served): built where the App Set library is missing; logs nothing.
package com.adcolony.sdk;

class EventLogBuilderHolder {
}
