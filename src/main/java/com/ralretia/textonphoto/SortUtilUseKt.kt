/*
 * Orders lists of typefaces, background categories and decoration categories in place. The
 * category methods first drop each entry whose status is "0", then sort the categories and each
 * category's inner list by ascending numeric priority.
 */
package com.ralretia.textonphoto

import android.os.Build
import com.ralretia.textonphoto.model.DecorateCategory
import com.ralretia.textonphoto.model.MyTypeface

object SortUtilUseKt {
    fun sortListTypeface(list: java.util.ArrayList<MyTypeface>) {
        if (list.size > 1) {
            // Comparator takes o2 before o1, so ids sort descending: 3, 1, 2 becomes 3, 2, 1.
            list.sortWith { o1, o2 -> compareValues(o2.id, o1.id) }
        }
    }

    fun sortListBackground(list: java.util.ArrayList<com.ralretia.textonphoto.model.BackgroundCategory>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.removeIf { o -> o.status == "0" }
        } else {
            // Without removeIf, a copy is iterated and matches are removed from the original,
            // which avoids changing the list being looped over.
            val ls =
                arrayListOf<com.ralretia.textonphoto.model.BackgroundCategory>()
            ls.addAll(list)
            for (category in ls) {
                if (category.status == "0") {
                    list.remove(category)
                }
            }
        }

        try {
            if (list.size > 1) {
                // An unparsable priority throws, and the catch silently abandons this sort; the
                // inner lists are still sorted below.
                list.sortWith { o1, o2 -> compareValues(o1.priority.toInt(), o2.priority.toInt()) }
            }
        } catch (_: Exception) {

        }

        // One try wraps the whole loop, so a bad priority in one category's list also stops
        // sorting of later categories.
        try {
            for (category in list) {
                if (category.list.size > 1) {
                    category.list.sortWith { o1, o2 ->
                        compareValues(o1.priority.toInt(), o2.priority.toInt())
                    }
                }
            }
        } catch (_: Exception) {
        }

    }

    /**
     * Same filtering and two-level priority sort as sortListBackground, for decoration categories.
     */
    fun sortListCategoryDecoration(list: java.util.ArrayList<DecorateCategory>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.removeIf { o -> o.status == "0" }
        } else {
            val ls =
                arrayListOf<com.ralretia.textonphoto.model.DecorateCategory>()
            ls.addAll(list)
            for (category in ls) {
                if (category.status == "0") {
                    list.remove(category)
                }
            }
        }

        try {
            if (list.size > 1) {
                list.sortWith { o1, o2 -> compareValues(o1.priority.toInt(), o2.priority.toInt()) }
            }
        } catch (_: Exception) {

        }
        try {
            for (category in list) {
                if (category.list.size > 1) {
                    category.list.sortWith { o1, o2 ->
                        compareValues(o1.priority.toInt(), o2.priority.toInt())
                    }
                }
            }
        } catch (_: Exception) {

        }
    }

}
