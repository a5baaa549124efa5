/*
 * Runs the sign-up screen: it fills email and number from the launching intent, checks the form
 * fields in order and sends a UserRegisterRequest through BusinessViewModel. Two LiveData streams
 * from that view model drive the UI: userData carries the registration outcome and uploadImageResp
 * carries the profile photo upload. Tapping the profile image goes through a storage permission
 * check, the system image picker and onActivityResult, which turns the picked content URI into a
 * file path and hands it to the view model for upload. Registration uses mProgressDialog and
 * uploads use the separate custom progressDialog, so each stream opens and closes only its own
 * indicator.
 */
package com.solsaza.referrals.Actvity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.solsaza.referrals.BaseResponse
import com.solsaza.referrals.CategoryDetailsActivity
import com.solsaza.referrals.R
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.UserRegisterRequest
import com.solsaza.referrals.ViewModels.ViewModelFactory
import com.solsaza.referrals.databinding.ActivitySignUpBinding

class SignUpActivity : AppCompatActivity() {
    lateinit var vm : BusinessViewModel
    lateinit var binding : ActivitySignUpBinding
    lateinit var mProgressDialog : ProgressDialog
    lateinit var sharedPreferences :  SharedPreferences
    private var progressDialog: Dialog? = null
    var imagepro : ImageView?= null
    var image_uri : Uri?= null
    /**
     * URL from the latest successful upload; it stays null until one succeeds and each later
     * success replaces it.
     */
    var selectedImageProfile : String ?= null
    /**
     * Must be assigned before adapterSetting or hideKeyBoard runs, since both dereference it with
     * !!.
     */
    var auto : AutoCompleteTextView ?= null
    companion object {
        /**
         * Code 102 is the only code that onActivityResult acts on; results under 103 are ignored.
         */
        const val REQUEST_PROFILE_IMAGE_PICK_CAT = 102
        const val REQUEST_BUSINESS_PHOTOS_PICK_CAT = 103
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        // Private preferences file where the IsLogin flag is written once registration succeeds.
        sharedPreferences = this.getSharedPreferences(
            "SolsaZaSharedPref", Context.MODE_PRIVATE)

        setContentView(binding.root)
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setTitle("Loading")
        val factory = ViewModelFactory(application)
        vm = ViewModelProvider(this, factory).get(BusinessViewModel::class.java)

        disableAutofill()
        supportActionBar?.title = "Sign Up"
        // Extras may be absent, in which case both values are null.
        val extras = intent.extras
        var email=extras?.getString("useremail")
        var number=extras?.getString("number")
        binding.etEmail.setText(email)
        binding.etSim1.setText(number)

        imagepro =     findViewById(R.id.img_profile)


        binding.btSignup.setOnClickListener {

           var name = binding.etName.text.toString()
          var  jobtitle = binding.etJobtitle.text.toString()
           var  sim1 = binding.etSim1.text.toString()
           var email = binding.etEmail.text.toString()
           var password= binding.etPassword.text.toString()
           var confirmpass= binding.confirmPassword.text.toString()
         // A fixed referral code goes into every request; no form field supplies it.
         var refCode = "Admin1"

            // Checks stop at the first failure, so only one message shows. With the name filled
            // but both number and email empty, the user sees enter_sim_one only.
            if (name.isEmpty()){
                initErrorMessage(R.string.entername)
            } else  if (sim1.isEmpty()){
                initErrorMessage(R.string.enter_sim_one)
            } else  if (email.isEmpty()){
                initErrorMessage(R.string.enter_email)
            } else  if (password.isEmpty()){
                initErrorMessage(R.string.enter_password)
            } else  if (confirmpass.isEmpty()){
                initErrorMessage(R.string.enter_confirm_password)
            } else  if (password!=confirmpass){
                // The comparison is exact and case-sensitive, so "Abc" and "abc" fail here.
                initErrorMessage(R.string.should_confirm_password_same)
            }else{
                // A new dialog replaces the field on every valid tap, so the observer below
                // dismisses the one shown for this attempt.
                mProgressDialog = ProgressDialog(this)
                mProgressDialog.setTitle("Loading")
                mProgressDialog.show()

                var request= UserRegisterRequest(name,sim1,email,password,refCode)

                vm.userRegister(request)

            }

        }
        initObserve()

        // Registration outcome. On success, an error flag of true keeps the user on this screen
        // with the server's message. Any other success opens Login2Activity and marks the user as
        // logged in.
        vm.userData.observe(this) {
            when (it) {
                is BaseResponse.Error -> {
                    val errorMessage = it.msg
                    if (errorMessage != null)
                        Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_SHORT).show()

                    mProgressDialog.dismiss()
                }

                is BaseResponse.Loading -> {
                    mProgressDialog.show()
                }

                is BaseResponse.Success -> {
                    mProgressDialog.dismiss()

                         var data = it.data
                        var error = data?.error
                        // error is a nullable Boolean, so both null and false take the success
                        // branch.
                        if (error == true){
                            data?.msg?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show() }
                        }else{
                            var intent = Intent(this, Login2Activity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // The number that was registered, as it stands in etSim1.
                            intent.putExtra("phonNum",binding.etSim1.text.toString())
                            startActivity(intent)
                            // apply writes the flag asynchronously; the login screen has already
                            // been started by this point.
                            var shared_pref = sharedPreferences.edit()
                            shared_pref.putBoolean("IsLogin", true)
                            shared_pref.apply()
                        }

                }

                else -> {
                    mProgressDialog.dismiss()
                }
            }
        }

        binding.imgProfile.setOnClickListener {
            checkPermissionAndOpenGallery(REQUEST_PROFILE_IMAGE_PICK_CAT)
        }
    }

    fun disableAutofill() {
        // Excludes the decor view and every view under it from autofill, so no form field is
        // offered saved values.
        window.decorView.importantForAutofill =
            View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    private fun initObserve() {
        vm.uploadImageResp.observe(this) {
            when (it) {
                is BaseResponse.Error -> {
                    // The toast text is fixed and never shows the server's message; when msg is
                    // null, no toast appears at all.
                    if (it.msg != null) {
                         showToast("No Response error")
                    }
                    hideProgressDialog()
                }

                is BaseResponse.Loading -> {
                    showProgressDialog()
                }

                is BaseResponse.Success -> {
                    hideProgressDialog()
                    val url = it.data?.url
                    // A null or empty URL keeps the previous value and shows no toast; the dialog
                    // still closes.
                    if (!url.isNullOrEmpty()) {
                        selectedImageProfile = url

                        showToast("Image uploaded success")
                    }
                }

                else -> {
                    hideProgressDialog()
                }
            }
        }

    }




     /**
      * Binds the list to auto with the platform spinner item layout, then installs the item-click
      * handler.
      */
     fun adapterSetting(arrayList: ArrayList<String>) {

            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayList)
            auto!!.setAdapter(adapter)
            hideKeyBoard()

    }
    fun hideKeyBoard() {

        // toggleSoftInput flips the keyboard state on each item pick, so it hides the keyboard
        // only if it is showing.
        auto!!.setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, id: Long ->
            val imm =       getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

        }
    }
    private fun initErrorMessage(msg: Int) {
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()

    }

    private fun chooseImage(){

    }

    private fun openGalleryForImageSelection(requestCode: Int) {


        // Opens the picker for external images; the choice returns to onActivityResult under the
        // given requestCode.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, requestCode)

    }




    private fun checkPermissionAndOpenGallery(requestCode: Int) {
        // The permission request always uses the code that onRequestPermissionsResult answers,
        // whatever requestCode is passed in.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                CategoryDetailsActivity.REQUEST_CODE_PERMISSION
            )
        } else {
            openGalleryForImageSelection(requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CategoryDetailsActivity.REQUEST_CODE_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, the picker always opens with the profile code, so a call with 103
                // would come back as 102.
                openGalleryForImageSelection(REQUEST_PROFILE_IMAGE_PICK_CAT)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes fall through with no action.
        if (requestCode == REQUEST_PROFILE_IMAGE_PICK_CAT && resultCode == Activity.RESULT_OK) {
            val selectedImageUri: Uri? = data?.data
            if (selectedImageUri != null) {
                // Get the real file path from the selected image URI
                val realPath: String? = getRealPathFromURI(selectedImageUri)
                // Check if the permission is granted
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request the permission
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        111
                    )
                } else {
                    // When the path lookup returns null, nothing is uploaded and the user gets no
                    // message.
                    if (realPath != null) {
                        // Uri.parse on a bare path such as /storage/a.jpg gives a Uri with no
                        // scheme whose path is the file path.
                        var uri= Uri.parse(realPath)
                        vm.uploadImageServer(uri)
                    }
                }

            }
        }
    }

    private fun getRealPathFromURI(contentUri: Uri): String? {
        // The DATA column holds the file-system path of the media item.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(contentUri, projection, null, null, null)
        cursor?.use {
            val columnIndex: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Reads only the first row; a picked image URI names a single item.
            it.moveToFirst()
            return it.getString(columnIndex)
        }
        // Reached when the query returns no cursor.
        return null
    }

    private fun showProgressDialog() {
        // Builds a fresh non-cancelable dialog on each call, so the back key cannot close it
        // before hideProgressDialog runs.
        progressDialog = Dialog(this).apply {
            setContentView(R.layout.progress_dialog)
            setCancelable(false)
            show()
        }
    }

    private fun hideProgressDialog() {
        // Does nothing when no dialog has been created yet.
        progressDialog?.dismiss()
    }

    private fun showToast(message: String) {
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
