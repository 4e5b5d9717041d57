// Stand-in for the app's remote ad config (not served): the placements listed in the config JSON; valid when it lists one.
package app.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class AdConfig2 {
    static final String KEY_PLACEMENTS = "placements";

    private final List<Placement2> placements;

    private AdConfig2(List<Placement2> placements) {
        this.placements = placements;
    }

    public static AdConfig2 parse(JSONObject json) {
        JSONArray array = json == null ? null : json.optJSONArray(KEY_PLACEMENTS);
        List<Placement2> list = array == null ? Collections.<Placement2>emptyList() : Placement2.parseList(array);
        return new AdConfig2(Collections.unmodifiableList(list));
    }

    public static boolean isValid(AdConfig2 config) {
        return config != null && !config.placements.isEmpty();
    }
}
