/*
 * Declares UpdateBusinessGallaryRequest as a class with no members or body.
 */
package com.solsaza.referrals.ViewModels

class UpdateBusinessGallaryRequest
