/*
 * Shows the profile screen, whose icons open the privacy page, the feedback page, settings and the
 * about screen. Each of the two containers is filled by getStartEvent1, and the settings icon is
 * visible only when MorePrefUtil.showPersonalRecommend() returns true. Every icon tap goes through
 * one onClick, which ignores rapid repeats and passes any other view to the superclass.
 */
package flc.ast.activity;

import android.view.View;

import com.valtaza.more.MorePrefUtil;
import com.valtaza.more.about.DefAboutActivity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMineBinding;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;

public class MineActivity extends BaseAc<ActivityMineBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container1);
        getStartEvent1(mDataBinding.event1Container2);
        // Visibility is set in both directions each time, so the icon follows the preference at
        // the moment the screen starts.
        if (MorePrefUtil.showPersonalRecommend()){
            mDataBinding.ivSetting.setVisibility(View.VISIBLE);
        }else {
            mDataBinding.ivSetting.setVisibility(View.GONE);
        }

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSetting.setOnClickListener(this);
        mDataBinding.ivSuggestion.setOnClickListener(this);
        mDataBinding.ivAbout.setOnClickListener(this);
        mDataBinding.ivCopyRight.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivCopyRight:
                BaseWebviewActivity.openAssetPrivacy(mContext);
                break;
            case R.id.ivSuggestion:
                BaseWebviewActivity.openFeedback(mContext);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivSetting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ivAbout:
                startActivity(DefAboutActivity.class);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
