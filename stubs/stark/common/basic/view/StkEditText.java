// Stand-in for the maker's stark framework (not served): a plain EditText.
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StkEditText extends AppCompatEditText {

    public StkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
