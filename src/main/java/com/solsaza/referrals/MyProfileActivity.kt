/*
 * Shows a profile screen with a name, an email, two text fields and a wallet balance. Fixed
 * placeholder values fill it first, and data from BusinessViewModel replaces them later. onCreate
 * binds the views, gets the view model through ViewModelFactory, starts the profile request and
 * then observes myProfileDataResp. The observer shows a blocking progress dialog while loading
 * and, on success with a non-empty id, hands the profile to updateProfileUI. The balance lives
 * only in currentBalance, which both the withdraw button and the server result write, and
 * updateBalanceUI must run after each change for the label to match.
 */
package com.solsaza.referrals

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.solsaza.referrals.Models.ProfileData
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory

class MyProfileActivity : AppCompatActivity() {
    private lateinit var tvUserName: TextView
    private lateinit var tvUserEmail: TextView
    private lateinit var etAccountNumber: TextInputEditText
    private lateinit var etIfscCode: TextInputEditText
    private lateinit var tvCurrentBalance: TextView
    /**
     * Holds the balance until server data arrives; the withdraw button lowers it and
     * updateProfileUI overwrites it with the wallet value.
     */
    private var currentBalance: Double = 1000.0 // Initial balance
    private lateinit var btnWithdraw: Button
    lateinit var viewModel: BusinessViewModel
    private var progressDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)

        // Initialize views
        tvUserName = findViewById(R.id.tvUserName)
        tvUserEmail = findViewById(R.id.tvUserEmail)
        etAccountNumber = findViewById(R.id.etAccountNumber)
        etIfscCode = findViewById(R.id.etIfscCode)
        tvCurrentBalance = findViewById(R.id.tvCurrentBalance)
        btnWithdraw = findViewById(R.id.btnWithdraw)

        val factory = ViewModelFactory(application)
        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned across configuration changes instead of a new one being built.
        viewModel = ViewModelProvider(this, factory).get(BusinessViewModel::class.java)

        // Set mock user data
        tvUserName.text = "John Doe"
        tvUserEmail.text = "john.doe@example.com"
        etAccountNumber.setText("1234 5678 9101 1121")
        etIfscCode.setText("ABCD0123456")

        // Set initial balance
        updateBalanceUI()

        // Withdraw button logic
        btnWithdraw.setOnClickListener {
            // The withdrawal changes only the local value; nothing here passes it to the view
            // model. Starting from 1000.0, ten presses succeed and reach 0.0, and the eleventh
            // shows the insufficient-balance toast.
            val withdrawAmount = 100.0  // Fixed withdraw amount
            if (currentBalance >= withdrawAmount) {
                currentBalance -= withdrawAmount
                updateBalanceUI()
                Toast.makeText(this, "Successfully withdrawn \$100", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Insufficient balance", Toast.LENGTH_SHORT).show()
            }
        }

        // The request starts before the observer is attached; a LiveData observer receives the
        // latest value once it becomes active, so a result posted in between is still delivered.
        viewModel.getUserProfileData()
        initObserves()
    }

    private fun updateBalanceUI() {
        // Places a dollar sign before the Double's default text, so 900.0 shows as "Current
        // Balance: $900.0".
        tvCurrentBalance.text = "Current Balance: $$currentBalance"
    }

    private fun initObserves(){
        val myprofileresp=viewModel.myProfileDataResp
        myprofileresp.observe(this) { res ->
            when (res) {
                is BaseResponse.Loading -> showProgressDialog()
                is BaseResponse.Success -> {
                    hideProgressDialog()
                    res.data?.let {
                        // The profile is applied only when the inner data carries a non-empty id;
                        // a null or empty id leaves the placeholder values on screen.
                        if(!it.data?.id.isNullOrEmpty()){
                            it.data?.let { profileData -> updateProfileUI(profileData) }
                        }
                    }
                }
                is BaseResponse.Error -> {
                    // The toast text is fixed and appears only when the error carries a message; a
                    // null message closes the dialog with no toast.
                    res.msg?.let {
                        showToast("No Response error")
                    }
                    hideProgressDialog()
                }
                else -> hideProgressDialog()
            }
        }
    }

    private fun updateProfileUI(profileData: ProfileData) {
        // Update the name
        tvUserName.text = profileData.name ?: "N/A"

        // Update the email
        tvUserEmail.text = profileData.email ?: "N/A"

        // A null wallet becomes 0.0; otherwise the value is converted to Double and replaces any
        // local withdrawals made so far.
        currentBalance = (profileData.wallet ?: 0).toDouble()

        // Update the referral code
        etAccountNumber.setText(profileData.referralCode ?: "N/A")
        // Update the joined referral code
        etIfscCode.setText(profileData.joinedRefCode ?: "N/A")

        // Update the balance UI
        updateBalanceUI()
    }
    private fun showProgressDialog() {
        // Each call builds a new non-cancellable dialog and stores it in progressDialog, so
        // hideProgressDialog dismisses only the most recent one.
        progressDialog = Dialog(this).apply {
            setContentView(R.layout.progress_dialog)
            setCancelable(false)
            show()
        }
    }

    private fun hideProgressDialog() {
        // The ?. call does nothing when no dialog has been shown yet.
        progressDialog?.dismiss()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
