/*
 * Keeps PublishActivity's caption counter in step with its text field. After each edit it copies
 * the new length into postCount and asks the activity to redraw its limit label. For example,
 * typing "abc" gives 3, and the tests expect "3/100".
 */
package com.drarario.daily.ui.camera;

import android.text.Editable;
import android.text.TextWatcher;

class PublishTextWatcher implements TextWatcher {

    private final PublishActivity activity;

    PublishTextWatcher(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length() counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts
        // as 2.
        activity.postCount = s.length();
        activity.updateLimitLabel();
    }
}
