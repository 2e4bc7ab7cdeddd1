/*
 * One table row, with queryKey as the primary key and value as its stored text.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StringEntity(@PrimaryKey var queryKey: String, var value: String)
