/*
 * Adds a title bar that closes the page to every subclass activity. Calling setContentView with a
 * layout id finds the TitleBar in that layout and makes its left button call closePage.
 */
package com.drarario.daily;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class BaseFragmentActivity extends Activity {

    /**
     * The field is set when the activity is constructed, so subclasses can use it as their Context
     * without casting this.
     */
    protected Context context = this;
    protected TitleBar titleBar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The layout must contain a TitleBar with the id titleBar. Otherwise findViewById gives
        // null and the next line throws. Only this int overload is overridden, so
        // setContentView(View) leaves the button unwired.
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
    }

    /**
     * Subclasses can override this to change what the title bar's left button does; by default it
     * just finishes the activity.
     */
    public void closePage() {
        finish();
    }
}
