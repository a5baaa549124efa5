/*
 * Runs the home screen: a navigation drawer, a bottom bar of four buttons that open other screens,
 * and two LiveData observers on BusinessViewModel that fill a task grid and a profile panel.
 * onCreate binds the views, sets the click handlers, asks the view model for profile data and then
 * registers the observers. The profile observer saves the referral code in the "UserRef_Code"
 * preferences, and the task observer reads it back for its adapter. The withdraw dialog's photo
 * button checks the storage permission, opens the gallery, and onActivityResult turns the picked
 * item into a file path that the view model uploads.
 */
package com.solsaza.referrals

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.solsaza.referrals.Actvity.LoginActivity
import com.solsaza.referrals.Adapters.ReferredAdapter
import com.solsaza.referrals.Adapters.TaskAdapter
import com.solsaza.referrals.Interfaces.OnLocationSelectedListener
import com.solsaza.referrals.Models.Reffered
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory

/**
 * Also acts as an OnLocationSelectedListener, so a chosen village name can be pushed into the
 * location view at the top of the screen.
 */
class HomeCategoryActvity : AppCompatActivity(), OnLocationSelectedListener {
    lateinit var viewModel: BusinessViewModel
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var userImgProfileNavheader: ImageView
    private lateinit var user_pro_name: TextView
    private lateinit var user_mail: TextView
    private lateinit var user_job_title: TextView
    private lateinit var locationAdd: TextView
    private lateinit var locationBar: EditText
    private lateinit var loactiontop: TextView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var taskGridView: GridView
    private lateinit var gridView: GridView
    private lateinit var homeButton: ImageButton
    private lateinit var accountButton: ImageButton
    private lateinit var tasksButton: ImageButton
    private lateinit var historyButton: ImageButton
    /**
     * Holds the dialog shown most recently by showProgressDialog; it stays null until the first
     * Loading emission.
     */
    private var progressDialog: Dialog? = null
    var selectedImagePost:String = ""
    private var categories: List<String>? = null


    /**
     * REQUEST_CODE_PERMISSION tags the storage permission request, and
     * REQUEST_PROFILE_IMAGE_PICK_CAT tags the gallery pick that onActivityResult handles.
     */
    companion object {
        const val REQUEST_PROFILE_IMAGE_PICK_CAT = 102
        const val REQUEST_BUSINESS_PHOTOS_PICK_CAT = 103
        private const val REQUEST_COVER_PHOTO_PICK = 101
        private const val PICK_IMAGE_REQUEST = 104
        val REQUEST_CODE_PERMISSION = 1006

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        val viewModelFactory = ViewModelFactory(application)
        viewModel = ViewModelProvider(this,viewModelFactory).get(BusinessViewModel::class.java)
        sharedPreferences = this.getSharedPreferences("SolsaZaSharedPref", MODE_PRIVATE)
        // locationAdd and loactiontop are bound to the same view id, so writing to either changes
        // the same TextView.
        locationAdd = findViewById(R.id.locationTextView)
        loactiontop = findViewById(R.id.locationTextView)
        taskGridView = findViewById(R.id.gridViewTasks)
        UserSharedPreferences.getUserDetails(this).Address

        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        val headerView = navigationView.getHeaderView(0)
        userImgProfileNavheader = headerView.findViewById(R.id.image_profile_user)
        user_pro_name = headerView.findViewById(R.id.user_pro_name)
        user_mail = headerView.findViewById(R.id.user_mail)
        user_job_title = headerView.findViewById(R.id.jobtitle)


        homeButton = findViewById(R.id.home_button)
        tasksButton = findViewById(R.id.tasks_button)
        accountButton = findViewById(R.id.account_button)
        historyButton = findViewById(R.id.history_button)

        // Home button functionality
        homeButton.setOnClickListener {
            // Restarts this same screen class; highlighting runs first so the tint changes before
            // the new screen opens.
            highlightButton(homeButton)
            val intent = Intent(this, HomeCategoryActvity::class.java)
            startActivity(intent)
        }

        // Tasks button functionality
        tasksButton.setOnClickListener {
            highlightButton(tasksButton)
            val intent = Intent(this, TasksActivity::class.java)
            startActivity(intent)
        }

        // Account button functionality
        accountButton.setOnClickListener {
            highlightButton(accountButton)
            val intent = Intent(this, MyProfileActivity::class.java)
            startActivity(intent)
        }

        // History button functionality
        historyButton.setOnClickListener {
            highlightButton(historyButton)
            val intent = Intent(this, ProductsActivity::class.java)
            startActivity(intent)
        }



        // Every item, including ids not matched below, closes the drawer and returns true, which
        // marks the item as handled.
        navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.editProfileNav -> {
                    val dialogFragment = InputFormDialogFragment()
                    dialogFragment.show(supportFragmentManager, "InputFormDialogFragment")
                }
                R.id.getAlltask -> {
                    val intent = Intent(this, TasksActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_logout -> {
                    // The token is cleared before the login screen starts; NEW_TASK with
                    // CLEAR_TASK empties the back stack, and finish() also ends this screen, so
                    // Back cannot return to it.
                    clearAuthToken(this)
                    val intent = Intent(this, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
                R.id.withdrawReq -> {
                    showWithdrawDialog()
                }
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        // The request can go out before initObserves because LiveData hands its latest value to an
        // observer once the activity reaches STARTED.
        viewModel.getUserProfileData()
        initObserves()
    }

    private fun initObserves() {
        // The Loading state shows the blocking progress dialog; every other state dismisses it.
        viewModel.getTaskResp.observe(this){
            when(it){
                is BaseResponse.Loading ->{
                    showProgressDialog()
                }
                is BaseResponse.Success ->{
                    hideProgressDialog()

                    val resp = it.data
                    val taskData = resp?.data

                    // Check if the response contains data
                    if (!taskData.isNullOrEmpty()) {
                        // Reads the code that the profile observer stored; it falls back to "N/A"
                        // when nothing has been saved yet or the value is null.
                        val refCode = getSharedPreferences("UserRef_Code", MODE_PRIVATE).getString("referral_code", "N/A")
                        val adapter = TaskAdapter(taskData, refCode ?: "N/A")
                        taskGridView.adapter = adapter
                        // The listener captures this taskData list, so position indexes the same
                        // list the adapter was built from.
                        taskGridView.setOnItemClickListener { parent, view, position, id ->
                            val selectedTask = taskData[position]
                            showToast("Task clicked: ${selectedTask.name}")
                        }
                    }
                    // Each successful task load requests the profile again, which refreshes the
                    // panel and the stored referral code through the observer below.
                    viewModel.getUserProfileData()
                }
                is BaseResponse.Error ->{
                    // The toast shows a fixed text rather than msg, and only when msg is non-null;
                    // the dialog is dismissed in both cases.
                    if (it.msg != null) {
                        showToast("No Response error")
                    }
                    hideProgressDialog()
                }
                else -> {
                    // Any other response state only clears the progress dialog.
                    hideProgressDialog()
                }

            }
        }
        viewModel.myProfileDataResp.observe(this){
            when(it){
                is BaseResponse.Loading ->{
                    showProgressDialog()
                }
                is BaseResponse.Success ->{
                    hideProgressDialog()

                    val resp = it.data
                    val localID  = resp?.data?.id
                    val profileData = resp?.data

                    // Only proceed if localID is not an empty string
                    if (!localID.isNullOrEmpty()) {
                        // These views are looked up again on every success. When id is null or
                        // empty, nothing below runs: the panel stays as it was and no referral
                        // code is stored.
                        val idTextView = findViewById<TextView>(R.id.tv_id)
                        val phoneTextView = findViewById<TextView>(R.id.tv_phone)
                        val nameTextView = findViewById<TextView>(R.id.tv_name)
                        val emailTextView = findViewById<TextView>(R.id.tv_email)
                        val joinedRefCodeTextView = findViewById<TextView>(R.id.tv_joined_ref_code)
                        val walletTextView = findViewById<TextView>(R.id.tv_wallet)
                        val levelTextView = findViewById<TextView>(R.id.tv_level)
                        val blockedTextView = findViewById<TextView>(R.id.tv_blocked)
                        val paymentMadeTextView = findViewById<TextView>(R.id.tv_payment_made)
                        val referralCodeTextView = findViewById<TextView>(R.id.tv_referral_code)
                        val referredTextView = findViewById<TextView>(R.id.tv_referred)
                        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewReferred)

                        // Each referred entry is wrapped in a Reffered; if the server list is
                        // null, referredList stays null.
                        val referredList = profileData?.reffered?.map { referredString ->
                            Reffered(referredString)
                        }

                        // Set data to each TextView
                        profileData?.apply {
                            // Each nullable field falls back to "N/A" inside its label, e.g. a
                            // null phone shows "Phone: N/A".
                            idTextView.text = "ID: ${id ?: "N/A"}"
                            phoneTextView.text = "Phone: ${phone ?: "N/A"}"
                            nameTextView.text = "Name: ${name ?: "N/A"}"
                            emailTextView.text = "Email: ${email ?: "N/A"}"
                            joinedRefCodeTextView.text = "Joined Ref Code: ${joinedRefCode ?: "N/A"}"
                            // The first "$" is a literal and ${...} inserts the value, so a wallet
                            // of 12.5 shows "Wallet Balance: $12.5".
                            walletTextView.text = "Wallet Balance: $${wallet?.toString() ?: "N/A"}"
                            levelTextView.text = "Level: ${level?.toString() ?: "N/A"}"
                            // A null flag is treated like false, so a missing blocked value reads
                            // "Active" and a missing paymentMade reads "No".
                            blockedTextView.text = "Status: ${if (blocked == true) "Blocked" else "Active"}"
                            paymentMadeTextView.text = "Payment Made: ${if (paymentMade == true) "Yes" else "No"}"
                            referralCodeTextView.text = "Referral Code: ${referralCode ?: "N/A"}"
                        } ?: run {
                            Log.e("Error", "Profile data is null")
                        }
                        val sharedPreferences = getSharedPreferences("UserRef_Code", MODE_PRIVATE)
                        // Stored for the task observer's adapter; a null code is saved as the text
                        // "N/A". apply() writes asynchronously.
                        sharedPreferences.edit().putString("referral_code", profileData?.referralCode ?: "N/A")
                            .apply()

                        // Set referred data to the TextView
                        val referredText = StringBuilder()
                        // Loops zero times when the list is null. For names ["a", "b"] the text
                        // becomes "Referred: \na\nb\n", one name per line with a trailing newline.
                        for (index in 0 until (referredList?.size ?: 0)) {
                            val referred = referredList?.get(index)
                            referredText.append(referred?.name).append("\n")
                        }
                        referredTextView.text = "Referred: \n$referredText"

                        // Set up the RecyclerView
                        recyclerView.apply {
                            // Lays the referred names out in one horizontal row, not reversed.
                            layoutManager = LinearLayoutManager(
                                this@HomeCategoryActvity,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                            // A null list sets a null adapter, which removes any list shown
                            // before.
                            adapter = referredList?.let { ReferredAdapter(it) }
                        }
                    }
                }
                is BaseResponse.Error ->{
                    if (it.msg != null) {
                        showToast("No Response error")
                    }
                    hideProgressDialog()
                }
                else -> {
                    hideProgressDialog()
                }

            }
        }
        }

    private fun showWithdrawDialog() {
        // Inflated with no parent, and the dialog is shown before its child views are looked up;
        // they come from this inflated layout, so they exist either way.
        val dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_post, null)
        val alertDialog = AlertDialog.Builder(this).setView(dialogLayout).create()
        alertDialog.show()

        val btnUploadPhoto = dialogLayout.findViewById<Button>(R.id.imageViewPost)
        val etPostTitle = dialogLayout.findViewById<EditText>(R.id.editTextTitle)
        val etPostSubTitle = dialogLayout.findViewById<EditText>(R.id.enterAmount)
        val btnSubmitPost = dialogLayout.findViewById<Button>(R.id.buttonSubmit)

        // Starts the permission check and gallery pick; the chosen image comes back through
        // onActivityResult with REQUEST_PROFILE_IMAGE_PICK_CAT.
        btnUploadPhoto.setOnClickListener {
            // Open gallery to pick an image
            checkPermissionAndOpenGallery(REQUEST_PROFILE_IMAGE_PICK_CAT)
        }

        btnSubmitPost.setOnClickListener{

        }

    }



    /**
     * All four bar buttons are reset to unselected light grey first, then the chosen one is
     * selected and tinted black. Reversing the order would wipe out the highlight.
     */
    private fun highlightButton(selectedButton: ImageButton) {
        resetButtonStyles()
        selectedButton.isSelected = true
        selectedButton.setColorFilter(ContextCompat.getColor(this, R.color.black))
    }
    private fun resetButtonStyles() {
        val defaultColor = ContextCompat.getColor(this, R.color.lightgreycolor)

        homeButton.isSelected = false
        homeButton.setColorFilter(defaultColor)

        tasksButton.isSelected = false
        tasksButton.setColorFilter(defaultColor)

        accountButton.isSelected = false
        accountButton.setColorFilter(defaultColor)

        historyButton.isSelected = false
        historyButton.setColorFilter(defaultColor)
    }
    private fun openGalleryForImageSelection(requestCode: Int) {
        // ACTION_PICK over external images returns the chosen item's content Uri in the result
        // intent's data.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, requestCode)
    }
    /**
     * When the permission is missing, the requestCode argument is not carried forward; the grant
     * callback always opens the gallery with REQUEST_PROFILE_IMAGE_PICK_CAT.
     */
    private fun checkPermissionAndOpenGallery(requestCode: Int) {
        // Check if permission is granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE_PERMISSION)
        } else {
            // Permission already granted, open gallery
            openGalleryForImageSelection(requestCode)
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // grantResults can be empty when the permission request is interrupted. A denial, like
            // an empty result, opens nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryForImageSelection(REQUEST_PROFILE_IMAGE_PICK_CAT)
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the profile-pick code with RESULT_OK is handled; a cancelled pick or any other code
        // is ignored.
        if (requestCode == REQUEST_PROFILE_IMAGE_PICK_CAT && resultCode == RESULT_OK) {
            // Handle the image result
            val selectedImageUri: Uri? = data?.data
            if (selectedImageUri != null) {
                val realPath = getRealPathFromURI(selectedImageUri)
                if (realPath != null) {
                    // The file-system path is parsed into a Uri with no scheme before it is handed
                    // to the view model for upload.
                    val file = Uri.parse(realPath)
                    viewModel.uploadImageServer(file)
                }
            }
        }
    }
    /**
     * Asks the content resolver for the MediaStore DATA column of the picked item. It returns null
     * when the query gives no cursor, and use() closes the cursor after reading the first row.
     */
    private fun getRealPathFromURI(contentUri: Uri): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(contentUri, proj, null, null, null)
        return cursor?.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            it.moveToFirst()
            it.getString(columnIndex)
        }
    }
    /**
     * Public wrapper that the logout item calls before it opens the login screen.
     */
    fun clearAuthToken(context: Context) {
        AuthTokenManger.clearToken(context)
    }
    /**
     * Marked non-cancelable so Back or an outside tap cannot dismiss it; only hideProgressDialog
     * closes it.
     */
    private fun showProgressDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.progress_dialog)
        dialog.setCancelable(false)
        dialog.show()
        progressDialog = dialog
    }
    /**
     * Dismisses only the dialog held in progressDialog; it does nothing when no dialog has been
     * shown yet.
     */
    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }
    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    /**
     * Writes the village name into the shared location TextView, which locationAdd points to as
     * well.
     */
    override fun onLocationSelected(villageName: String) {
        loactiontop.text = villageName
    }
    data class Category(val iconResId: Int, val name: String)
}
