/*
 * Supplies the row's four-entry id table and a single dirty bit, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of item_rv_pdf2_img_style; it holds view references only.
 */
public class ItemRvPdf2ImgStyleBindingImpl extends ItemRvPdf2ImgStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 4 follow the constructor's order: check, date, name, size.
        sViewsWithIds.put(R.id.convert_item_check, 1);
        sViewsWithIds.put(R.id.convert_item_date, 2);
        sViewsWithIds.put(R.id.convert_item_name, 3);
        sViewsWithIds.put(R.id.convert_item_size, 4);
    }

    public ItemRvPdf2ImgStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView check, TextView date, TextView name, TextView size) {
        super(bindingComponent, root, check, date, name, size);
    }

    /**
     * Writes 1 under the lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always false, so no observed field causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the bit to 0 and updates no view.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Private and touched only inside synchronized blocks; starts at 0.
     */
    private long mDirtyFlags;
}
