/*
 * Adds no members; it only narrows BaseActivity's type parameters to an AdController subtype and a
 * ViewDataBinding subtype.
 */
package com.selvovo.rapid.alpha.drill.lite.function.base;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingPage<T extends AdController, S extends ViewDataBinding> extends BaseActivity<T, S> {
}
