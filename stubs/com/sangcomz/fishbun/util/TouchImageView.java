// Stand-in for FishBun (com.sangcomz.fishbun.util.TouchImageView): an ImageView that shows the image.
package com.sangcomz.fishbun.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No pinch zoom here, unlike FishBun's, which zooms on touch.
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
