package com.ss.bottomnavigation.events;

/**
 * Stand-in for the bottom navigation library's listener (not served): told the view id of the
 * tab that a tap selects.
 */
public interface OnSelectedItemChangeListener {

    void onSelectedItemChanged(int itemId);
}
