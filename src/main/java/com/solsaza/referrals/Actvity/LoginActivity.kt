/*
 * Login entry screen that either skips straight to the home category screen when a stored auth
 * token is non-empty, or collects an email and a mobile number and asks the view model whether
 * that user exists. In onCreate the layout is inflated and the preferences opened first, then the
 * token is checked, then the email and number fields are prefilled from saved preferences, device
 * accounts and telephony. The click handler in init validates the inputs, calls getUserAlreadyExit
 * and observes userExistResp, sending an existing user to Login2Activity and anyone else to
 * SignUpActivity. The shared state is the "SolsaZaSharedPref" preferences file, the replaceable
 * progress dialog and the job behind coroutineContext, which lives from onCreate until onDestroy.
 */
package com.solsaza.referrals.Actvity

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.solsaza.referrals.AuthTokenManger
import com.solsaza.referrals.BaseResponse
import com.solsaza.referrals.HomeCategoryActvity
import com.solsaza.referrals.R
import com.solsaza.referrals.Utils.RunTimePermission
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory
import com.solsaza.referrals.databinding.ActivityLoginBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.RetrofitClient
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope is only usable after onCreate has created job, and it is cancelled in
 * onDestroy.
 */
class LoginActivity : AppCompatActivity(),CoroutineScope {
    lateinit var binding: ActivityLoginBinding
    /**
     * Read by the response observer when the answer arrives, so it always holds the values from
     * the most recent click.
     */
    var email: String? = null
    var mobileNo: String? = null

    lateinit var vm:BusinessViewModel

    /**
     * Replaced on every login click, so the observer always dismisses the latest dialog.
     */
    lateinit var mProgressDialog: ProgressDialog

    private val PERMISSION_REQUEST_CODE = 1001

    private lateinit var job: Job

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Looked up with findViewById after setContentView and null until then, so GetNumber must run
     * after the layout is set.
     */
    var phone_number: EditText? = null
    var etMailAddres:EditText? = null

    @RequiresApi(Build.VERSION_CODES.M)
    var runtimePermission: RunTimePermission = RunTimePermission(this)

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        mProgressDialog = ProgressDialog(this@LoginActivity)
        mProgressDialog.setTitle("Loading")
        val vmFactory = ViewModelFactory(application)
        // ViewModelProvider keeps the same BusinessViewModel across configuration changes, so
        // userExistResp can still hold an answer from before a rotation.
        vm = ViewModelProvider(this,vmFactory).get(BusinessViewModel::class.java)
        // Created before the token check, so onDestroy can cancel it even when the activity
        // finishes early.
        job = Job()

        binding = ActivityLoginBinding.inflate(layoutInflater)
        sharedPreferences = getSharedPreferences("SolsaZaSharedPref",  Context.MODE_PRIVATE)
        setContentView(binding.root)
        // Prefills the email saved by an earlier click; getMailAccount results below may overwrite
        // it.
        binding.etEmail?.setText(sharedPreferences?.getString("useremail",""))
        phone_number = findViewById(R.id.phone1)
        etMailAddres = findViewById(R.id.et_email)
        val authToken = AuthTokenManger.getToken(this)
        // The token is handed to the client even when it is null, before any request is made.
        RetrofitClient.setAuthToken(authToken)

        // Check if authToken is not null
        authToken?.let { token ->
            if (token.isNotEmpty()) {
                // Token is available, user is in login state
                Intent(this, HomeCategoryActvity::class.java).apply {
                    startActivity(this)
                }
                // Finishing and returning here skips the autofill, permission, account and button
                // setup completely.
                finish()
                return@onCreate
            }
        }
        disableAutofill()
        // Its return value is ignored; it either fills phone1 now or triggers the permission
        // prompt, whose result may fill etMobile later.
        GetNumber()

        val emailAddresses = getMailAccount()
        // With one account the field is filled directly; with none the prefilled text stays; with
        // two or more the user picks one from a dialog.
        if (emailAddresses.size == 1) {
            showToast("mail account found")
            // Set the single email address to the EditText
            etMailAddres?.setText(emailAddresses[0])
        } else if (emailAddresses.isEmpty()) {
            etMailAddres?.setText(etMailAddres?.text)
        } else {
            // Show the dialog with the list of email addresses
            showEmailSelectionDialog(emailAddresses)
        }

        init()
    }

    fun disableAutofill(){

        // Excludes the whole window view tree from autofill, so the system will not offer saved
        // credentials for these fields.
        window?.decorView?.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
    }

    private fun showEmailSelectionDialog(emailAddresses: List<String>) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select an Email Address")

        // which is the index of the tapped row, and rows keep the order of emailAddresses.
        builder.setItems(emailAddresses.toTypedArray()) { dialog, which ->
            val selectedEmail = emailAddresses[which]
            etMailAddres?.setText(selectedEmail)
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }
    fun getMailAccount():List<String>{
        var mailList = ArrayList<String>()
        // Any exception is reported in a toast, and the accounts collected up to that point are
        // still returned, possibly none.
        try {
            var accountManager = AccountManager.get(this)
            // Only accounts of type "com.google" are listed; their names are used as email
            // addresses.
            var accounts = accountManager.getAccountsByType("com.google")
            for(ac in accounts){
                var possibleEmail= ac.name
                mailList.add(possibleEmail!!)
            }

        }catch (e:Exception){
            showToast("Exception in email fetching")
            Log.i("Exception","Exception:"+e)
        }
        return mailList
    }
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    fun GetNumber(): String {
        var getNumberList = ArrayList<String>()
        var number = ""
        // All three permissions must already be granted; if any one is missing, the number is not
        // read and the permission request is made instead.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_SMS
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_NUMBERS
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            var telephonymanager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // line1Number can be null, which becomes an empty string here.
            var numberdata = telephonymanager.line1Number ?: ""
            // Removes every "+91" in the string, not only a leading one; for example "+9112345"
            // becomes "12345", and a number without that prefix is left unchanged.
            numberdata = numberdata.replace("+91", "")
            number = numberdata
            getNumberList.add(numberdata)
            // Writes to the view with id phone1, while the permission callback writes to
            // binding.etMobile, and the click handler reads only etMobile.
            phone_number!!.text = Editable.Factory.getInstance().newEditable(numberdata)
        } else {
            requestPermission()
        }
        return number
    }

    private fun requestPermission() {
        // Request code 100 is the only code onRequestPermissionsResult handles; the contacts
        // permissions are requested together with the phone ones.
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_SMS,
                Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            ), 100
        )
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any request code other than 100 throws IllegalStateException.
        when (requestCode) {
            100 -> run {
                val telephonyManager =
                    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Checks the current grant state rather than grantResults: one of READ_SMS,
                // READ_PHONE_NUMBERS or WRITE_CONTACTS is enough, but READ_CONTACTS and
                // READ_PHONE_STATE are both required; otherwise the field is left as it is.
                if ((ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_SMS
                    ) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_NUMBERS
                    ) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED)
                    && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val phoneNumber = telephonyManager.line1Number ?: ""
                    val strippedPhoneNumber = removeCountryCode(phoneNumber)
                    binding.etMobile.setText(strippedPhoneNumber)
                }
            }
            else -> {
                throw IllegalStateException("Unexpected value: $requestCode")
            }
        }
    }

    /**
     * "+9112345" gives "12345", "9112345" gives "12345" and "12345" is returned unchanged; only a
     * leading prefix is removed.
     */
    fun removeCountryCode(phoneNumber: String): String {
        return if (phoneNumber.startsWith("+91")) {
            phoneNumber.substring(3)
        } else if (phoneNumber.startsWith("91")) {
            phoneNumber.substring(2)
        } else {
            phoneNumber
        }
    }

    fun init() {
        binding.btLogin.setOnClickListener {
            email = binding.etEmail.text.toString()
            mobileNo = binding.etMobile.text.toString()

            // TextUtils.isEmpty is true for both null and "", and checks stop at the first failing
            // field, so only one message is shown per click.
            if (TextUtils.isEmpty(email)) {
                showToast("email empty")
                Snackbar.make(binding.root,resources.getString(R.string.EnterEmailid),Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(mobileNo)){
                showToast("mobile empty")
                Snackbar.make(binding.root,resources.getString(R.string.mobile_number),Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The terms checkbox must be ticked before any request is made.
            if(binding.checkTermandcondition.isChecked!=true){
                showToast("please Check TermsAndConditions")
                Snackbar.make(binding.root,resources.getString(R.string.CheckTermsAndConditions),Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Each click makes a new dialog and replaces the field, so the observer below
            // dismisses the newest one. The observer of an earlier click is removed and the last
            // answer replaced, so only this click's answer is acted on, once.
            mProgressDialog =
            ProgressDialog(this@LoginActivity)
            mProgressDialog.setTitle("Loading")
            mProgressDialog.show()
                vm?.userExistResp?.removeObservers(this@LoginActivity)
                // Setting Loading first means the new observer's first delivery is Loading rather
                // than the previous click's result.
                vm?.userExistResp?.value = BaseResponse.Loading()
                // The !! holds because the empty check above has already returned for an empty
                // number.
                vm?.getUserAlreadyExit(mobileNo!!)
                // LiveData delivers its current value to a new active observer right away, so the
                // Loading case shows the dialog again before the answer arrives.
                vm?.userExistResp?.observe(this@LoginActivity){
                    when(it){
                        is BaseResponse.Loading -> {
                            mProgressDialog.show()
                        }
                        is BaseResponse.Success -> {
                            mProgressDialog.dismiss()

                            var msg = it.data?.msg
                            // Only the exact text "User exists" counts as an existing user; any
                            // other message, including null, leads to sign-up.
                            if(msg == "User exists"){
                                Snackbar.make(binding.root,msg.toString(),Snackbar.LENGTH_SHORT).show()
                                Intent(this@LoginActivity, Login2Activity::class.java).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).apply {
                                    putExtra("useremail",email)
                                    putExtra("number",mobileNo)
                                    // The same mobile number is passed under two extra keys,
                                    // "number" and "phonNumLogin".
                                    putExtra("phonNumLogin",mobileNo)
                                    startActivity(this)
                                }
                                var editor = sharedPreferences.edit()
                                editor.putString("useremail",email)
                                editor?.apply()
                                // Only the existing-user path finishes this activity; the sign-up
                                // path leaves it running.
                                finish()
                            }else{
                                showToast("nw User login")
                                Intent(this@LoginActivity, SignUpActivity::class.java).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).apply {
                                    putExtra("useremail",email)
                                    putExtra("number",mobileNo)
                                    startActivity(this)
                                }

                                var editor = sharedPreferences.edit()
                                editor.putString("useremail",email)
                                // The sign-up path also saves the number, which the existing-user
                                // path does not.
                                editor?.putString("number", mobileNo)
                                editor?.apply()
                            }
                        }
                        is BaseResponse.Error -> {
                            // When the error has no message, no snackbar is shown, but the dialog
                            // is still dismissed.
                            var msg= it.msg
                            if(msg!=null){
                                Snackbar.make(binding.root,msg,Snackbar.LENGTH_SHORT).show()
                            }
                            mProgressDialog.dismiss()
                        }
                        else -> {
                            // Covers any other BaseResponse subtype, so the dialog never stays
                            // open after a non-loading answer.
                            mProgressDialog.dismiss()
                        }
                    }
                }

        }
    }

    override fun onResume() {
        super.onResume()

    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job cancels every coroutine launched in this activity's scope.
        job.cancel()
    }

    private fun isFromAPI(apiLevel: Int): Boolean {
        // True when the device's SDK level is at or above apiLevel, for example 30 on a level 33
        // device.
        return Build.VERSION.SDK_INT >= apiLevel
    }

    /**
     * Coroutines launched in this scope run on the IO dispatcher, so any view update from them has
     * to switch back to the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO
}
