/*
 * Exercises the home screen and the screens reached from it under Robolectric: profile display,
 * referral lists, tasks, products, withdrawals and the user profile view. Most tests log in as a
 * test user, build the real activity and wait for the backend reply to fill the views. They then
 * check text, toasts, saved preferences or the next screen. The referral code links them: home
 * stores it under UserRef_Code, and the task cells show that same code. Each test runs after
 * TestBackend.ready() and is followed by settle().
 */
package com.solsaza.referrals

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.solsaza.referrals.Actvity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.BackendStub
import unnamed.RetrofitClient

/** GUIDE jobs 7 to 12: products, home, tasks, my profile, withdrawal and the user profile view. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestBackend.ready()

    @After
    fun tearDown() = settle()

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheProfileSavesTheCodeAndListsReferredPeople() {
        // This user's stored profile supplies every value asserted below.
        TestBackend.loginAs("9000000001", "kiran-pass")
        val home = Robolectric.buildActivity(HomeCategoryActvity::class.java).setup().get()
        // The name arrives with the profile reply, so the other fields are read after it.
        waitUntil { text(home, R.id.tv_name) == "Name: Kiran Rao" }
        // Wallet 850.0 is a Double, hence $850.0; this user shows Active and Yes on the status and
        // payment lines.
        assertEquals(
            listOf("ID: u1", "Phone: 9000000001", "Email: kiran@test.example", "Joined Ref Code: START1",
                "Wallet Balance: $850.0", "Level: 2", "Status: Active", "Payment Made: Yes", "Referral Code: KIRAN9"),
            listOf(R.id.tv_id, R.id.tv_phone, R.id.tv_email, R.id.tv_joined_ref_code, R.id.tv_wallet,
                R.id.tv_level, R.id.tv_blocked, R.id.tv_payment_made, R.id.tv_referral_code).map { text(home, it) }
        )
        // The profile's referral code must also land in UserRef_Code, the key the tasks screen
        // reads.
        assertEquals("KIRAN9", app.getSharedPreferences("UserRef_Code", Context.MODE_PRIVATE).getString("referral_code", null))
        val referred = home.findViewById<RecyclerView>(R.id.recyclerViewReferred)
        // Two people referred by this user, one row each.
        assertEquals(2, referred.adapter!!.itemCount)
        // The list is horizontal: a row as wide as the screen would hide the names after the first.
        assertEquals(WRAP_CONTENT, referred.adapter!!.createViewHolder(referred, 0).itemView.layoutParams.width)

        // Called directly, as a location pick would be; the label must show the name.
        home.onLocationSelected("Kottayam")
        assertEquals("Kottayam", text(home, R.id.locationTextView))
        // Tasks fetched from home fill its grid, each cell with the code stored above.
        home.viewModel.getTasks()
        val grid = home.findViewById<GridView>(R.id.gridViewTasks)
        waitUntil { grid.adapter != null }
        assertEquals(2, grid.adapter.count)
        assertEquals("Referral code: KIRAN9", grid.adapter.getView(0, null, grid).findViewById<TextView>(android.R.id.text2).text.toString())
    }

    @Test
    fun homeWithAnUnknownTokenSaysNoResponse() {
        // A token the backend does not know ends the profile load in the no-response toast.
        RetrofitClient.setAuthToken("unknown-token")
        Robolectric.buildActivity(HomeCategoryActvity::class.java).setup()
        waitUntil { toastText() == "No Response error" }
    }

    @Test
    fun drawerItemsAndBottomButtonsOpenWhatTheyName() {
        val home = Robolectric.buildActivity(HomeCategoryActvity::class.java).setup().get()
        val menu = home.findViewById<NavigationView>(R.id.navigationView).menu
        // The edit item must add a dialog fragment tagged InputFormDialogFragment.
        menu.performIdentifierAction(R.id.editProfileNav, 0)
        idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag("InputFormDialogFragment"))
        menu.performIdentifierAction(R.id.getAlltask, 0)
        opens(home, TasksActivity::class.java)
        // Logout must lead back to the sign-in screen.
        menu.performIdentifierAction(R.id.nav_logout, 0)
        opens(home, LoginActivity::class.java)
        menu.performIdentifierAction(R.id.withdrawReq, 0)
        // The withdraw item opens an AlertDialog with a submit button.
        assertNotNull((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<Button>(R.id.buttonSubmit))

        // Each bottom button and the screen it must open; the home button reopens home itself.
        val buttons = mapOf(
            R.id.home_button to HomeCategoryActvity::class.java, R.id.tasks_button to TasksActivity::class.java,
            R.id.account_button to MyProfileActivity::class.java, R.id.history_button to ProductsActivity::class.java
        )
        for ((id, screen) in buttons) {
            home.findViewById<ImageButton>(id).performClick()
            opens(home, screen)
        }
    }

    @Test
    fun tasksShowTheSavedReferralCodeAndATapNamesTheTask() {
        // commit writes synchronously, so the code is stored before the tasks screen reads it.
        app.getSharedPreferences("UserRef_Code", Context.MODE_PRIVATE).edit().putString("referral_code", "KIRAN9").commit()
        val tasks = Robolectric.buildActivity(TasksActivity::class.java).setup().get()
        val grid = tasks.findViewById<GridView>(R.id.gridViewTasks)
        waitUntil { grid.adapter != null }
        assertEquals(2, grid.adapter.count)
        // A null convertView makes the adapter inflate a fresh cell for position 1.
        val cell = grid.adapter.getView(1, null, grid)
        assertEquals("Post your code online", cell.findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("Referral code: KIRAN9", cell.findViewById<TextView>(android.R.id.text2).text.toString())
        // Position and id 1 point at the second task, and the toast names it.
        grid.performItemClick(cell, 1, 1)
        assertEquals("Task clicked: Post your code online", toastText())
    }

    @Test
    fun productsAreListedInTwoColumns() {
        val products = Robolectric.buildActivity(ProductsActivity::class.java).setup().get()
        val list = products.findViewById<RecyclerView>(R.id.recyclerViewProducts)
        waitUntil { list.adapter != null }
        assertEquals(3, list.adapter!!.itemCount)
        // Two spans lay the three plans out in two columns.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun noProductsSaysSo() {
        // A separate stub with empty.json as its third data file; the products screen must then
        // report none.
        val empty = BackendStub(TestBackend.data("users.json"), TestBackend.data("tasks.json"), TestBackend.data("empty.json"))
        TestBackend.point(empty.start())
        // stop sits in finally, so the stub shuts down even when the wait fails.
        try {
            Robolectric.buildActivity(ProductsActivity::class.java).setup()
            waitUntil { toastText() == "No products found" }
        } finally {
            empty.stop()
        }
    }

    @Test
    fun myProfileShowsTheUserAndWithdrawsAHundred() {
        TestBackend.loginAs("9000000001", "kiran-pass")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        waitUntil { text(profile, R.id.tvUserName) == "Kiran Rao" }
        assertEquals("kiran@test.example", text(profile, R.id.tvUserEmail))
        // For this user, the account-number field shows the referral code and the IFSC field shows
        // the joined code.
        assertEquals("KIRAN9", text(profile, R.id.etAccountNumber))
        assertEquals("START1", text(profile, R.id.etIfscCode))
        assertEquals("Current Balance: $850.0", text(profile, R.id.tvCurrentBalance))
        // A click withdraws a fixed 100: 850.0 - 100 = 750.0.
        profile.findViewById<Button>(R.id.btnWithdraw).performClick()
        assertEquals("Current Balance: $750.0", text(profile, R.id.tvCurrentBalance))
        assertEquals("Successfully withdrawn $100", toastText())
    }

    @Test
    fun myProfileRefusesToWithdrawMoreThanTheBalance() {
        TestBackend.loginAs("9000000003", "mohan-pass")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        // This user's 40.0 is under the 100 a click takes, so the balance stays.
        waitUntil { text(profile, R.id.tvCurrentBalance) == "Current Balance: $40.0" }
        profile.findViewById<Button>(R.id.btnWithdraw).performClick()
        assertEquals("Insufficient balance", toastText())
        assertEquals("Current Balance: $40.0", text(profile, R.id.tvCurrentBalance))
    }

    @Test
    fun withdrawalChecksTheAmountAndDrawsIt() {
        val activity = Robolectric.buildActivity(WithdrawalActivity::class.java).setup().get()
        val amount = activity.findViewById<EditText>(R.id.etWithdrawalAmount)
        val withdraw = activity.findViewById<Button>(R.id.btnWithdraw)
        // Checks come in order: empty input, then a non-number, then the balance.
        withdraw.performClick()
        assertEquals("Please enter an amount", amount.error.toString())
        amount.setText("abc")
        withdraw.performClick()
        assertEquals("Enter a valid amount", amount.error.toString())
        // 1000.5 is refused while 250.5 leaves 749.5, so the balance starts at 1000.0, 0.5 short
        // of the first request.
        amount.setText("1000.5")
        withdraw.performClick()
        assertEquals("Insufficient balance", toastText())
        amount.setText("250.5")
        withdraw.performClick()
        assertEquals("Current Balance: $749.5", text(activity, R.id.tvCurrentBalance))
        assertEquals("Successfully withdrawn $250.5", toastText())
    }

    @Test
    fun userProfileShowsItsExtrasAndItsButtonsOpenTheirScreens() {
        // These extras fill the profile view and are passed on to the business form.
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("NAME_EXTRA", "Kiran Rao")
            .putExtra("MAIL_EXTRA", "kiran@test.example").putExtra("PHONENUM_EXT", "9000000001")
            .putExtra("USER_JOBTITLE_EXT", "Agent").putExtra("USER_COMPANYNAME_EXT", "Rao Travels")
            .putExtra("USER_PROFILE_IMAGE", "/tmp/none.png")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        assertEquals(listOf("Kiran Rao", "kiran@test.example", "Agent", "Rao Travels"),
            listOf(R.id.usernameText, R.id.emailText, R.id.jobtitleText, R.id.comapnyext).map { text(profile, it) })
        profile.findViewById<Button>(R.id.nextView).performClick()
        opens(profile, HomeCategoryActvity::class.java)
        profile.findViewById<Button>(R.id.editProfileButton).performClick()
        idle()
        assertNotNull(profile.supportFragmentManager.findFragmentByTag("InputFormDialogFragment"))
        profile.findViewById<Button>(R.id.createBusiAct).performClick()
        val business = nextScreen(profile)!!
        assertEquals(MainActivity::class.java.name, business.component!!.className)
        // The business form gets name, mail, phone and image under its own keys.
        assertEquals(listOf("Kiran Rao", "kiran@test.example", "9000000001", "/tmp/none.png"),
            listOf("nameex", "mailex", "phoneExr", "userimage").map { business.getStringExtra(it) })

        // The same intent, now marked as a business owner; create-business then leads home instead
        // of to the form.
        intent.putExtra("BUSINESS_EXTRA", "true")
        val owner = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        owner.findViewById<Button>(R.id.createBusiAct).performClick()
        opens(owner, HomeCategoryActvity::class.java)
    }
}
