/*
 * Room type converters that store string lists, FieldObj lists and single FieldObj values as Gson
 * JSON text, and parse that text back when reading.
 */
package com.ralretia.textonphoto.sticker.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralretia.textonphoto.model.new_model.FieldObj

class Converters {
    @TypeConverter
    fun fromString(value: String?): ArrayList<String> {
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String?>?): String {
        // A null list is written as the JSON text null.
        return Gson().toJson(list)
    }
    @TypeConverter
    fun fromStringArrField(value: String?): ArrayList<FieldObj> {
        // The anonymous TypeToken keeps the FieldObj element type, so Gson builds FieldObj
        // instances rather than generic maps.
        val listType = object : TypeToken<ArrayList<FieldObj>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayField(list: ArrayList<FieldObj?>?): String {
        return Gson().toJson(list)
    }
    @TypeConverter
    fun fromStringRing(value: String?): FieldObj {
        // FieldObj is not generic, so this token resolves to the same type as
        // FieldObj::class.java.
        val listType = object : TypeToken<FieldObj>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromField(Field: FieldObj): String {
        return Gson().toJson(Field)
    }


}
