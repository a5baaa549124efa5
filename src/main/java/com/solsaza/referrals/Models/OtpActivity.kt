/*
 * Runs the second step of a password reset. The user enters the mailed code and a new password,
 * and a tap on verify sends both, with the e-mail, through the view model. The reply comes back
 * through verifyOTPResp, which is observed here. Every Success first puts its message in
 * txtMessage. A reply without the error flag then opens the login screen and closes this one.
 */
package com.solsaza.referrals.Models

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.solsaza.referrals.Actvity.Login2Activity
import com.solsaza.referrals.BaseResponse
import com.solsaza.referrals.R
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory

/**
 * Takes the code sent to the e-mail that ForgotPassword passes under "emailOtp", with a new
 * password, and sets it through BusinessViewModel.verifyOTP.
 */
class OtpActivity : AppCompatActivity() {
    lateinit var vm: BusinessViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_otp)
        vm = ViewModelProvider(this, ViewModelFactory(application)).get(BusinessViewModel::class.java)

        // Without the extra the e-mail is empty, and verify still sends it.
        val email = intent.getStringExtra("emailOtp") ?: ""
        val etOtp = findViewById<EditText>(R.id.et_otp)
        val etNewPassword = findViewById<EditText>(R.id.et_new_password)
        val txtMessage = findViewById<TextView>(R.id.txt_message)
        findViewById<TextView>(R.id.txt_otp_email).text = email

        findViewById<Button>(R.id.bt_verify).setOnClickListener {
            val otp = etOtp.text.toString()
            val newPassword = etNewPassword.text.toString()
            // The code is checked before the password, so with both blank only the code prompt
            // shows.
            if (otp.isEmpty()) {
                Snackbar.make(etOtp, "Please enter the OTP", Snackbar.LENGTH_SHORT).show()
            } else if (newPassword.isEmpty()) {
                Snackbar.make(etOtp, R.string.enter_password, Snackbar.LENGTH_SHORT).show()
            } else {
                vm.verifyOTP(email, newPassword, otp)
            }
        }

        vm.verifyOTPResp.observe(this) { result ->
            when (result) {
                is BaseResponse.Success -> {
                    val data = result.data
                    txtMessage.text = data?.msg
                    // A Success with no body, or with error set, keeps the user here to read the
                    // message.
                    if (data != null && !data.error) {
                        // Clear-top closes any activities stacked above an existing login screen.
                        startActivity(Intent(this, Login2Activity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        finish()
                    }
                }
                is BaseResponse.Error -> {
                    // Loading, and an error with a null message, change nothing on screen.
                    result.msg?.let { Snackbar.make(etOtp, it, Snackbar.LENGTH_SHORT).show() }
                }
                else -> {}
            }
        }
    }
}
