/*
 * Shows a user's profile from the launching intent's string extras and routes onward from it. Text
 * fields and the Glide-loaded image are filled once in onCreate. The next button always opens
 * HomeCategoryActvity, and the edit button shows InputFormDialogFragment. The create-business
 * button goes to HomeCategoryActvity when BUSINESS_EXTRA equals "true", and otherwise forwards
 * name, mail, phone and image to MainActivity under new keys.
 */
package com.solsaza.referrals

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

class UserProfileActivity : AppCompatActivity() {

    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_profile_view)

        val createBusiAct: Button = findViewById(R.id.createBusiAct)
        val emailText: TextView = findViewById(R.id.emailText)
        val usernameText: TextView = findViewById(R.id.usernameText)
        val profileImageUser: ImageView = findViewById(R.id.profileImageUser)
        val nextView: Button = findViewById(R.id.nextView)
        val editProfileButton: Button = findViewById(R.id.editProfileButton)
        val jobtitleText: TextView = findViewById(R.id.jobtitleText)
        val comapnyext: TextView = findViewById(R.id.comapnyext)

        // Each extra is read as a string, so a key missing from the intent gives null.
        val nameEx = intent.getStringExtra("NAME_EXTRA")
        val mailEx = intent.getStringExtra("MAIL_EXTRA")
        val businessEx = intent.getStringExtra("BUSINESS_EXTRA")
        val imageUrl = intent.getStringExtra("USER_PROFILE_IMAGE")
        val phoneEx = intent.getStringExtra("PHONENUM_EXT")

        val jobtitle = intent.getStringExtra("USER_JOBTITLE_EXT")
        val comapanyname = intent.getStringExtra("USER_COMPANYNAME_EXT")

        jobtitleText.text = jobtitle
        comapnyext.text = comapanyname
        emailText.text = mailEx
        usernameText.text = nameEx

        // Log the received extras to debug
        Log.d("UserProfileActivity", "Intent extras: ${intent.extras}")

        // Glide.with(view) ties the image request to the lifecycle of the view's host.
        Glide.with(profileImageUser)
            .load(imageUrl)
            .into(profileImageUser)

            nextView.setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        HomeCategoryActvity::class.java
                    )
                )
            }

        editProfileButton.setOnClickListener {
            val dialog = InputFormDialogFragment()
            dialog.show(supportFragmentManager, "InputFormDialogFragment")
        }

        createBusiAct.setOnClickListener {
            // The flag arrives as a string, so only the exact text "true" counts. Any other value,
            // or a missing extra, routes to MainActivity.
            if (businessEx == "true") {
                startActivity(Intent(this, HomeCategoryActvity::class.java))
            } else {
                // The values are re-sent under different key names (nameex, mailex, phoneExr,
                // userimage), and the receiving screen has to read those names. Job title and
                // company are not passed on.
                val intent = Intent(this, MainActivity::class.java).apply {
                    putExtra("nameex", nameEx)
                    putExtra("mailex", mailEx)
                    putExtra("phoneExr", phoneEx)
                    putExtra("userimage", imageUrl)
                }
                startActivity(intent)
            }
        }
    }
}
