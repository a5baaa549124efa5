/*
 * Callback contract for passing a clicked business-list keyword to its host.
 */
package com.solsaza.referrals.Interfaces

interface BusinessListClickListner {
    fun onItemClick(clickedKeyword: String)
}
