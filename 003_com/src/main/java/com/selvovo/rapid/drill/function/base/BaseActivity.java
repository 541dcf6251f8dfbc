package com.selvovo.rapid.drill.function.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base: the binding comes from getLayoutId() through DataBindingUtil, the view model
 * from getViewModelClass() (activity-scoped). Then setupViews() and observeViewModel() run, in
 * that order. Back goes through showExitDialog(), which by default finishes as usual.
 */
public abstract class BaseActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {
    private B binding;
    private VM viewModel;

    public abstract int getLayoutId();

    @NonNull
    public abstract Class<VM> getViewModelClass();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        setupViews();
        observeViewModel();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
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
