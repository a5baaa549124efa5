/*
 * Lists products from BusinessViewModel in a two-column grid. onCreate gets the activity-scoped
 * view model, sets up the RecyclerView, starts the product request and attaches an observer to
 * productDataResp. The observer shows a blocking progress dialog while loading. On success it
 * builds a ProductAdapter from a non-empty list, or tells the user no products were found.
 */
package com.solsaza.referrals

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.referrals.Adapters.ProductAdapter
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory

class ProductsActivity : AppCompatActivity() {
    private var progressDialog: Dialog? = null
    private lateinit var recyclerViewProducts: RecyclerView
    private var adapter: ProductAdapter? = null
    lateinit var viewModel: BusinessViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_products)

        val factory = ViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(BusinessViewModel::class.java)

        // Initialize RecyclerView
        recyclerViewProducts = findViewById(R.id.recyclerViewProducts)
        // The grid shows two items per row; it is set up before any data arrives so the list can
        // lay out as soon as an adapter is attached.
        recyclerViewProducts.layoutManager = GridLayoutManager(this, 2)

        viewModel.getProductsLevels()
        initObserves()
    }

    private fun initObserves(){
        val productsDataResp=viewModel.productDataResp
        productsDataResp.observe(this) { res ->
            when (res) {
                is BaseResponse.Loading -> showProgressDialog()
                is BaseResponse.Success -> {
                    hideProgressDialog()
                    val data = res.data
                    val subscriptionPlans = data?.data
                    // Null data and an empty list are treated alike, and both end in the not-found
                    // toast.
                    if (!subscriptionPlans.isNullOrEmpty()) { 
                        val recyclerViewProducts = findViewById<RecyclerView>(R.id.recyclerViewProducts)
                        recyclerViewProducts.layoutManager = GridLayoutManager(this, 2)
                        // A new adapter replaces whatever the list held, so each success shows
                        // only the latest list.
                        val adapter = ProductAdapter(subscriptionPlans)
                        recyclerViewProducts.adapter = adapter
                    } else {
                        showToast("No products found")
                    }
                }

                is BaseResponse.Error -> {
                    // The message text itself is never shown; a null message skips the toast but
                    // still closes the dialog.
                    res.msg?.let {
                        showToast("No Response error")
                    }
                    hideProgressDialog()
                }
                else -> hideProgressDialog()
            }
        }
    }

    private fun showProgressDialog() {
        // Turning off cancelling means the back key cannot close the dialog; it stays until
        // hideProgressDialog dismisses it.
        progressDialog = Dialog(this).apply {
            setContentView(R.layout.progress_dialog)
            setCancelable(false)
            show()
        }
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
