package com.selvovo.rapid.drill.function.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Fragment base (scoped view model, see BindingFragment): once the view exists,
 * bindClickListeners() then observeViewModel() run.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends BindingFragment<VM, B> {
    @Override
    protected void onViewReady() {
        bindClickListeners();
        observeViewModel();
    }

    public void bindClickListeners() {
    }

    public void observeViewModel() {
    }
}
