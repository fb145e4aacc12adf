// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): instead of
// wheels, a chain of list dialogs (android.app.AlertDialog): first level (province), then the
// second level under it (city), then the third (district); after the last choice the listener gets
// the three positions. A level with no entries is skipped with position 0; cancelling any dialog
// chooses nothing.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private static final String[] TITLES = {"请选择省份", "请选择城市", "请选择区县"};

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int contentTextSize;
    private List<? extends T> options1Items;
    private List<? extends List<? extends T>> options2Items;
    private List<? extends List<? extends List<? extends T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.contentTextSize = contentTextSize;
    }

    /** The entries of each level; the lists below follow the positions of the lists above. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        choose(0, options1Items, new int[3]);
    }

    /** Offers the entries of one level; a choice goes on to the level below it. */
    private void choose(final int level, List<? extends T> items, final int[] picked) {
        if (level == 3) {
            if (listener != null) listener.onOptionsSelect(picked[0], picked[1], picked[2], null);
            return;
        }
        if (items == null || items.isEmpty()) {
            picked[level] = 0;
            choose(level + 1, next(level + 1, picked), picked);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (T item : items) texts.add(String.valueOf(item));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_item, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (view instanceof TextView) {
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                }
                return view;
            }
        };
        new AlertDialog.Builder(context)
                .setTitle(TITLES[level])
                .setAdapter(adapter, (dialog, which) -> {
                    picked[level] = which;
                    choose(level + 1, next(level + 1, picked), picked);
                })
                .show();
    }

    /** The entries of the given level under the positions picked above it. */
    private List<? extends T> next(int level, int[] picked) {
        if (level == 1 && options2Items != null && picked[0] < options2Items.size()) {
            return options2Items.get(picked[0]);
        }
        if (level == 2 && options3Items != null && picked[0] < options3Items.size()) {
            List<? extends List<? extends T>> cities = options3Items.get(picked[0]);
            if (cities != null && picked[1] < cities.size()) return cities.get(picked[1]);
        }
        return null;
    }
}
