/*
 * Sets up a category selection screen: it inflates the layout, gets BusinessViewModel through
 * ViewModelFactory, and gives the categories RecyclerView a vertical LinearLayoutManager. It then
 * calls initObserves, and it keeps the same progress dialog and toast helpers as the details
 * screen.
 */
package com.solsaza.referrals

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.referrals.Adapters.SubCategoryAdapter
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory

class CategorySelectionActivity : AppCompatActivity() {
    private var subCategoryAdapter: SubCategoryAdapter? = null
    private var subCategoriesRecyclerView: RecyclerView? = null
    lateinit var viewModel: BusinessViewModel
    private lateinit var recyclerViewCategories: RecyclerView
    lateinit var sharedPreferences: SharedPreferences
    private var progressDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.category_selection_activity)
        // The factory supplies the application to the view model, and the provider keeps the
        // instance across configuration changes.
        viewModel = ViewModelProvider(this, ViewModelFactory(application)).get(BusinessViewModel::class.java)

        // Assuming you have your RecyclerView defined in the layout XML
        recyclerViewCategories = findViewById(R.id.recyclerViewCategories)
        // A RecyclerView shows no items until it has a layout manager, so this must run before an
        // adapter is attached.
        recyclerViewCategories.layoutManager = LinearLayoutManager(this)

        // Called last so the view model already exists for any observer.
        initObserves()

    }

    /**
     * Each call makes a new non-cancelable dialog and overwrites the stored reference.
     */
    private fun showProgressDialog() {
        val builder = Dialog(this)
        builder.setContentView(R.layout.progress_dialog)
        builder.setCancelable(false)
        builder.show()
        progressDialog = builder
    }

    private fun hideProgressDialog() {
        // Does nothing when no dialog has been shown.
        progressDialog?.dismiss()
    }

    private fun showToast(message: String){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    private fun initObserves() {
    }

}
