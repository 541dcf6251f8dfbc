/*
 * Lets a dialog subclass supply only a layout, a view model class and two setup hooks. The binding
 * is filled in onCreateView and the view model in onViewCreated, so neither can be read before the
 * view exists. The view model is scoped to this dialog fragment itself, not its host activity, so
 * it is not shared with other fragments. Callers can check whether the window is up through
 * isDialogShowing.
 */
package com.selvovo.rapid.alpha.drill.lite.function.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * DialogFragment base: the binding is inflated from getLayoutId(), the view model built from
 * getViewModelClass(). Once the view exists, setupDialog(dialog) then initView() run. With
 * isKeyListenerEnabled() true, BACK is consumed so the dialog stays up.
 */
public abstract class BaseDialogFragment<VM extends ViewModel, B extends ViewDataBinding> extends DialogFragment {
    private B binding;
    private VM viewModel;

    public abstract int getLayoutId();

    @NonNull
    public abstract Class<VM> getViewModelClass();

    public abstract void setupDialog(@NonNull Dialog dialog);

    public abstract void initView();

    public boolean isKeyListenerEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle, not the fragment's, so LiveData used by the layout stops updating
        // once the view is torn down.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        Dialog dialog = getDialog();
        // Null when the fragment is shown as a plain embedded fragment. The key listener and
        // setupDialog are then skipped, but initView still runs.
        if (dialog != null) {
            if (isKeyListenerEnabled()) {
                // Returns true, meaning handled, for both the down and the up event of BACK. Any
                // other key returns false and keeps its usual handling.
                dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
            setupDialog(dialog);
        }
        initView();
    }

    public B getBinding() {
        return binding;
    }

    public boolean isDialogShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Like show(), but commits even after the manager saved its state.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
