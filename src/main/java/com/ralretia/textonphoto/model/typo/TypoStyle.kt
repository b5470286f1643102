/*
 * Mutable per-id settings; postionTypo starts at -1, other positions at 0, alpha at 100.
 */
package com.ralretia.textonphoto.model.typo

data class TypoStyle(
    val id : Long,
    var colorOldPositon: Int = 0,
    var colorPositon: Int = 0,
    var alpha: Float = 100f,
    var postionCateTyo : Int = 0,
    var postionTypo:Int =-1 ,
)
