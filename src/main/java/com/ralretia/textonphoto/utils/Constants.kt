/*
 * Ten top-level integer constants with distinct values 1 through 10, one for each screen show or
 * icon tap named.
 */
package com.ralretia.textonphoto.utils

const val IAP_Splash_Show  = 1
const val IAP_Save_Show = 2
const val IAP_MyWork_Show = 3
const val IAP_ListQuote_Show = 4
const val IAP_Banner_Tap = 5
const val IAP_Setting_Show = 6
const val IAP_Home_IC_Tap = 7
const val IAP_ListQuote_IC_Tap = 8
const val IAP_Edit_IC_Tap = 9
const val IAP_StoreFont_IC_Tap = 10
