/*
 * Declares UpdateBusinessGalleryResponse as a class with no members or body.
 */
package com.solsaza.referrals.Models

class UpdateBusinessGalleryResponse
