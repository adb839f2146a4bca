/*
 * Shows the personal recommendation switch, loads its state from MorePrefUtil and writes each
 * toggle back at once; the back button closes the screen through BaseAc's click path.
 */
package flc.ast.activity;

import android.view.View;

import com.valtaza.more.MorePrefUtil;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySettingBinding;

/**
 * The personal recommendation setting that the "mine" screen offers when it is enabled.
 */
public class SettingActivity extends BaseAc<ActivitySettingBinding> {

    @Override
    protected int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        // The state is set before the listener is attached, so this first setChecked does not
        // write the preference back.
        mDataBinding.swPersonalRecommend.setChecked(MorePrefUtil.isPersonalRecommend());
        mDataBinding.swPersonalRecommend.setOnCheckedChangeListener(
                (button, checked) -> MorePrefUtil.setPersonalRecommend(checked));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }
}
