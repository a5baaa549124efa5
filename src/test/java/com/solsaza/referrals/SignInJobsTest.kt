/*
 * Drives the sign-in screens under Robolectric against the BackendStub that TestBackend starts,
 * and checks what each screen shows and which screen it opens next. Each test types into real
 * views and clicks, then polls with waitUntil or waitForScreen, because the server answers on its
 * own thread while the main looper moves only when the test idles it. Users, reset codes and
 * changed passwords stay in that one BackendStub, since setUp only repoints the client and clears
 * the token. So a test that registers or changes an account uses a phone number that no other test
 * reads.
 */
package com.solsaza.referrals

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.solsaza.referrals.Actvity.ForgotPassword
import com.solsaza.referrals.Actvity.Login2Activity
import com.solsaza.referrals.Actvity.LoginActivity
import com.solsaza.referrals.Actvity.SignUpActivity
import com.solsaza.referrals.Interfaces.BusinessApiService
import com.solsaza.referrals.Models.OtpActivity
import com.solsaza.referrals.Models.UserLoginResponse
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.RetrofitClient
import java.net.ServerSocket
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** GUIDE jobs 1 to 6 and 18: start, check the user, sign up, log in, forgot password, logout. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * Read on each use, because Robolectric gives each test its own application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestBackend.ready()

    /**
     * Moves the main looper ten seconds on, so that a Snackbar from this test has timed out before
     * the next test reads snackbar_text.
     */
    @After
    fun tearDown() = settle()

    /**
     * setup() takes a new LoginActivity through create, start and resume before the fields are
     * filled. The click's result comes later, so callers poll for the toast, the Snackbar or the
     * started intent on the activity returned here.
     */
    private fun submitLogin(email: String, mobile: String, terms: Boolean): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_email).setText(email)
        activity.findViewById<EditText>(R.id.et_mobile).setText(mobile)
        activity.findViewById<CheckBox>(R.id.checkTermandcondition).isChecked = terms
        activity.findViewById<Button>(R.id.bt_login).performClick()
        return activity
    }

    @Test
    fun launcherShowsSignInFormWithoutToken() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // nextScreen skips intents that have no component, such as permission requests, so null
        // here means the form stayed and did not redirect.
        assertNull(nextScreen(activity))
        assertEquals("Login", activity.findViewById<Button>(R.id.bt_login).text.toString())
        assertNotNull(activity.findViewById<CheckBox>(R.id.checkTermandcondition))
    }

    @Test
    fun launcherWithSavedTokenOpensHome() {
        // A token saved before creation makes LoginActivity skip the form, and the test also
        // expects the token to be copied into RetrofitClient for later calls.
        AuthTokenManger.saveToken(app, "saved-token")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        opens(activity, HomeCategoryActvity::class.java)
        assertTrue(activity.isFinishing)
        assertEquals("saved-token", RetrofitClient.getAuthToken())
    }

    @Test
    fun grantedPhonePermissionsWithoutALineNumberLeaveTheMobileEmpty() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
            Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Replays the permission callback with request code 100 and empty arrays. No line number
        // is set in this test, so the mobile field must stay empty instead of showing any
        // placeholder text.
        activity.onRequestPermissionsResult(100, arrayOf(), intArrayOf())
        assertEquals("", activity.findViewById<EditText>(R.id.et_mobile).text.toString())
    }

    @Test
    fun loginButtonChecksEmailThenMobileThenTerms() {
        // The checks run in order: an empty email reports email even though the mobile is filled,
        // then mobile is checked, then the terms box.
        submitLogin("", "9000000001", true)
        assertEquals("email empty", toastText())
        val noMobile = submitLogin("kiran@test.example", "", true)
        assertEquals("mobile empty", toastText())
        // The empty-mobile case also shows a Snackbar with the mobile_number string, which is
        // polled because a Snackbar appears only after the looper runs.
        waitUntil { snackbarText(noMobile) == app.getString(R.string.mobile_number) }
        submitLogin("kiran@test.example", "9000000001", false)
        assertEquals("please Check TermsAndConditions", toastText())
    }

    @Test
    fun registeredNumberOpensPasswordLoginAndNewNumberOpensSignUp() {
        // BackendStub answers check-user by phone alone, with "User exists" or "User not found".
        // 9000000001 must be in the test users and 9111111111 must not. Note the different extra
        // keys: phonNumLogin for Login2Activity and number for SignUpActivity.
        val known = waitForScreen(submitLogin("kiran@test.example", "9000000001", true))
        assertEquals(Login2Activity::class.java.name, known.component!!.className)
        assertEquals("9000000001", known.getStringExtra("phonNumLogin"))
        assertEquals("kiran@test.example", known.getStringExtra("useremail"))

        val unknown = waitForScreen(submitLogin("new@test.example", "9111111111", true))
        assertEquals(SignUpActivity::class.java.name, unknown.component!!.className)
        assertEquals("9111111111", unknown.getStringExtra("number"))
        assertEquals("new@test.example", unknown.getStringExtra("useremail"))
    }

    @Test
    fun aSecondClickActsOnItsOwnAnswerOnce() {
        // The first click's answer opens SignUpActivity once. The second click must open it
        // exactly once more, and only after its own reply arrives: no intent right after the
        // click, one once the reply lands, and none after 50 more looper turns spaced 10 ms apart.
        val activity = submitLogin("new@test.example", "9111111111", true)
        waitForScreen(activity)
        activity.findViewById<Button>(R.id.bt_login).performClick()
        assertNull(nextScreen(activity))
        assertEquals(SignUpActivity::class.java.name, waitForScreen(activity).component!!.className)
        repeat(50) { idle(); Thread.sleep(10) }
        assertNull(nextScreen(activity))
    }

    @Test
    fun anUnreachableServerEndsTheCheckWithItsMessage() {
        // Binding port 0 and closing the socket at once gives a local port with nothing listening,
        // so the connection is refused. The progress dialog must close and the Snackbar text must
        // include that port number.
        val port = ServerSocket(0).use { it.localPort }
        TestBackend.point("http://127.0.0.1:$port/")
        val activity = submitLogin("kiran@test.example", "9000000001", true)
        waitUntil { !activity.mProgressDialog.isShowing }
        assertTrue(snackbarText(activity)!!.contains("$port"))
    }

    @Test
    fun registerDataRequestIsSent() {
        // Calls the API directly, not through a screen. BackendStub answers 404 when the path is
        // not one of its routes, so this only shows that the request reached the server.
        val response = runBlocking { BusinessApiService.api!!.getUserRegisterData("{}".toRequestBody()) }
        assertEquals(404, response.code())
    }

    @Test
    fun signUpChecksFieldsInOrder() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // steps[i] fills the field that made messages[i] appear. For example, the first click
        // shows entername, then the name is typed, and the next click moves on to enter_sim_one.
        // The passwords differ on purpose to reach the sixth message. After that no step is left,
        // and getOrNull types nothing.
        val steps = listOf(
            R.id.et_name to "Nila", R.id.et_sim1 to "9222222222", R.id.et_email to "nila@test.example",
            R.id.et_password to "secret-1", R.id.confirm_password to "secret-2"
        )
        val messages = listOf(
            R.string.entername, R.string.enter_sim_one, R.string.enter_email, R.string.enter_password,
            R.string.enter_confirm_password, R.string.should_confirm_password_same
        )
        for ((index, message) in messages.withIndex()) {
            activity.findViewById<Button>(R.id.bt_signup).performClick()
            waitUntil { snackbarText(activity) == activity.getString(message) }
            // Lets the current Snackbar expire, so that the next one read is the one from the next
            // click.
            settle()
            steps.getOrNull(index)?.let { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        }
    }

    @Test
    fun signUpRegistersTheUserAndOpensPasswordLogin() {
        // The sim and email fields are not typed here. The order checked in
        // signUpChecksFieldsInOrder passes only if these extras fill them.
        val intent = Intent(app, SignUpActivity::class.java)
            .putExtra("useremail", "nila@test.example").putExtra("number", "9333333333")
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_name).setText("Nila Sen")
        activity.findViewById<EditText>(R.id.et_password).setText("nila-pass")
        activity.findViewById<EditText>(R.id.confirm_password).setText("nila-pass")
        activity.findViewById<Button>(R.id.bt_signup).performClick()

        val next = waitForScreen(activity)
        assertEquals(Login2Activity::class.java.name, next.component!!.className)
        assertEquals("9333333333", next.getStringExtra("phonNum"))
        // A direct login with the new password shows that the account was stored. BackendStub
        // answers 409 to a second registration of the same phone, so 9333333333 appears in no
        // other test.
        assertNotNull(TestBackend.loginAs("9333333333", "nila-pass"))
    }

    @Test
    fun passwordLoginRefusesWrongPasswordAndStoresTheToken() {
        val intent = Intent(app, Login2Activity::class.java).putExtra("phonNumLogin", "9000000001")
        val activity = Robolectric.buildActivity(Login2Activity::class.java, intent).setup().get()
        assertEquals("9000000001", activity.findViewById<EditText>(R.id.et_phone).text.toString())
        val password = activity.findViewById<EditText>(R.id.et_password)
        password.setText("wrong")
        activity.findViewById<Button>(R.id.bt_login).performClick()
        // BackendStub sends 401 with its own msg in the JSON body. The expected text is the
        // standard reason phrase of 401, so the screen shows the status text, and no screen opens.
        waitUntil { snackbarText(activity) == "Unauthorized" }
        assertNull(nextScreen(activity))
        settle()
        // Setting a success with error=true straight into the view model's LiveData tests the
        // other refusal path without a server: the msg is shown and nothing opens.
        activity.vm.userLoginResp.value = BaseResponse.Success(UserLoginResponse(error = true, msg = "Account blocked"))
        assertEquals("Account blocked", snackbarText(activity))
        assertNull(nextScreen(activity))

        // Captures OkHttp's logger while the right password is sent. The login path must appear in
        // the log, but the password must not.
        val logged = StringBuilder()
        val log = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message).append('\n') }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        password.setText("kiran-pass")
        activity.findViewById<Button>(R.id.bt_login).performClick()
        val next = waitForScreen(activity)
        log.removeHandler(handler)
        assertTrue(logged.contains("/api/v1/auth/login"))
        assertFalse(logged.contains("kiran-pass"))
        assertEquals(ProductsActivity::class.java.name, next.component!!.className)
        // The same token must appear in four places: AuthTokenManger, RetrofitClient, the
        // userToken entry of SolsaZaSharedPref, and the AUTH_EXTRA of the ProductsActivity intent.
        val token = AuthTokenManger.getToken(app)
        assertNotNull(token)
        assertEquals(token, RetrofitClient.getAuthToken())
        assertEquals(token, app.getSharedPreferences("SolsaZaSharedPref", Context.MODE_PRIVATE).getString("userToken", null))
        assertEquals(token, next.getStringExtra("AUTH_EXTRA"))
    }

    /**
     * Returns the controller, not the activity, so that a test can recreate the screen.
     */
    private fun requestReset(email: String): ActivityController<ForgotPassword> {
        val controller = Robolectric.buildActivity(ForgotPassword::class.java).setup()
        controller.get().findViewById<EditText>(R.id.et_email).setText(email)
        controller.get().findViewById<Button>(R.id.bt_send_otp).performClick()
        return controller
    }

    @Test
    fun forgotPasswordShowsTheRefusalOrOpensTheOtpScreen() {
        val unknown = requestReset("nobody@test.example")
        // BackendStub answers an unknown e-mail with 400 and this msg. After settle and recreate,
        // the same Snackbar must show again, so the message survives a configuration change.
        waitUntil { snackbarText(unknown.get()) == "No account with this e-mail" }
        assertNull(nextScreen(unknown.get()))
        settle()
        unknown.recreate()
        assertEquals("No account with this e-mail", snackbarText(unknown.get()))

        val next = waitForScreen(requestReset("mohan@test.example").get())
        assertEquals(OtpActivity::class.java.name, next.component!!.className)
        assertEquals("mohan@test.example", next.getStringExtra("emailOtp"))
    }

    @Test
    fun otpScreenRefusesWrongCodeAndSetsThePasswordWithTheSentOne() {
        val otpIntent = waitForScreen(requestReset("mohan@test.example").get())
        // Each reset appends "To: <email> Code: <six digits>" to the outbox file of BackendStub.
        // BackendStub keeps only the newest code for each e-mail, so the last matching line is
        // this request's code.
        val code = TestBackend.stub.outbox.readLines().last { it.startsWith("To: mohan@test.example") }
            .substringAfter("Code: ")
        val activity = Robolectric.buildActivity(OtpActivity::class.java, otpIntent).setup().get()
        activity.findViewById<EditText>(R.id.et_new_password).setText("mohan-new")
        val otp = activity.findViewById<EditText>(R.id.et_otp)
        otp.setText("wrong")
        activity.findViewById<Button>(R.id.bt_verify).performClick()
        val message = activity.findViewById<TextView>(R.id.txt_message)
        // This screen reports the refusal in txt_message, not in a Snackbar.
        waitUntil { message.text.toString() == "Invalid or expired code" }

        otp.setText(code)
        activity.findViewById<Button>(R.id.bt_verify).performClick()
        assertEquals(Login2Activity::class.java.name, waitForScreen(activity).component!!.className)
        // The test data must give this e-mail's account the phone 9000000003. A login with the new
        // password shows that set-pass changed the password.
        assertNotNull(TestBackend.loginAs("9000000003", "mohan-new"))
    }

    @Test
    fun logoutClearsTheTokenAndTheSignInFormShows() {
        AuthTokenManger.saveToken(app, "saved-token")
        val home = Robolectric.buildActivity(HomeCategoryActvity::class.java).setup().get()
        // performIdentifierAction runs the logout item as a tap in the drawer would.
        home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_logout, 0)
        opens(home, LoginActivity::class.java)
        assertTrue(home.isFinishing)
        assertNull(AuthTokenManger.getToken(app))

        // A new LoginActivity after logout must show the form, because no token is left.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertNull(nextScreen(login))
    }
}
