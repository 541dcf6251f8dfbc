package com.selvovo.rapid.alpha.drill.lite.function.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.selvovo.rapid.drill.function.base.BindingFragment;

/**
 * Fragment base (see BindingFragment). The view model is scoped to the host activity, so the
 * fragments of one page (the virus scan's three steps) share one. Once the view exists, initView()
 * then initObservers() run.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends BindingFragment<VM, B> {
    @Override
    protected ViewModelStoreOwner viewModelOwner() {
        return requireActivity();
    }

    @Override
    protected void onViewReady() {
        initView();
        initObservers();
    }

    public void initView() {
    }

    public void initObservers() {
    }
}
