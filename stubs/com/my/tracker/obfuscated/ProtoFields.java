// Stand-in for myTracker internal field lists (not served): the field numbers that EventSender's switches write, in ascending order.
package com.my.tracker.obfuscated;

final class ProtoFields {
    static final int[] trackingFields = {1, 2, 3};
    static final int[] eventFields = {1, 2};
    static final int[] sessionStartFields = {2};
    static final int[] sessionEndFields = {2};
    static final int[] retentionFields = {2};
    static final int[] timedRevenueFields = {2, 3, 4};
    static final int[] statusFields = {2, 3, 4};
    static final int[] sessionInfoFields = {1, 2, 3, 4};
    static final int[] subscriptionFields = {1, 2};
    static final int[] campaignFields = {1, 2, 3, 4, 5};
    static final int[] campaignExtraFields = {1};
    static final int[] mapFields = {1, 2};
    static final int[] attributionFields = {1, 2};
    static final int[] attributionDataFields = {1, 2, 3, 4};
    static final int[] referrerFields = {1, 2};
    static final int[] propertiesFields = {1};
    static final int[] customEventFields = {1, 2};
    static final int[] purchaseFields = {1, 2, 4, 5};
    static final int[] purchaseDataFields = {1, 2, 3};
    static final int[] adEventFields = {1, 2, 3, 4, 5, 6, 7};
    static final int[] miniAppFields = {1, 2, 3, 4, 5, 6};
}
