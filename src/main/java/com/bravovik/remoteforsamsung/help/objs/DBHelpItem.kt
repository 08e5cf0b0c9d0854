/*
 * A help entry mapped by Gson from JSON keys named like its properties. It holds titles,
 * description, instruction lists and a video id, and extends HelpItemBase with both base arguments
 * null. Its getters return the list title and description.
 */
package com.bravovik.remoteforsamsung.help.objs

import com.google.gson.annotations.SerializedName as JsonFieldName
import model.HelpItemBase

class DBHelpItem(
    @field:JsonFieldName("list_item_title")
    var list_item_title: String,
    @field:JsonFieldName("list_item_description")
    var list_item_description: String,
    @field:JsonFieldName("navigation_title")
    var navigation_title: String,
    @field:JsonFieldName("top_instructions")
    var top_instructions: ArrayList<Any>,
    @field:JsonFieldName("bottom_instructions")
    var bottom_instructions: ArrayList<Any>,
    @field:JsonFieldName("youtube_video_id")
    var youtube_video_id: String
) : HelpItemBase(null, null) {

    fun getItemDescription(): String = list_item_description

    override fun getItemTitle(): String = list_item_title
}
