/*
 * AndroidViewModel subclass that adds nothing to the Application it is built with.
 */
package com.solsaza.referrals.ViewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ChatViewModel(application: Application) : AndroidViewModel(application)
