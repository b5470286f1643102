/*
 * Describes a menu entry whose id is a MenuType, defaulting to EDIT_MAIN.
 */
package com.ralretia.textonphoto.model.new_model

data class MenuObj(
        var id: MenuType = MenuType.EDIT_MAIN,
        var name: String = "",
        var icon: Int = 0,
        var isNew: Boolean = false
)
