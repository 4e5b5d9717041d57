// Stand-in for AppLovin SDK internal VAST video creative m (not served): its media files and duration, merged from XML nodes.
package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;

import java.util.ArrayList;
import java.util.List;

public class m {
    private final List<n> mediaFiles = new ArrayList<>();
    private long durationSeconds;

    private m() {
    }

    public static m a(q listNode, m existing, e responseContext, com.applovin.impl.sdk.n sdk) {
        if (listNode == null) throw new IllegalArgumentException("No node specified.");
        m video = existing != null ? existing : new m();
        if (video.durationSeconds == 0) {
            q duration = listNode.b("Duration");
            if (duration != null) video.durationSeconds = parseDuration(duration.c());
        }
        q mediaFilesNode = listNode.b("MediaFiles");
        if (mediaFilesNode != null && video.mediaFiles.isEmpty()) {
            for (q fileNode : mediaFilesNode.a("MediaFile")) {
                n file = n.a(fileNode, sdk);
                if (file != null) video.mediaFiles.add(file);
            }
        }
        return video;
    }

    private static long parseDuration(String hhmmss) {
        if (!StringUtils.isValidString(hhmmss)) return 0;
        String[] parts = hhmmss.trim().split(":");
        long seconds = 0;
        for (String part : parts) {
            int dot = part.indexOf('.');
            String whole = dot >= 0 ? part.substring(0, dot) : part;
            seconds = seconds * 60 + StringUtils.parseInt(whole);
        }
        return seconds;
    }

    public List<n> a() {
        return mediaFiles;
    }

    public long b() {
        return durationSeconds;
    }

    @Override
    public String toString() {
        return "VideoCreative{mediaFiles=" + mediaFiles + ", durationSeconds=" + durationSeconds + "}";
    }
}
