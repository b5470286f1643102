/*
 * Serializable value pairing an id and name with a custom field value.
 */
package com.ralretia.textonphoto.model.new_model

import java.io.Serializable

data class FieldObj(val id: Int, val custom_field_value: String, val name: String) : Serializable
