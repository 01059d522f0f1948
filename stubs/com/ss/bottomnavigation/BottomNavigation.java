package com.ss.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ss.bottomnavigation.events.OnSelectedItemChangeListener;

/**
 * Stand-in for the bottom navigation library (not served): a row of the TabItems that its layout
 * holds. A tap on a tab selects it and reports the tab's view id; setDefaultItem only selects.
 */
public class BottomNavigation extends LinearLayout {

    private OnSelectedItemChangeListener listener;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectedItemChangeListener(OnSelectedItemChangeListener listener) {
        this.listener = listener;
    }

    public void setDefaultItem(int position) {
        select(getChildAt(position));
    }

    void onTabClick(TabItem tab) {
        select(tab);
        if (listener != null) {
            listener.onSelectedItemChanged(tab.getId());
        }
    }

    private void select(android.view.View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == tab);
        }
    }
}
