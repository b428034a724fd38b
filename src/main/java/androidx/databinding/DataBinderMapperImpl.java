package androidx.databinding;

import android.view.View;

import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.databinding.ItemLanguageBindingImpl;

/**
 * The layout-to-binding table that the data-binding compiler generates for the app, which
 * DataBindingUtil reads: item_language is the app's only data-binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return layoutId == R.layout.item_language ? new ItemLanguageBindingImpl(bindingComponent, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/item_language_0".equals(tag) ? R.layout.item_language : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
