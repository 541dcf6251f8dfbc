package com.selvovo.rapid.drill.function.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Activity base for the clean pages: binding from getLayoutId(), view model from
 * getViewModelClass(), then initViews(). Pages opened from a recall carry "key_is_from_recall";
 * their ad page names get the "recall_" prefix.
 */
public abstract class BaseCleanActivity<VM extends ViewModel, B extends ViewDataBinding> extends BindingActivity<VM, B> {
    @Override
    protected void onContentReady() {
        initViews();
    }

    public void initViews() {
    }

    public String resolvePageName(String pageName) {
        boolean fromRecall = getIntent() != null && getIntent().getBooleanExtra("key_is_from_recall", false);
        return fromRecall ? "recall_" + pageName : pageName;
    }
}
