/*
 * Gson root object holding the entries under the JSON "items" key.
 */
package com.bravovik.remoteforsamsung.help.objs

import com.google.gson.annotations.SerializedName as JsonFieldName

data class DBHelpItemsWrapper(
    @field:JsonFieldName("items")
    var items: List<DBHelpItem>
)
