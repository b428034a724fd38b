package com.telrivik.castscreenv2.ui.utils;

/**
 * Row tap callback that needs only the tapped item.
 */
public interface OnClickItemListener<T> {
    void onClickItem(T item);
}
