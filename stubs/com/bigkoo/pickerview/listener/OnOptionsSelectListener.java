// Replacement for Android-PickerView's OnOptionsSelectListener: told the index of the chosen option.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * options1 is the index of the chosen option; the picker has one column, so options2 and
     * options3 are always 0. v is the row that was tapped.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
