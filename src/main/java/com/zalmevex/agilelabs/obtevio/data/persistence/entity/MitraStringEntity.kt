/*
 * Room table row that stores one string value under a unique string key, queryKey.
 */
package com.zalmevex.agilelabs.obtevio.data.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MitraStringEntity(@PrimaryKey val queryKey: String, @ColumnInfo(name = "value") val value: String)
