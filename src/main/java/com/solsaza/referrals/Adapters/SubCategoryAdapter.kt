/*
 * Declares SubCategoryAdapter as a class with no supertype, body or members.
 */
package com.solsaza.referrals.Adapters

class SubCategoryAdapter
