/*
 * Shows a category passed in through intent extras, lets the user pick a business photo from the
 * gallery, uploads it through BusinessViewModel, and builds a business listing request from stored
 * user and address details. Control runs from the photos button to the permission check, then the
 * gallery pick, then onActivityResult, which resolves a file path and starts the upload. The
 * uploadImageResp observer shows or hides the progress dialog and stores the returned URL in
 * selectedImage. The next button reads selectedCategory and selectedImage, so the request holds an
 * image URL only after an upload has succeeded.
 */
package com.solsaza.referrals

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.referrals.Models.AddBusinessListingRequest
import com.solsaza.referrals.Models.UploadImageResponse
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory

class CategoryDetailsActivity : AppCompatActivity() {
    private val businessViewModel: BusinessViewModel by viewModels()

    /**
     * Assigned in onCreate before initObesevers and before any activity result can arrive, since
     * both dereference it.
     */
    lateinit var viewModel: BusinessViewModel
    /**
     * Holds the most recently shown dialog, which is the only one hideProgressDialog dismisses.
     */
    private var progressDialog: Dialog? = null

    /**
     * Stays an empty string when the CATEGORY_NAME extra is absent.
     */
    var selectedCategory = ""
    private lateinit var recyclerViews:RecyclerView

    var selectedCategoryId = ""
    /**
     * Changes only when an upload succeeds with a non-empty URL; until then it is an empty string.
     */
    var selectedImage = ""//url
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_details)

         // The provider returns the same instance for this activity across configuration changes,
         // so an upload in progress keeps reporting to the new activity.
         viewModel = ViewModelProvider(this, ViewModelFactory(application)).get(BusinessViewModel::class.java)

        // Retrieve additional data from the intent
        val categoryName = intent.getStringExtra("CATEGORY_NAME")
        val categoryId = intent.getStringExtra("CATEGORY_ID")
        // A missing extra is rendered by the string template as "Details for null".
        findViewById<TextView>(R.id.categoryDetailsTextView).text = "Details for $categoryName"

        // Initialize RecyclerView
        recyclerViews = findViewById(R.id.recyclerViews)

        categoryName?.let {
            selectedCategory = it
        }
        categoryId?.let {
            selectedCategoryId = it
        }
        val nextBtnSubcategory = findViewById<Button>(R.id.nextBtnCategory)
        val selectBusinessPhotosBtn = findViewById<Button>(R.id.selectBusinessPhotosBtn)

        // Uses the only request code that onActivityResult handles.
        selectBusinessPhotosBtn.setOnClickListener {
            checkPermissionAndOpenGallery(REQUEST_PROFILE_IMAGE_PICK_CAT)
        }
        nextBtnSubcategory.setOnClickListener {
            // Read on each tap, so the request reflects whatever is stored at that moment.
            val userDetails = UserSharedPreferences.getUserDetails(this)
            val addressDetails = UserSharedPreferences.getddressDetails(this)

            val businessReq = AddBusinessListingRequest(
                userDetails.businessName, "This is a test Business about Car Travel ,This is the best company who gives quick and safe services to the clients,This is the best company who gives quick and safe services to the clients",
                "2008", //Since it was started on year
                "10", // number of employees
                "10AM-9PM", //Business Hours
                userDetails.mailId,
                userDetails.phoneNum1,
                1224567893,//alternate number
                userDetails.cityName,
                userDetails.district,
                userDetails.stateName,
                addressDetails.adress,
                userDetails.pincode.toInt(),
                selectedCategory,
                "Subcatorgy",
                keywords = listOf(),
                "http://testwebsite.com",
                selectedImage,
                "",//bannerImage
                businessGallery = listOf(""),
                location = listOf(11.2, 114.4),
                socialMediaLink = listOf("", ""),
                getDirection = "", parkingAvailability = true,
                holidays = listOf("Saturday", "Sunday"),
                userDetails.doorNumber, userDetails.streetName, userDetails.landmark
            )

        }

        // Needs viewModel to be set, which happens earlier in onCreate.
        initObesevers()
    }

    fun initObesevers(){
        // Bound to this activity's lifecycle, so updates arrive only while it is started and stop
        // when it is destroyed.
        viewModel.uploadImageResp.observe(this){
            when(it){
                is BaseResponse.Loading ->{
                    showProgressDialog()
                }
                is BaseResponse.Success ->{
                    hideProgressDialog()
                    val imgResponse: UploadImageResponse? = it.data
                    // Null data and a null url both fall back to an empty string, which the check
                    // below treats as no image.
                    val imgUrl = imgResponse?.url ?: ""

                    // An empty URL leaves any earlier selectedImage in place and shows no toast.
                    if (imgUrl.isNotEmpty()){
                        selectedImage = imgUrl
                        showToast("Image uploaded success")
                    }

                }
                is BaseResponse.Error ->{
                    // The toast appears only for a non-null message, but the dialog is dismissed
                    // either way.
                    if (it.msg!=null){
                        showToast("No Response error")
                    }
                    hideProgressDialog()
                }
                else ->{
                    hideProgressDialog()
                }
            }
        }
    }
    /**
     * With setCancelable(false) the back button cannot close the dialog, so it stays open until
     * hideProgressDialog runs.
     */
    private fun showProgressDialog() {
        val builder = Dialog(this)
        builder.setContentView(R.layout.progress_dialog)
        builder.setCancelable(false)
        builder.show()
        progressDialog = builder
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun showToast(message: String){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    private fun openGalleryForImageSelection(requestCode:Int) {
        // The pick result comes back to onActivityResult carrying the given request code.
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, requestCode)
    }

    /**
     * Without permission the gallery does not open here; it opens later from
     * onRequestPermissionsResult, which always uses REQUEST_PROFILE_IMAGE_PICK_CAT.
     */
    private fun checkPermissionAndOpenGallery(requestCode:Int) {
        // Check if the permission is not granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request the permission
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSION)
        } else {
            // Permission is already granted, proceed with opening the gallery
            openGalleryForImageSelection(requestCode )
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // grantResults can be empty if the request is interrupted; only index 0 is checked
                // because one permission is requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, proceed with opening the gallery
                    openGalleryForImageSelection(REQUEST_PROFILE_IMAGE_PICK_CAT)
                }
            }
        }
    }

    companion object {
        private const val PICK_IMAGE_REQUEST = 104
        private const val REQUEST_COVER_PHOTO_PICK = 101

         const val REQUEST_CODE_PERMISSION = 1006
        /**
         * Gives Java callers the same value as the constant.
         */
        fun getREQUEST_CODE_PERMISSION(): Int {
            return REQUEST_CODE_PERMISSION
        }
        const val REQUEST_PROFILE_IMAGE_PICK_CAT = 102
        const val REQUEST_BUSINESS_PHOTOS_PICK_CAT = 103
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled pick, or missing data all fall through without
        // uploading.
        when (requestCode) {
             REQUEST_PROFILE_IMAGE_PICK_CAT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val selectedImageUri = data?.data
                    if (selectedImageUri != null) {
                        // The content URI is turned into a file path and then wrapped back into a
                        // Uri before uploading; a null path skips the upload.
                        val filePath = getRealPathFromURI(selectedImageUri)
                        filePath?.let {
                            viewModel.uploadImageServer(Uri.parse(filePath))
                        }
                    }
                }
            }


        }
    }
    /**
     * Reads the DATA column of the first row and returns null when the query gives no cursor or no
     * rows; use closes the cursor in every case, and getColumnIndexOrThrow throws if the column is
     * absent.
     */
    private fun getRealPathFromURI(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        return cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                it.getString(columnIndex)
            } else {
                null
            }
        }
    }
}
