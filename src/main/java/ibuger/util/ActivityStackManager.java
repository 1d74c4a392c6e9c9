package ibuger.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open screens that register with it, newest last.
 */
public class ActivityStackManager {
    /**
     * There is one shared instance, created when the class loads.
     */
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * Stack is a Vector, so additions are synchronized; a screen added twice appears twice.
     */
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
