/*
 * Persists one boolean in the default SPUtils preferences under a fixed key. isFirstEnter returns
 * true until setFirstEnter stores false.
 */
package com.selvovo.rapid.alpha.drill.lite.function.result;

import com.blankj.utilcode.util.SPUtils;

/**
 * 是否初次进入结果页面
 */
public final class ResultFirstEnterStore  {

    public static final ResultFirstEnterStore INSTANCE = new ResultFirstEnterStore();

    public final boolean isFirstEnter() {
        return SPUtils.getInstance().getBoolean("is_first_enter_result_page", true);
    }

    public final void setFirstEnter(boolean firstEnter) {
        SPUtils.getInstance().put("is_first_enter_result_page", firstEnter);
    }
}
