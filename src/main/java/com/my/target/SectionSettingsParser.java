/*
 * Copies per-section limits from a JSON response onto the sections a holder already has. An object
 * keyed by a section's name may override maxBanners and currentPosition, and missing keys keep the
 * current values.
 */
package com.my.target;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.VideoData;

import org.json.JSONObject;

public class SectionSettingsParser {
    public static SectionSettingsParser create() {
        return new SectionSettingsParser();
    }

    public void parseSectionSettings(JSONObject json, SectionHolder sectionHolder) {
        // Without the settings object no section is changed.
        JSONObject sections = json.optJSONObject(StringDecryptor.decrypt(""));
        if (sections == null) {
            return;
        }

        for (AudioSection<VideoData> section : sectionHolder.getSections()) {

            JSONObject sectionJson = sections.optJSONObject(section.getName());
            if (sectionJson != null) {
                parseSection(sectionJson, section);
            }
        }
    }

    public final void parseSection(JSONObject json, AudioSection section) {
        int bannersCount = section.getMaxBanners();
        bannersCount = json.optInt(StringDecryptor.decrypt(""), bannersCount);
        section.setMaxBanners(bannersCount);
        int currentPosition = section.getCurrentPosition();
        currentPosition = json.optInt(StringDecryptor.decrypt(""), currentPosition);
        // A position of 0 is stored as -1, which InstreamAudioController treats as no cap. A 0 cap
        // would instead skip every banner.
        if (currentPosition == 0) {
            currentPosition = -1;
        }
        section.setCurrentPosition(currentPosition);
    }
}
