/*
 * Callback through which list rows report the clicked keyword string.
 */
package com.solsaza.referrals.Interfaces

interface RecyclerViewItemClickListener {
    fun onItemClick(clickedKeyword: String)
}
