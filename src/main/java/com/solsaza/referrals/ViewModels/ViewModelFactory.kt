/*
 * Creates view models by exact class match and passes the stored Application to each one; only two
 * classes are supported, and any other class throws.
 */
package com.solsaza.referrals.ViewModels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The check is exact equality, so a subclass of either model also reaches the throwing
            // branch.
            modelClass == BusinessViewModel::class.java -> {
                BusinessViewModel(application) as T
            }
            modelClass == ChatViewModel::class.java -> {
                ChatViewModel(application) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
