/*
 * Implements ViewBinding with a getRoot that returns null rather than a view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityBindingStub09 implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
