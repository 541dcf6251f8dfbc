package com.selvovo.rapid.alpha.drill.lite.function.base;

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
 * from getViewModelClass() (activity-scoped). In onCreate: readExtras(intent extras, empty when
 * none), initView(), observeData(). onShow() runs on every resume. Back (and goBack()) goes through
 * showExitDialog(), which by default finishes as usual.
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
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        readExtras(extras != null ? extras : new Bundle());
        initView();
        observeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onShow();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void readExtras(@NonNull Bundle bundle) {
    }

    public void initView() {
    }

    public void observeData() {
    }

    public void onShow() {
    }

    public void goBack() {
        onBackPressed();
    }

    public void showExitDialog() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
