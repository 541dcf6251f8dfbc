/*
 * Loads recommendations on the IO dispatcher and publishes them through recommendList for
 * observers.
 */
package com.selvovo.rapid.drill.function.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvovo.rapid.drill.function.base.BaseViewModel
import com.selvovo.rapid.drill.function.recommend.data.RecommendFuncRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import recommend.RecommendBundle
import recommend.ResultBean

class RecommendViewModel : BaseViewModel() {

    val recommendList = MutableLiveData<List<ResultBean>>()

    fun loadData(config: RecommendBundle) {
        val count = config.maxRecommend
        val filterType = config.filterType
        viewModelScope.launch(Dispatchers.IO) {
            // Returning null drops the bundle's filterType and any type
            // RecommendActions.isExcluded rejects; other types pass unchanged, and at most
            // maxRecommend items remain.
            val result = RecommendFuncRepo.getRandomFuncList(count) { type ->
                when {
                    type == filterType -> null
                    RecommendActions.isExcluded(type) -> null
                    else -> type
                }
            }
            // postValue is required here because this coroutine runs off the main thread.
            recommendList.postValue(result)
        }
    }
}
