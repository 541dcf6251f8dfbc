package com.selvovo.rapid.drill.function.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Activity base: the binding comes from getLayoutId() through DataBindingUtil, the view model
 * from getViewModelClass() (activity-scoped). Then setupViews() and observeViewModel() run, in
 * that order. Back goes through showExitDialog(), which by default finishes as usual.
 */
public abstract class BaseActivity<VM extends ViewModel, B extends ViewDataBinding> extends BindingActivity<VM, B> {
    @Override
    protected void onContentReady() {
        setupViews();
        observeViewModel();
    }

    public void setupViews() {
    }

    public void observeViewModel() {
    }

    public void showExitDialog() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
