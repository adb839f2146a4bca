package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens: a click that no screen handles itself ends in onClickCallback, and a
 * view given to getStartEvent1/getStartEvent5 starts its event through that path when clicked.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    public void getStartEvent1(View view) {
        view.setOnClickListener(this);
    }

    public void getStartEvent5(View view) {
        view.setOnClickListener(this);
    }
}
