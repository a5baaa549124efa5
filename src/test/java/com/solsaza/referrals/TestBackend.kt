package com.solsaza.referrals

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.solsaza.referrals.Interfaces.BusinessApiService
import com.solsaza.referrals.ViewModels.UserLoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.BackendStub
import unnamed.RetrofitClient
import java.io.File
import java.time.Duration

/**
 * The backend stand-in with the tests' own data, started once for the run; the app's own
 * RetrofitClient is pointed at it through the referrals.baseUrl setting.
 */
object TestBackend {
    fun data(name: String) = File("src/test/resources/data/$name")

    val stub by lazy { BackendStub(data("users.json"), data("tasks.json"), data("products.json")) }
    private val stubUrl by lazy { stub.start() }

    /** Called before each test: the app talks to the stand-in, with no token of an earlier test. */
    fun ready() {
        point(stubUrl)
        RetrofitClient.setAuthToken(null)
    }

    fun point(url: String) {
        System.setProperty("referrals.baseUrl", url)
        RetrofitClient.mRetrofit = null
    }

    /** Logs in through the app's own client and hands it the token, as Login2Activity does. */
    fun loginAs(phone: String, password: String): String {
        val token = runBlocking {
            BusinessApiService.api!!.userLogin(UserLoginRequest(phone, password)).body()!!.authtoken!!
        }
        RetrofitClient.setAuthToken(token)
        return token
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the Snackbars shown so far time out, so that the next one shows at once. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

/** Runs the main looper until the condition holds, while the stand-in answers on its own thread. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The Snackbar on the screen; the clock moves on, so that one before it can go. */
fun snackbarText(activity: Activity): String? {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return activity.window.decorView
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}

fun toastText(): String? {
    idle()
    return ShadowToast.getTextOfLatestToast()
}

/** The next screen that the activity opened, past its permission requests. */
fun nextScreen(activity: Activity): Intent? {
    while (true) {
        val intent = shadowOf(activity).nextStartedActivity ?: return null
        if (intent.component != null) return intent
    }
}

fun waitForScreen(activity: Activity): Intent {
    var intent: Intent? = null
    waitUntil { intent = nextScreen(activity); intent != null }
    return intent!!
}

fun opens(activity: Activity, screen: Class<*>) = assertEquals(screen.name, nextScreen(activity)?.component?.className)
