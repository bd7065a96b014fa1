package com.ralrotix.mall.search.listener;

/**
 * Click callback of the search result page held by SearchResultViewModel.
 */
public interface ResultPageOnClickListener {
}
