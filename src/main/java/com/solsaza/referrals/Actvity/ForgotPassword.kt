/*
 * Runs the request for a password-reset code sent by email. The email field is prefilled from
 * SolsaZaSharedPref. A click checks that the field is not empty, shows a progress dialog, keeps
 * the address and asks the view model to send the code. The observer on sendOTPResp then closes
 * the dialog. If the server reports no error, it opens OtpActivity with the kept address under
 * "emailOtp"; otherwise it shows the server's message in a Snackbar.
 */
package com.solsaza.referrals.Actvity

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.solsaza.referrals.BaseResponse
import com.solsaza.referrals.Models.OtpActivity
import com.solsaza.referrals.Models.SendOTPResponse
import com.solsaza.referrals.R
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory
import com.solsaza.referrals.databinding.ActivityForgotPasswordBinding

class ForgotPassword : AppCompatActivity() {

    lateinit var binding: ActivityForgotPasswordBinding
    lateinit var vm : BusinessViewModel
    lateinit var mailToOtpActivity : String
    lateinit var sharedPreferences : SharedPreferences
    lateinit var mProgressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("SolsaZaSharedPref", MODE_PRIVATE)
        // When no address is stored, the empty default leaves the field blank for the user to fill
        // in.
        binding.etEmail.setText(sharedPreferences.getString("useremail",""))

        val viewModelFactory = ViewModelFactory(application)
        vm = ViewModelProvider(this, viewModelFactory).get(BusinessViewModel::class.java)
        // Set before the observer below, which a recreated screen hands the last answer at once.
        mProgressDialog = ProgressDialog(this)

        binding.btSendOtp.setOnClickListener {
            val email = binding.etEmail.text.toString()
            if (email.isEmpty()){
                Snackbar.make(binding.root,resources.getString(R.string.enter_email),Snackbar.LENGTH_SHORT).show()
            }else{
                // A new dialog is made on each click and replaces the field, so the observer
                // closes the dialog from the latest click.
                mProgressDialog = ProgressDialog(this)
                mProgressDialog.setTitle("Loading")
                mProgressDialog.show()
                // The address is kept here because the observer reads this field, not the text
                // box, when it builds the intent for the next screen.
                mailToOtpActivity = email
                vm.sendOtp(email)
            }
        }
        vm.sendOTPResp.observe(this) { result ->
            when (result) {
                is BaseResponse.Loading -> {
                }

                is BaseResponse.Success<*> -> {
                    // The cast needs the view model to put a SendOTPResponse in every Success on
                    // this stream; any other type would throw ClassCastException.
                    val data = result.data as SendOTPResponse

                    mProgressDialog.dismiss()

                    if (!data.error){
                        binding.txtMessage.text= data.msg
                        val otpActivity = Intent(this, OtpActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        otpActivity.putExtra("emailOtp",mailToOtpActivity)
                        startActivity(otpActivity)
                        // Finishing removes this screen, so going back from OtpActivity does not
                        // return here.
                        finish()
                    }
                    else
                        data.msg?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show() }
                }

                is BaseResponse.Error -> {
                    result.msg?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show() }
                    Log.d("100->", "${result.msg}")
                    mProgressDialog.dismiss()
                }

                else -> {
                    // Loading does nothing, so the dialog stays up while it waits; every other
                    // state closes it.
                    mProgressDialog.dismiss()
                }

            }
        }
    }
}
