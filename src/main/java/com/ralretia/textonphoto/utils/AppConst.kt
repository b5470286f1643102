/*
 * Holds app-wide string keys for tutorial flags and a fixed palette list, all as read-only
 * properties of one singleton object.
 */
package com.ralretia.textonphoto.utils

object AppConst {
    val KEY_TUTO_TYPO = "KEY_TUTO_TYPO"
    val KEY_TUTO_EDIT_TYPO = "KEY_TUTO_EDIT_TYPO"
    val KEY_TUTO_ADD_TEXT = "KEY_TUTO_ADD_TEXT"

    /**
     * The entry at index 0 is "0", not a hex code, so code that parses entries as colors must
     * handle index 0 apart; the rest are #RRGGBB strings.
     */
    val listAllColor = arrayListOf("0","#FFFFFF", "#000000",

        "#eec1ad",
        "#c98276",
        "#e35d6a",
        "#c3142e",
        "#860235",

        "#fda65f",
        "#fbcf6e",
        "#ffcc00",
        "#fca718",
        "#f64c3b",
        "#cc3300",
        "#fb6d25",

        "#ff0000",
        "#bf0000",
        "#800000",

        "#99cc33",
        "#028900",
        "#00d27f",
        "#c9df8a",
        "#36802d",
        "#234d20",

        "#8b9dc3",
        "#3b5998",
        "#011f4b",

        "#efbbff",
        "#be29ec",
        "#800080",

        "#be9b7b",
        "#854442",
        "#4a2626",

        "#673888",
        "#ef4f91",
        "#c79dd7",
        "#4d1b7b",

        "#71c7ec", "#189ad3", "#005073"

    )

    /**
     * Unlike the other keys, its value differs from its name, and lookups use the value.
     */
    val KEY_TUTO_QUOTE = "ishowtutoquote"
    val KEY_TUTO_CLICK_FONT = "KEY_TUTO_CLICK_FONT"
    val KEY_TUTO_MORE_FONT = "KEY_TUTO_MORE_FONT"
    val KEY_TUTO_MORE_FONT_MAIN = "KEY_TUTO_MORE_FONT_MAIN"


}
