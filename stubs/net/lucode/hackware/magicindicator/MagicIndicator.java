// Plain stand-in for net.lucode.hackware.magicindicator.MagicIndicator, the tab indicator view of MagicIndicator (hackware1993), which is not served here: an
// empty FrameLayout with the constructors a layout inflates it through; the screens using it add what they call.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
