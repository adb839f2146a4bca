/*
 * Binds twelve views of a camera layout, a CameraView, three image views, two relative layouts and
 * six text views, by passing the caller's views straight to the parent binding. The static map
 * assigns each id a slot, with camera_view in slot 1. A dirty flag starting at 0 records whether a
 * rebind is pending; invalidateAll sets it and executeBindings clears it without writing to the
 * camera or any other view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

public class ActivityShootBindingImpl extends ActivityShootBinding {

    /**
     * Filled once when the class loads, and each slot from 1 to 12 is used by exactly one id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Twelve ids fill slots 1 to 12, in the order of the constructor's views.
        sViewsWithIds.put(R.id.flash, 2);
        sViewsWithIds.put(R.id.img_upload, 3);
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.rec_img_one, 8);
        sViewsWithIds.put(R.id.recognize_layout, 5);
        sViewsWithIds.put(R.id.rec_shoot, 9);
        sViewsWithIds.put(R.id.tv_shoot_multiply, 11);
        sViewsWithIds.put(R.id.translate_layout, 6);
        sViewsWithIds.put(R.id.rec_word_one, 10);
        sViewsWithIds.put(R.id.tv_shoot_one, 12);
        sViewsWithIds.put(R.id.rec_back, 4);
        sViewsWithIds.put(R.id.choose_text, 7);
    }

    /**
     * Three ImageView, two RelativeLayout and six TextView parameters repeat types, so order alone
     * matches each view to the parent's field; swapping two of a kind still compiles.
     */
    public ActivityShootBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6) {
        super(bindingComponent, root, cameraView, imageView1, imageView2, imageView3, relativeLayout1, relativeLayout2,
                textView1, textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind as pending under the lock, and the rebind is requested after
                // the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while keeping no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never schedule a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag only; no view, the camera view included, is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
