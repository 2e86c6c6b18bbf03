// Stand-in for JazzyViewPager (com.hisham.jazzyviewpagerlib): a ViewPager that keeps the page object of each
// position, so a page's view can be found by its position; only the Standard (plain slide) transition.
package com.hisham.jazzyviewpagerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {

    /**
     * The library's enum also has other effects, such as Tablet and CubeIn.
     */
    public enum TransitionEffect {
        Standard
    }

    private final HashMap<Integer, Object> mObjs = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        // Standard is a plain slide, which ViewPager already does.
    }

    public void setObjectForPosition(Object obj, int position) {
        mObjs.put(position, obj);
    }

    public View findViewFromObject(int position) {
        Object o = mObjs.get(position);
        for (int i = 0; i < getChildCount(); i++) {
            if (getAdapter().isViewFromObject(getChildAt(i), o)) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
