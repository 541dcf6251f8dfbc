/*
 * Builds an activity's content and view model in onCreate in a fixed order and keeps both for the
 * subclasses' getters. The lifecycle owner is set before the view model is fetched and the hook
 * runs, so LiveData bound in the layout updates as soon as a subclass fills it. It also clears the
 * location-request flag of DevicePermissionUtils once that request's result arrives.
 */
package com.selvovo.rapid.drill.function.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selvovo.rapid.drill.function.utils.DevicePermissionUtils;

/**
 * What the activity bases share: the binding comes from getLayoutId() through DataBindingUtil, the
 * view model from getViewModelClass() (activity-scoped); then onContentReady() runs the base's hooks.
 */
public abstract class BindingActivity<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {
    private B binding;
    private VM viewModel;

    public abstract int getLayoutId();

    @NonNull
    public abstract Class<VM> getViewModelClass();

    protected abstract void onContentReady();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window's content with the layout; until this line getBinding() returns
        // null.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        // Activity-scoped, so after a configuration change the same view model instance comes
        // back.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // Runs last, so every hook of the bases sees both the binding and the view model set.
        onContentReady();
    }

    /** DevicePermissionUtils.requestPermission's result (code 272) comes back here, not to a fragment. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code leave the requesting flag as it is.
        if (requestCode == DevicePermissionUtils.REQUEST_CODE_LOCATION) {
            DevicePermissionUtils.INSTANCE.reset();
        }
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
