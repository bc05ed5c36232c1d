/*
 * Wraps an F2fListData payload with the response's message and status strings.
 */
package com.evribex.app.home.adapter.f2fadapter.bean

data class F2fList(
    val data: F2fListData,
    val message: String,
    val status: String
)
