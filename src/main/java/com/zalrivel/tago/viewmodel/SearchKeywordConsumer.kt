package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.binding.command.BindingConsumer

class SearchKeywordConsumer(private val viewModel: SearchViewModel) : BindingConsumer<String> {
    override fun call(keyword: String) {
        // An empty keyword sends null to suggestLiveData instead of starting a request.
        // The typed text is the keyword the search icon searches.
        viewModel.keyword = keyword
        if (keyword.isNotEmpty()) {
            viewModel.fetchSuggestions(keyword)
        } else {
            viewModel.suggestLiveData.postValue(null)
        }
    }
}
