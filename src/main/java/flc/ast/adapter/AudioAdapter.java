package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemAudioStyleBinding;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;

/**
 * The audio list: name, size and date of each file; in edit mode the selection mark replaces the
 * menu icon. AudioActivity flips editMode and then calls notifyDataSetChanged.
 */
public class AudioAdapter extends BaseDBRVAdapter<AudioBean, ItemAudioStyleBinding> {

    public boolean editMode;

    public AudioAdapter() {
        super(R.layout.item_audio_style, 0);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemAudioStyleBinding> holder, AudioBean item) {
        ItemAudioStyleBinding binding = holder.getDataBinding();
        binding.tvName.setText(item.getName());
        // Size is read from the file each time a row binds, so it follows the file on disk.
        binding.tvDesc.setText(FileUtils.getSize(item.getPath()) + "  "
                + TimeUtils.millis2String(item.getDateModified(), "yyyy-MM-dd"));
        // Both views are set on every bind because rows are recycled; editMode is read only here,
        // so changing it needs a full refresh.
        binding.ivItemMenu.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.ivSelect.setSelected(item.isSelected());
    }
}
