/*
 * Holds one follow entry whose only field, realName, is mutable.
 */
package com.evribex.app.mine.bean

data class FollowEntity(
    var realName: String
) {

}
