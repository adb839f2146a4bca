package app.task;

import android.text.Editable;
import android.text.TextWatcher;

import flc.ast.activity.QueryFileActivity;

/**
 * Filters the search screen's list by name as the text of its search box changes.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final QueryFileActivity activity;

    public SearchTextWatcher(QueryFileActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the settled text matters, so the before and during callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit refilters from the whole current text and replaces the adapter's list with
        // the result.
        QueryFileActivity.callGetAdapter(activity).setList(QueryFileActivity.callFilterName(activity, s.toString()));
    }
}
