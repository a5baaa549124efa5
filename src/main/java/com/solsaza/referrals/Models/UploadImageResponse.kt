/*
 * Upload reply. The tests fetch url to read the uploaded bytes back.
 */
package com.solsaza.referrals.Models

data class UploadImageResponse(
    var url: String? = null
)
