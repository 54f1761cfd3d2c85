/*
 * Builds an explicit intent for an activity in this app, named by its full class name.
 */
package unnamed;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

public final class ActivityIntents {
    public static Intent create(String className) {
        return new Intent().setClassName(Utils.getApp(), className);
    }
}
