/*
 * Both wrapper levels are nullable, so reaching the article takes data?.detail, which is null if
 * either level is missing.
 */
package com.seltalio.plugin.content.bean

/**
 * The news detail answer the content plug-in hands over: the article sits in data.detail.
 */
data class NewDetailsBean(
        val data: NewDetailsData?
)

data class NewDetailsData(
        val detail: NewDetailsDataDetail?
)
