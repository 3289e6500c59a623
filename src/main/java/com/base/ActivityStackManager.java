package com.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in start order. BaseActivity adds and removes itself; exitActivity finishes
 * every one still open.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void exitActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * A configuration change recreates the activities, and each new one adds itself again through
     * BaseActivity, so the stack has nothing to change.
     */
    public void updateConfigurationChangedState() {
    }
}
