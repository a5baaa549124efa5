/*
 * Builds a dialog whose content is the user_profile_edit layout, inflated with no parent view. No
 * buttons or handlers are attached, so the dialog only displays that layout.
 */
package com.solsaza.referrals

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class InputFormDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        builder.setView(inflater.inflate(R.layout.user_profile_edit, null))

        return builder.create()
    }
}
