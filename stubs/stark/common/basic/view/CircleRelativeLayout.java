// Stand-in for the maker's stark CircleRelativeLayout (not served): a relative layout (drawn square).
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CircleRelativeLayout extends RelativeLayout {
    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
