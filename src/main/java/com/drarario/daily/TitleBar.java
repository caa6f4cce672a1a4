/*
 * A LinearLayout that creates its own two children in the constructor: a button at index 0 and a
 * title TextView at index 1. BaseFragmentActivity reaches leftButton through package access to
 * make it close the page. The setters only restyle these two views.
 */
package com.drarario.daily;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    Button leftButton;
    private TextView titleView;

    /**
     * Only this inflation constructor exists, so the view is created from XML layouts. Any
     * children declared in the XML come after the two added here.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftButton = new Button(context);
        titleView = new TextView(context);
        addView(leftButton);
        addView(titleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleSize(float size) {
        // The size is in raw pixels, not sp, so 30 gives 30 px on every screen density.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * The resource is used as the button's background drawable, not as an icon beside the text.
     */
    public void setLeftButtonRes(int resId, String text) {
        leftButton.setBackgroundResource(resId);
        leftButton.setText(text);
    }
}
