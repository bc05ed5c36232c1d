package com.seltalio.plugin.content.bean

/**
 * A forum post as the content plug-in hands it over; name is the poster's.
 */
data class InvitationDetail(
        val id: String?,
        val title: String?,
        val name: String?
)
