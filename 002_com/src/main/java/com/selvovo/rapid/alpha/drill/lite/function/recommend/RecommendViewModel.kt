/*
 * Loads a random, filtered set of recommendation cards off the main thread and exposes them
 * through the recommendations LiveData. Each loadData call starts a new coroutine whose result
 * replaces the list.
 */
package com.selvovo.rapid.alpha.drill.lite.function.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvovo.rapid.alpha.drill.lite.function.base.BaseViewModel
import com.selvovo.rapid.alpha.drill.lite.function.recommend.data.RecommendFuncRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.recommend.RecommendBundle
import app.recommend.ResultBean

class RecommendViewModel : BaseViewModel() {
    val recommendations = MutableLiveData<List<ResultBean>>()

    fun loadData(config: RecommendBundle) {
        val maxRecommend = config.maxRecommend
        val filterType = config.filterType
        // Runs on Dispatchers.IO because the repository reads and writes preferences. postValue is
        // needed because setValue is only allowed on the main thread. For example, filterType
        // NETWORK_VELOCITY leaves at most the security card.
        viewModelScope.launch(Dispatchers.IO) {
            // Without a filter type nothing is kept; otherwise the filter type itself
            // and types that should be hidden are dropped
            val recommendList = RecommendFuncRepo.getRandomFuncList(maxRecommend) { type ->
                filterType?.let { if (type == it || RecommendActions.needsAction(type)) null else type }
            }
            recommendations.postValue(recommendList)
        }
    }
}
