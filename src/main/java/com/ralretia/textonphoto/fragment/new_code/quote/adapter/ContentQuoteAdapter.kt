/*
 * Turns each category in the list into one pager page holding a quote-content fragment.
 */
package com.ralretia.textonphoto.fragment.new_code.quote.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ralretia.textonphoto.fragment.new_code.quote.content_quote.ContentQuoteFrag
import com.ralretia.textonphoto.model.new_model.CategoryQuote

/**
 * With this behavior only the visible page's fragment is resumed; the others stop at started.
 */
class ContentQuoteAdapter(fm: FragmentManager, private val listCate: List<CategoryQuote>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return ContentQuoteFrag(listCate[position])
    }

    override fun getCount(): Int {
        return listCate.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager drop and rebuild every page whenever the data
        // set is reported as changed.
        return POSITION_NONE
    }
}
