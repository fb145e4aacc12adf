/*
 * One shared list of screens: BaseActivity adds each one in onCreate and removes it in onDestroy,
 * and finishAllActivity finishes every listed screen, then empties the list.
 */
package com.eltaria.mylibrary.utlis;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, as BaseActivity registers them.
 */
public class ActivityUtil {
    private static final ActivityUtil INSTANCE = new ActivityUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtil get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy, so the list can change meanwhile.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
