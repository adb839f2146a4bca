/*
 * Multi-type adapter for KindEntity items, built from a StkSingleSpanProvider and a
 * KindItemProvider.
 */
package flc.ast.adapter;

import wordkind.KindItemProvider;

import bean.KindEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class WordKindAdapter extends StkProviderMultiAdapter<KindEntity> {
    public WordKindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(25));
        addItemProvider(new KindItemProvider());
    }
}
