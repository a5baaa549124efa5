/*
 * Callback that hands the chosen village name back to a listener.
 */
package com.solsaza.referrals.Interfaces

interface OnLocationSelectedListener {
    fun onLocationSelected(villageName: String)
}
