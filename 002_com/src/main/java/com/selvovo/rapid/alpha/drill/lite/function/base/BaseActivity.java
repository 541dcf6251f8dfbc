package com.selvovo.rapid.alpha.drill.lite.function.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.selvovo.rapid.drill.function.base.BindingActivity;

/**
 * Activity base: the binding comes from getLayoutId() through DataBindingUtil, the view model
 * from getViewModelClass() (activity-scoped). In onCreate: readExtras(intent extras, empty when
 * none), initView(), observeData(). onShow() runs on every resume. Back (and goBack()) goes through
 * showExitDialog(), which by default finishes as usual.
 */
public abstract class BaseActivity<VM extends ViewModel, B extends ViewDataBinding> extends BindingActivity<VM, B> {
    @Override
    protected void onContentReady() {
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
