/*
 * Drives the business setup screens under Robolectric: the business form, location, category lists
 * and details. It also covers photo uploads from sign-up, business details and the withdraw
 * dialog. Each test builds the real activity, acts on its views as a user would, and checks the
 * toast, next intent, saved preferences or activity fields that follow. Photo tests share
 * pickImage, which answers the screen's gallery intent with a uri served by GalleryProvider, so
 * the screen is handed a readable file path. A successful upload must yield a URL whose bytes
 * equal the file's. Each test runs after TestBackend.ready() and is followed by settle().
 */
package com.solsaza.referrals

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.solsaza.referrals.Actvity.SignUpActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** A gallery that gives the file path of a picked image in its DATA column, as MediaStore does. */
class GalleryProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(uri.getQueryParameter("path"))) }
    /**
     * The other operations do nothing and give null or zero.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** GUIDE jobs 13 to 17: business details, location, categories, category details, image upload. */
@RunWith(RobolectricTestRunner::class)
class BusinessJobsTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestBackend.ready()

    @After
    fun tearDown() = settle()

    @Test
    fun businessFormChecksFieldsInOrderThenSavesAndOpensLocation() {
        // These three extras should prefill owner name, mail and phone, as checked next.
        val intent = Intent(app, MainActivity::class.java).putExtra("nameex", "Kiran Rao")
            .putExtra("mailex", "kiran@test.example").putExtra("phoneExr", "9000000001")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun field(id: Int) = activity.findViewById<EditText>(id)
        assertEquals(listOf("Kiran Rao", "kiran@test.example", "9000000001"),
            listOf(R.id.ownerName, R.id.mailAddress, R.id.phone1).map { field(it).text.toString() })
        // Present but malformed, so the mail step expects the valid-address message.
        field(R.id.mailAddress).setText("kiran@")
        // Each triple holds a field, the value that passes, and the toast expected while that
        // field is the first to fail. The list follows the order in which the form checks its
        // fields.
        val steps = listOf(
            Triple(R.id.businessName, "Rao Travels", "Please enter the business name"),
            Triple(R.id.village, "Chennai", "Please enter your city name"),
            Triple(R.id.doornum, "12", "Please enter your door number and street"),
            Triple(R.id.mailAddress, "kiran@test.example", "Please enter a valid email address"),
            Triple(R.id.phone1, "9000000001", "Please enter a valid 10-digit phone number"),
            Triple(R.id.pincode, "600001", "Please enter your pincode")
        )
        // Five digits, so the phone step fails the 10-digit rule even though the field is filled.
        field(R.id.phone1).setText("90000")
        // No department is chosen yet, and that check comes before every field.
        activity.findViewById<Button>(R.id.mySendButton).performClick()
        assertEquals("Please select a department", toastText())
        // Index 2 must stand for Information Technology, the referDept value checked at the end.
        activity.findViewById<Spinner>(R.id.deptSpinner).setSelection(2)
        idle()
        // Each pass clicks with one more field fixed; the toast must name the current field, and
        // no screen may open. The first pass expects the business-name toast while city, door and
        // pincode have not yet been filled by the test, which puts business name first.
        for ((id, value, message) in steps) {
            activity.findViewById<Button>(R.id.mySendButton).performClick()
            assertEquals(message, toastText())
            assertNull(nextScreen(activity))
            field(id).setText(value)
        }
        // With every field valid, the click opens SecondActivity and stores the values.
        activity.findViewById<Button>(R.id.mySendButton).performClick()
        val next = nextScreen(activity)!!
        assertEquals(SecondActivity::class.java.name, next.component!!.className)
        assertEquals("Information Technology", next.getStringExtra("referDept"))
        val saved = UserSharedPreferences.getUserDetails(app)
        // The stored values are the corrected ones, e.g. the full mail address rather than the
        // malformed one.
        assertEquals(listOf("Rao Travels", "Chennai", "12", "kiran@test.example", "9000000001", "600001"),
            listOf(saved.businessName, saved.cityName, saved.doorNumber, saved.mailId, saved.phoneNum1, saved.pincode))
    }

    @Test
    fun savedBusinessDetailsFillTheFormAndSendGoesOn() {
        // Fourteen positional values. The form must show the sixth as village, the seventh as
        // state and the tenth as pincode, not the fifth, Kancheepuram.
        UserSharedPreferences.saveUserDetails(app, MainActivity.UserLoginDetails("Rao Travels", "kiran@test.example",
            "9000000001", "", "Kancheepuram", "Tambaram", "Tamil Nadu", "", "", "600045", false, "12", "Anna Salai", "Park"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun field(id: Int) = activity.findViewById<EditText>(id).text.toString()
        assertEquals(listOf("Rao Travels", "Tambaram", "Tamil Nadu", "600045"),
            listOf(R.id.businessName, R.id.village, R.id.state, R.id.pincode).map { field(it) })
        // Index 1 must stand for Computer Science.
        activity.findViewById<Spinner>(R.id.deptSpinner).setSelection(1)
        idle()
        activity.findViewById<Button>(R.id.mySendButton).performClick()
        assertEquals("Computer Science", nextScreen(activity)?.getStringExtra("referDept"))
        // Sending must leave the loaded village and state untouched.
        assertEquals(listOf("Tambaram", "Tamil Nadu"), listOf(R.id.village, R.id.state).map { field(it) })
    }

    @Test
    fun locationAsksForPermissionsAndNextOpensCategorySelection() {
        val activity = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        // Both location permissions are asked for on setup, fine before coarse.
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)
        activity.findViewById<Button>(R.id.nextBtn).performClick()
        val next = nextScreen(activity)!!
        assertEquals(CategorySelectionActivity::class.java.name, next.component!!.className)
        val categories = Robolectric.buildActivity(CategorySelectionActivity::class.java, next).setup().get()
        assertTrue(categories.findViewById<RecyclerView>(R.id.recyclerViewCategories).layoutManager != null)
    }

    /**
     * Builds the sub-category screen for one CATEGORY_NAME and returns its list.
     */
    private fun subCategories(category: String) = Robolectric.buildActivity(CategorySubSelectionActivity::class.java,
        Intent(app, CategorySubSelectionActivity::class.java).putExtra("CATEGORY_NAME", category)).setup().get()
        .findViewById<RecyclerView>(R.id.recyclerViews)

    @Test
    fun subCategoriesOfACategoryAreListedAndATapReportsIt() {
        val list = subCategories("Wedding")
        // Wedding must give eight entries.
        assertEquals(8, list.adapter!!.itemCount)
        // Measuring and a 1000 by 2000 layout create the rows; before that,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Position 3, the fourth entry, must be Photographers, reported by toast.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals("Clicked on: Photographers", toastText())
        // An unknown category sets no adapter at all, rather than an empty one.
        assertNull(subCategories("Unknown").adapter)
    }

    @Test
    fun categoryDetailsShowTheCategoryAndNextBuildsTheListing() {
        UserSharedPreferences.saveUserDetails(app, MainActivity.UserLoginDetails("Rao Travels", "kiran@test.example",
            "9000000001", "", "Chennai", "Chennai", "Tamil Nadu", "", "", "600001", false, "12", "Anna Salai", "Park"))
        val intent = Intent(app, CategoryDetailsActivity::class.java).putExtra("CATEGORY_NAME", "Wedding")
        val activity = Robolectric.buildActivity(CategoryDetailsActivity::class.java, intent).setup().get()
        assertEquals("Details for Wedding", activity.findViewById<TextView>(R.id.categoryDetailsTextView).text.toString())
        activity.findViewById<Button>(R.id.nextBtnCategory).performClick()
        // Next records the category received in CATEGORY_NAME.
        assertEquals("Wedding", activity.selectedCategory)
    }

    /** Picks a file from the gallery through the screen's own button and returns its bytes. */
    private fun pickImage(activity: Activity, button: () -> Unit, path: String = ""): ByteArray {
        // Registers GalleryProvider for the gallery authority, so the uri built below resolves to
        // it.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery")
        // Granted in advance, so the click opens the picker without a permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Seven fixed bytes to be picked; the caller compares the uploaded copy with them.
        val image = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        button()
        // The click must start a pick for a result, which is answered below with the picked uri.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Unless a path is passed, the provider reports the temp file. The unreadable-photo test
        // passes a missing path instead.
        val uri = Uri.parse("content://gallery/images/1").buildUpon()
            .appendQueryParameter("path", path.ifEmpty { image.path }).build()
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        return image.readBytes()
    }

    @Test
    fun signUpPhotoIsUploadedAndItsUrlKept() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val bytes = pickImage(activity, { activity.findViewById<android.view.View>(R.id.img_profile).performClick() })
        waitUntil { toastText() == "Image uploaded success" }
        // Fetching the kept URL must return the picked bytes unchanged.
        assertArrayEquals(bytes, URL(activity.selectedImageProfile).readBytes())
    }

    @Test
    fun signUpPhotoThatCannotBeReadIsReported() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        pickImage(activity, { activity.findViewById<android.view.View>(R.id.img_profile).performClick() }, "/nonexistent/photo.png")
        // A path that cannot be read ends in the no-response toast and leaves no URL.
        waitUntil { toastText() == "No Response error" }
        assertNull(activity.selectedImageProfile)
    }

    @Test
    fun signUpGalleryOpensOnceStoragePermissionIsGranted() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Without the permission, the click must request it rather than open the picker.
        activity.findViewById<android.view.View>(R.id.img_profile).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Replays the grant through the screen's own callback with the recorded request code; only
        // then must the picker open.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun businessPhotoIsUploadedAndItsUrlKept() {
        val activity = Robolectric.buildActivity(CategoryDetailsActivity::class.java).setup().get()
        val bytes = pickImage(activity, { activity.findViewById<Button>(R.id.selectBusinessPhotosBtn).performClick() })
        waitUntil { toastText() == "Image uploaded success" }
        assertArrayEquals(bytes, URL(activity.selectedImage).readBytes())
    }

    @Test
    fun withdrawRequestPhotoIsUploaded() {
        val home = Robolectric.buildActivity(HomeCategoryActvity::class.java).setup().get()
        // The drawer's withdraw item opens an AlertDialog whose button starts the pick.
        home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.withdrawReq, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val bytes = pickImage(home, { dialog.findViewById<Button>(R.id.imageViewPost).performClick() })
        var url: String? = null
        // Waits until the view model's upload response is a Success with a url; url keeps the
        // value that met the condition.
        waitUntil { url = (home.viewModel.uploadImageResp.value as? BaseResponse.Success)?.data?.url; url != null }
        assertArrayEquals(bytes, URL(url).readBytes())
    }
}
