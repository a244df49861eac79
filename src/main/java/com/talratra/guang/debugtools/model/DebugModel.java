package com.talratra.guang.debugtools.model;

import android.content.Context;

/** One page of the debug panel, under a title (its items come with the debug panel's item types). */
public class DebugModel {

    private final Context context;
    private final String title;

    private DebugModel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title);
    }
}
