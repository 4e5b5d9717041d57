// Stand-in for myTarget internal StatHolder (not served): keeps a banner's tracking stats and picks them by type.
package com.my.target;

import java.util.ArrayList;
import java.util.List;

public class StatHolder {
    public final ArrayList<TrackingStat> stats = new ArrayList<>();

    public List<TrackingStat> getStats(String type) {
        ArrayList<TrackingStat> result = new ArrayList<>();
        for (TrackingStat stat : stats) {
            if (type != null && type.equals(stat.getType())) {
                result.add(stat);
            }
        }
        return result;
    }

    public List<TrackingStat> getStat(String type) {
        return getStats(type);
    }

    public List<TrackingStat> a(String type) {
        return getStats(type);
    }

    public void addStat(TrackingStat stat) {
        stats.add(stat);
    }

    public void a(b3 stat) {
        stats.add(stat);
    }

    public boolean hasStats() {
        return !stats.isEmpty();
    }
}
