package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens: a click that no screen handles itself ends in onClickCallback, and a
 * view given to getStartEvent1/getStartEvent5 starts its event through that path when clicked; item
 * and child clicks of the lists a screen listens to end in onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB>
        implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Every click that has this activity as its listener goes to onClickCallback; a subclass that
     * overrides onClick must call super to keep this.
     */
    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    /**
     * Empty by default; a screen overrides it to handle its own clicks.
     */
    public void onClickCallback(View v) {
    }

    /**
     * Only sets this activity as the listener; the event runs when onClickCallback gets the click.
     */
    public void getStartEvent1(View view) {
        view.setOnClickListener(this);
    }

    public void getStartEvent5(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Child clicks share onItemClickCallback with item clicks, so a handler tells them apart by
     * the view's id.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
