package com.selvovo.rapid.drill.function.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Fragment base (scoped view model, see BindingFragment): once the view exists, initView() runs.
 */
public abstract class BaseVmFragment<VM extends ViewModel, B extends ViewDataBinding> extends BindingFragment<VM, B> {
    @Override
    protected void onViewReady() {
        initView();
    }

    public void initView() {
    }
}
