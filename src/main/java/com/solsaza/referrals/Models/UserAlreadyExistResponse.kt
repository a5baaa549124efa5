/*
 * Reply with one optional message field, which is null unless set.
 */
package com.solsaza.referrals.Models

data class UserAlreadyExistResponse(
    var msg: String? = null
)
