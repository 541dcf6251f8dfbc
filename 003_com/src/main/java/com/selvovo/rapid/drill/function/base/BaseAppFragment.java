package com.selvovo.rapid.drill.function.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Fragment base (scoped view model, see BindingFragment): once the view exists, initViews() then
 * initData() run.
 */
public abstract class BaseAppFragment<VM extends ViewModel, B extends ViewDataBinding> extends BindingFragment<VM, B> {
    @Override
    protected void onViewReady() {
        initViews();
        initData();
    }

    public void initViews() {
    }

    public void initData() {
    }
}
