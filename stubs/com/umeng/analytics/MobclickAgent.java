// Stand-in for Umeng analytics (com.umeng.analytics): logs each event and keeps its id.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    /** Ids of the events logged so far, oldest first. */
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
        events.add(eventId);
    }
}
