// Stand-in for the maker's language picker com.valtaza.translator.SelLanActivity (not served): a list
// of the target languages; a tap returns the chosen LanCode as the "type" extra.
package com.valtaza.translator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import stark.common.other.LanCode;

public class SelLanActivity extends Activity {
    public static void startForRet(Activity activity, LanCode current, int requestCode) {
        Intent intent = new Intent(activity, SelLanActivity.class);
        intent.putExtra("type", current);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<LanCode> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (LanCode code : LanCode.values()) {
            if (code != LanCode.AUTO) {
                codes.add(code);
                names.add(code.getName());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("type", codes.get(position)));
            finish();
        });
        setContentView(list);
    }
}
