package com.telrivik.castscreenv2.ui.utils;

/**
 * Row tap callback of the list adapters: the tapped item and its adapter position.
 */
public interface OnClickListener<T> {
    void onClickItem(T item, int position);
}
