package com.ss.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the bottom navigation library's tab (not served): shows its tab_text label; the
 * selected tab is dark with white text, the others light with dark text.
 */
public class TabItem extends TextView {

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
        setText(attributes.getString(R.styleable.TabItem_tab_text));
        attributes.recycle();
        setGravity(Gravity.CENTER);
        setSelected(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BottomNavigation) getParent()).onTabClick(TabItem.this);
            }
        });
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? 0xFF1A237E : 0xFFE8EAF6);
        setTextColor(selected ? 0xFFFFFFFF : 0xFF212121);
    }
}
