/*
 * Collects a business's contact and address details in a form, prefills the form, and on send
 * requires a department choice before opening SecondActivity with that choice as the "referDept"
 * extra. onCreate binds the view fields, fills them from UserSharedPreferences and intent extras,
 * then takes a one-time text snapshot of the form. If that snapshot already has the business name,
 * door number, city, mail, phone and pincode, the send button restores and reuses it. Otherwise
 * the button validates the live form and saves a new UserLoginDetails first. The add* helpers
 * attach dropdown adapters over the list fields, and adapterSetting and hideKeyBoard need act to
 * be assigned before they are called.
 */
package com.solsaza.referrals

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.SharedPreferences
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider

import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory

class MainActivity : AppCompatActivity() {



    var listSpinner: ArrayList<String> = ArrayList()


    /**
     * Obtained in onCreate through ViewModelFactory, so it is only usable after onCreate has run.
     */
    lateinit var viewModel: BusinessViewModel
    var listAll: ArrayList<String> = ArrayList()
    lateinit var sharedPreferences: SharedPreferences
    var stateAutoText : AutoCompleteTextView? = null

    var listCity: ArrayList<String> = ArrayList()
    /**
     * adapterSetting and hideKeyBoard dereference this with !!, so calling either while it is
     * still null throws a NullPointerException.
     */
    var act : AutoCompleteTextView?=null
    /**
     * These view fields stay null until onCreate assigns them with findViewById, and later code
     * dereferences them with !!, so each id must exist in activity_main.
     */
    var businessName : EditText? = null
    var ownerName  : EditText? = null
    var phoneOne  : EditText? = null
    var phoneAlt : EditText? = null
    var cityAutoText : AutoCompleteTextView? = null
    var distAutoText : AutoCompleteTextView? = null
    var mailAdress  : EditText? = null
    var pincode : EditText? = null
    var streetName : EditText? = null
    var doorNum : EditText? = null
    var landMarkLocation : EditText? = null

    var selectedState: String? = null
    var selectedDistrict: String? = null
    var selectedCity: String? = null
    /**
     * addState, addCity and addDistrct build their adapters over these lists, so a list should be
     * filled before its add call.
     */
    var listState: ArrayList<String> = ArrayList()

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var toolbar: Toolbar
    var listDist: ArrayList<String> = ArrayList()
    var selectedStateId: String? = null
    private var progressDialog : Dialog? = null

    /**
     * The record written by UserSharedPreferences.saveUserDetails and read back by getUserDetails.
     * The constructor call in the click handler is positional, so reordering these parameters
     * silently swaps stored values. That call passes "" for Address and categoryName and false for
     * isLoggedIn.
     */
    data class UserLoginDetails(
            val businessName: String,
            val mailId: String,
            val phoneNum1: String,
            val phoneNumAltr : String,
            val district : String,
            val cityName: String,
            val stateName : String,
            val Address: String,
            val categoryName: String,
            val pincode : String,
            val isLoggedIn: Boolean,
            val doorNumber: String,
            val streetName : String,
            val landmark: String
    )

    data class UserAdderssDetails(
        val adress : String,
    )
    data class UserCategoryDetails(
            val category : String,
    )

    /**
     * Builds the form and wires the send button. The snapshot taken here decides, for the life of
     * this activity instance, which branch the button takes.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    @SuppressLint("MissingInflatedId", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        /**
         * ViewModelProvider hands back the same BusinessViewModel for this activity across
         * configuration changes instead of creating a new one.
         */
        val factory = ViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory)[BusinessViewModel::class.java]
        businessName = findViewById(R.id.businessName)
        mailAdress = findViewById(R.id.mailAddress)
        ownerName = findViewById(R.id.ownerName)
        phoneOne = findViewById(R.id.phone1)
        phoneAlt = findViewById(R.id.alterNumber)
        pincode = findViewById(R.id.pincode)
        distAutoText = findViewById(R.id.district)
        doorNum  = findViewById(R.id.doornum)
        streetName  = findViewById(R.id.streetanme)
        landMarkLocation  = findViewById(R.id.landmark)
        cityAutoText = findViewById(R.id.village)
        stateAutoText = findViewById(R.id.state)
        /**
         * Excludes the whole window's view tree from autofill, so no field offers system autofill
         * suggestions.
         */
        disableAutofill()

        /**
         * A threshold of 1 makes each dropdown suggest after the first typed character.
         */
        distAutoText!!.threshold = 1
        cityAutoText!!.threshold = 1
        stateAutoText!!.threshold = 1


        /**
         * The spinner listener writes this and the button lambda reads it, so the extra carries
         * whichever entry was selected last.
         */
        var referDept = ""

        /**
         * Entry 0 is a prompt, and the click handler refuses to continue while position 0 is
         * selected.
         */
        val deptList = arrayListOf("Slect State","Computer Science", "Information Technology", "Others")
        val spinner: Spinner = findViewById(R.id.deptSpinner)
         val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, deptList)
        spinner.adapter = adapter


        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Update the selected department
                referDept = deptList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }


        val button = findViewById<Button>(R.id.mySendButton)
        // Fetch user details from SharedPreferences
        val userDetails = UserSharedPreferences.getUserDetails(this)

        val name = userDetails.businessName
        val phone = userDetails.phoneNum1
        /**
         * The saved details, and the extras for phone and mail where none are saved and for owner
         * name, prefill the form before the snapshot below is taken.
         */
        val userName = intent.getStringExtra("nameex")
        val userPhone = intent.getStringExtra("phoneExr")
       val userEmail = intent.getStringExtra("mailex")
       val userImage = intent.getStringExtra("userimage")

        /**
         * The extras are used only when the saved value is empty. For example, saved phone "" with
         * extra "9876543210" shows "9876543210". If the extra is also missing, setText receives
         * null and the field ends up empty.
         */
        phoneOne!!.setText(phone.ifEmpty { userPhone })
        mailAdress!!.setText(userDetails.mailId.ifEmpty { userEmail })
        /**
         * The owner name comes only from the extra, because UserLoginDetails has no owner field.
         */
        ownerName!!.setText(userName)
        businessName!!.setText(name)
        phoneAlt!!.setText(userDetails.phoneNumAltr)
        distAutoText!!.setText(userDetails.district)
        cityAutoText!!.setText(userDetails.cityName)
        stateAutoText!!.setText(userDetails.stateName)
        pincode!!.setText(userDetails.pincode)
        doorNum!!.setText(userDetails.doorNumber)
        streetName!!.setText(userDetails.streetName)
        landMarkLocation!!.setText(userDetails.landmark)

        /**
         * These locals shadow the view fields of the same names. From here on, the views must be
         * reached as this.businessName and this.ownerName, as the code below does.
         */
        val businessName = businessName!!.text.toString()
        val ownerName = ownerName!!.text.toString()
        val city = cityAutoText!!.text.toString()
        val mail = mailAdress!!.text.toString()
        val phone1 = phoneOne!!.text.toString()
        val pinCode = pincode!!.text.toString()
        val alterPhone = phoneAlt!!.text.toString()
        val state = stateAutoText!!.text.toString()
        val distname = distAutoText!!.text.toString()
        val doorNo = doorNum!!.text.toString()
        val landMark = landMarkLocation!!.text.toString()
        val street = streetName!!.text.toString()

        /**
         * Computed once from the prefilled text. Alternate phone, state, district, street and
         * landmark are not part of the test. For example, saved details with an empty pincode give
         * false, so the validating branch runs.
         */
        val isDetailsSaved = businessName.isNotBlank() && doorNo.isNotBlank() && city.isNotBlank() && mail.isNotBlank() && phone1.isNotBlank() && pinCode.isNotBlank()
        // If details are already saved, update the UI with saved data
        if (isDetailsSaved) {
            // This writes back exactly the text just read, so the views do not change here.
            businessName.let { this.businessName!!.setText(it) }
            state.let { stateAutoText!!.setText(it) }
            mail.let { mailAdress!!.setText(it) }
            phone1?.let { phoneOne!!.setText(it) }
           phoneAlt!!.setText(alterPhone)
            pinCode?.let { pincode!!.setText(it) }
            distname?.let { distAutoText!!.setText(it) }
            city?.let { cityAutoText!!.setText(it) }
        }

        /**
         * Checks run in order, and the first failure shows a toast and returns without launching
         * SecondActivity.
         */
        button.setOnClickListener {
            // The first entry is the spinner's prompt, not a department.
            if (spinner.selectedItemPosition == 0) {
                showToast("Please select a department")
                return@setOnClickListener
            }
            // Each field is reset to the onCreate snapshot before launching. Edits typed since
            // then are therefore overwritten and never saved.
            if (isDetailsSaved) {
                businessName.let { this.businessName!!.setText(it) }
                state.let { stateAutoText!!.setText(it) }
                mail.let { mailAdress!!.setText(it) }
                phone1?.let { phoneOne!!.setText(it) }
                phoneAlt!!.setText(alterPhone)
                pinCode?.let { pincode!!.setText(it) }
                distname?.let { distAutoText!!.setText(it) }
                city?.let { cityAutoText!!.setText(it) }
                doorNo.let { doorNum!!.setText(it) }
                street.let { streetName!!.setText(it) }
                landMark.let { landMarkLocation!!.setText(it) }

                val intent = Intent(this@MainActivity, SecondActivity::class.java)

                intent.putExtra("referDept", referDept)
                startActivity(intent)
            } else {
                // Reads the live, trimmed form text. Owner name is read but neither checked nor
                // stored, and alternate phone, district, state, street and landmark are stored
                // without checks.
                val ownernameet = this.ownerName!!.text.toString().trim()
                val businessName = this.businessName!!.text.toString().trim()
                val mailet = mailAdress!!.text.toString().trim()
                val phoneet = phoneOne!!.text.toString().trim()
                val altphoneet = phoneAlt!!.text.toString().trim()
                val distet = distAutoText!!.text.toString().trim()
                val stet = stateAutoText!!.text.toString().trim()
                val cityet = cityAutoText!!.text.toString().trim()
                val pincodeet = pincode!!.text.toString().trim()
                val doorNo = doorNum!!.text.toString().trim()
                val street = streetName!!.text.toString().trim()
                val landmark = landMarkLocation!!.text.toString().trim()

                if (businessName.isEmpty()) {
                    showToast("Please enter the business name")
                    return@setOnClickListener
                }

                if (cityet.isEmpty()) {
                    showToast("Please enter your city name")
                    return@setOnClickListener
                }
                if (doorNo.isEmpty()) {
                    showToast("Please enter your door number and street")
                    return@setOnClickListener
                }
                // Patterns.EMAIL_ADDRESS only checks the address's format.
                if (mailet.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(mailet).matches()) {
                    showToast("Please enter a valid email address")
                    return@setOnClickListener
                }
                // Only the length is tested. "9876543210" passes, and so would "98765-4321", since
                // trim removes only leading and trailing spaces.
                if (phoneet.isEmpty() || phoneet.length != 10) {
                    showToast("Please enter a valid 10-digit phone number")
                    return@setOnClickListener
                }
                // Requires exactly six characters. For example, "56001" is rejected and "560001"
                // is accepted.
                if (pincodeet.isEmpty() || pincodeet.length != 6) {
                    showToast("Please enter your pincode")
                    return@setOnClickListener
                }



                // The positional arguments must follow the declaration order of UserLoginDetails.
                val details =   UserLoginDetails(businessName,
                        mailet,
                        phoneet,
                        altphoneet,
                        distet,
                        cityet,
                        stet,
                        "",
                        "",
                        pincodeet,
                        false,
                        doorNo,
                        street,
                        landmark)

                // The record is saved before launching. A later onCreate that reads back all six
                // required fields filled will take the snapshot branch.
                UserSharedPreferences.saveUserDetails(
                        this@MainActivity, details)


                val intent = Intent(this@MainActivity, SecondActivity::class.java)
                intent.putExtra("referDept", referDept)
                startActivity(intent)

            }

        }
        initObesevers()
    }



    /**
     * IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS applies to the decor view and every view
     * beneath it.
     */
    fun disableAutofill() {
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    /**
     * Returning true makes the inflated nav_menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.nav_menu, menu)
        return true
    }

    private fun showToast(message: String) {
        Toast.makeText(this@MainActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each call replaces the adapter with a new one over listCity.
     */
    fun addCity(){
        val cityAdapter = ArrayAdapter(this@MainActivity, android.R.layout.simple_dropdown_item_1line, listCity)
        cityAutoText?.setAdapter(cityAdapter)
    }

    fun addState(){
        val stateAdapter = ArrayAdapter(this@MainActivity, android.R.layout.simple_dropdown_item_1line, listState)
        stateAutoText?.setAdapter(stateAdapter)
    }

    fun addDistrct(){
        val districtAdapter = ArrayAdapter(this@MainActivity, android.R.layout.simple_dropdown_item_1line, listDist)
        distAutoText?.setAdapter(districtAdapter)
    }

    /**
     * Attaches a spinner-item adapter to act, then registers act's item-click listener through
     * hideKeyBoard.
     */
    fun adapterSetting(arrayList: ArrayList<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayList)
          act!!.setAdapter(adapter)
        hideKeyBoard()
    }

    /**
     * Nothing is hidden at call time. The listener toggles the soft keyboard on each dropdown
     * selection, so the keyboard is shown or hidden depending on its current state.
     */
    fun hideKeyBoard() {
        act!!.setOnItemClickListener { parent, view, position, id ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }


    }

    /**
     * Returns the item's index in listDist, or -1 when the item is absent.
     */
    private fun getOriginalPosition(item: String): Int {
        return listDist.indexOf(item)
    }

    private fun  initObesevers(){

     }




}
