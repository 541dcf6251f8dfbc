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
 * Activity base for the clean pages: binding from getLayoutId(), view model from
 * getViewModelClass(), then initViews(). Pages opened from a recall carry "key_is_from_recall";
 * their ad page names get the "recall_" prefix.
 */
public abstract class BaseActivity2<VM extends ViewModel, B extends ViewDataBinding> extends AppCompatActivity {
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
        initViews();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void initViews() {
    }

    public String resolvePageName(String pageName) {
        boolean fromRecall = getIntent() != null && getIntent().getBooleanExtra("key_is_from_recall", false);
        return fromRecall ? "recall_" + pageName : pageName;
    }
}
