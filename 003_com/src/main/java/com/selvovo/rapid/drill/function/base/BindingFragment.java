package com.selvovo.rapid.drill.function.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * What the fragment bases share: the binding is inflated from getLayoutId() through
 * DataBindingUtil, the view model comes from getViewModelClass() (scoped to viewModelOwner(), this
 * fragment unless a base says otherwise). Once the view exists, onViewReady() runs the base's hooks.
 */
public abstract class BindingFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {
    private B binding;
    private VM viewModel;

    public abstract int getLayoutId();

    @NonNull
    public abstract Class<VM> getViewModelClass();

    protected ViewModelStoreOwner viewModelOwner() {
        return this;
    }

    protected abstract void onViewReady();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new ViewModelProvider(viewModelOwner()).get(getViewModelClass());
        onViewReady();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
