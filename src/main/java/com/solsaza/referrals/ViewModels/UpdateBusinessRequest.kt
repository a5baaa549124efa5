/*
 * Carries a partial business-profile update: every field is nullable and defaults to null, so a
 * caller sets only the fields it wants to change.
 */
package com.solsaza.referrals.ViewModels

data class UpdateBusinessRequest(
    val holidays: List<String>? = null,
    val keywords: List<String>? = null,
    val numberOfStaff: Int? = null,
    val workingHours: String? = null,
    val yearOfEstablishment: String? = null,
    val businessAboutUs: String? = null,
    val parkingAvilbility: Boolean? = null,
    val achivementsAwards: List<String>? = null,
    val socialMediaLink: List<String>? = null,
    val getDirection: String? = null,
    val businessGallery: List<String>? = null,
    val businessProfilePhoto: String? = null,
    val businessCoverPhoto: String? = null
)
