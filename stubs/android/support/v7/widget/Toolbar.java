// Stand-in for the support library's android.support.v7.widget.Toolbar: a plain FrameLayout that
// layouts use as the header container (its children place themselves with layout_gravity).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
