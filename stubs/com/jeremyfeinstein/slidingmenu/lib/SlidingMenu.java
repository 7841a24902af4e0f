// Stand-in for the SlidingMenu library, which no registry here serves: a plain layout that holds
// the menu and lies beside the activity's content, with only the members this project calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int SLIDING_CONTENT = 1;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMenu(int layout) {
        inflate(getContext(), layout, this);
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        // Ignores slideStyle and never slides, unlike SlidingMenu.
        activity.addContentView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
}
