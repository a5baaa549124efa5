/*
 * Signs a user in with a phone number and password. The phone field is prefilled from the intent
 * extras. A click checks both fields and calls vm.userLogin, and the answer arrives through the
 * observer on userLoginResp. On success it saves a login flag and the token in SolsaZaSharedPref,
 * hands the token to RetrofitClient and AuthTokenManger, and opens ProductsActivity with the token
 * as "AUTH_EXTRA". If the server reports an error, or the call fails, the message is shown in a
 * Snackbar. Two text links open ForgotPassword and SignUpActivity.
 */
package com.solsaza.referrals.Actvity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.solsaza.referrals.AuthTokenManger
import com.solsaza.referrals.BaseResponse
import com.solsaza.referrals.Models.UserLoginResponse
import com.solsaza.referrals.ProductsActivity
import com.solsaza.referrals.R
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory
import com.solsaza.referrals.databinding.ActivityLogin2Binding
import unnamed.RetrofitClient

class Login2Activity : AppCompatActivity() {
    lateinit var binding: ActivityLogin2Binding
    lateinit var vm: BusinessViewModel
    lateinit var mProgressDialog: ProgressDialog
    lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // One dialog is made here and used for the whole screen, both by the click handler and by
        // the Loading state of the observer.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setTitle("Loading")
        binding = ActivityLogin2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        val viewModelFactory = ViewModelFactory(application)
        vm = ViewModelProvider(this, viewModelFactory).get(BusinessViewModel::class.java)

        sharedPreferences = getSharedPreferences("SolsaZaSharedPref", MODE_PRIVATE)

        // Strip the country code; fall back to the login number when nothing is left
        var phoneToLoginActivity = intent.getStringExtra("phonNum")?.replace("+91","")
        // For example, "+91" followed by ten digits becomes just the ten digits. A bare "+91"
        // becomes empty, so the login-number extra is used in its place.
        if(phoneToLoginActivity.isNullOrEmpty()){
            phoneToLoginActivity = intent.getStringExtra("phonNumLogin")
        }
        binding.etPhone.setText(phoneToLoginActivity)
        binding.btLogin.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            val password = binding.etPassword.text.toString()
            if (phone.isEmpty()){
                initErrorMessage(R.string.enter_email)
            }else if(password.isEmpty()){
                initErrorMessage(R.string.enter_password)
            }else{
                mProgressDialog.show()
                // Nothing here waits for the result; the observer below reacts once the view model
                // posts it.
                vm.userLogin(phone, password)
            }
        }

        binding.txtForgotpassword.setOnClickListener {
            startActivity(Intent(this, ForgotPassword::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }

        vm.userLoginResp.observe(this) { result ->
            when (result) {
                is BaseResponse.Loading -> {
                    // Loading shows the dialog here too, so it appears even when the state comes
                    // from the view model and not from the click.
                    mProgressDialog.show()
                }

                is BaseResponse.Success<*> -> {
                    val data = result.data as UserLoginResponse

                    var authToken = data.authtoken

                    mProgressDialog.dismiss()
                    // A null error counts as success. When error is true, the server's message
                    // is shown and the user stays here.
                    if (data.error != true){

                        val editor = sharedPreferences.edit()
                        editor.putBoolean("IsLogin",true)
                        editor.putString("userToken",data.authtoken)
                        // apply writes the file in the background. The token is then passed to the
                        // other stores straight from the response, not read back from the file.
                        editor.apply()

                        authToken = data.authtoken.toString()
                        // After this line the token is held in three places: the preferences,
                        // RetrofitClient and AuthTokenManger.
                        RetrofitClient.setAuthToken(authToken)

                        AuthTokenManger.saveToken(this, authToken)

                        val i = Intent(this,ProductsActivity::class.java)
                        i.putExtra("AUTH_EXTRA",data.authtoken)
                        // This screen is not finished, so pressing back in ProductsActivity
                        // returns to it.
                        startActivity(i)
                    } else {
                        data.msg?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show() }
                    }
                }

                is BaseResponse.Error -> {
                    result.msg?.let {
                        Snackbar.make(this.binding.root,
                            it,
                            Snackbar.LENGTH_SHORT).show() }
                    Log.d("100->", "${result.msg}")
                    // The dialog is closed after the Snackbar is queued, so a failed call never
                    // leaves it showing.
                    mProgressDialog.dismiss()
                }

                else -> {
                    // Any other response state just closes the dialog without a message.
                    mProgressDialog.dismiss()
                }

            }
        }
        binding.txtSignUp.setOnClickListener {
            // With CLEAR_TOP, if SignUpActivity is already in the task, the screens above it are
            // closed and it is brought to the front.
            startActivity(Intent(this,SignUpActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    /**
     * It takes a string resource id, which Snackbar.make resolves itself.
     */
    private fun initErrorMessage(msg: Int) {
        Snackbar.make(this.binding.root,
            msg,
            Snackbar.LENGTH_SHORT).show()
    }
    /**
     * This writes to the separate "auth_token" preferences file, not to SolsaZaSharedPref.
     */
    fun saveAuthToken(context: Context, authToken: String) {
        val sharedPreferences = context.getSharedPreferences("auth_token", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("AUTH_TOKEN_KEY", authToken) // Use putString for tokens
        // The write goes through apply, so the value reaches the file in the background after the
        // call returns.
        editor.apply()
    }

}
