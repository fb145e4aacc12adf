// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder): collects
// the settings the app gives and builds the three-level chooser.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Text size (sp) of the choices. */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        this.contentTextSize = textSize;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, contentTextSize);
    }
}
