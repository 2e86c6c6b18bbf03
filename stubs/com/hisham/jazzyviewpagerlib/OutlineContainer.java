// Stand-in for JazzyViewPager (com.hisham.jazzyviewpagerlib): the frame that can wrap a page.
package com.hisham.jazzyviewpagerlib;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Draws no outline, unlike the library's, which outlines its page.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
