/*
 * Shows a grid of tasks fetched through BusinessViewModel. onCreate builds the view model from a
 * ViewModelFactory, then initview asks for tasks and initObserves reacts to each getTaskResp value
 * while this activity is alive. A loading state opens a blocking progress dialog and every other
 * state closes it. A successful, non-empty list is bound to a TaskAdapter together with the
 * referral code kept in shared preferences. The view model must be assigned before initview runs,
 * because that method calls it.
 */
package com.solsaza.referrals

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.AdapterView
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solsaza.referrals.Adapters.TaskAdapter
import com.solsaza.referrals.ViewModels.BusinessViewModel
import com.solsaza.referrals.ViewModels.ViewModelFactory

class TasksActivity : AppCompatActivity() {

    private lateinit var taskGridView: GridView
    private var progressDialog: Dialog? = null

    lateinit var viewModel: BusinessViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tasks)

        val viewModelFactory = ViewModelFactory(application)
        // ViewModelProvider scoped to this activity hands back the same BusinessViewModel instance
        // for as long as that scope lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BusinessViewModel::class.java)
        initview()
        initObserves()
    }


    private fun initview() {
        taskGridView = findViewById(R.id.gridViewTasks)
        // The request starts before the observer is attached; the reply is still handled, since an
        // observer receives the current value once it becomes active.
        viewModel.getTasks()
    }

    private fun initObserves() {
        viewModel.getTaskResp.observe(this, Observer { resp ->
            when (resp) {
                is BaseResponse.Success -> {
                    hideProgressDialog()
                    // A null payload leaves tasks null, which the empty check below skips.
                    val data = resp.data
                    val tasks = data?.data

                    if (!tasks.isNullOrEmpty()) {
                        // The code comes from the UserRef_Code preference file; if none was ever
                        // saved, the default N/A goes to the adapter instead.
                        val sharedPreferences = getSharedPreferences("UserRef_Code", Context.MODE_PRIVATE)
                        val refCode = sharedPreferences.getString("referral_code", "N/A")

                        val taskAdapter = refCode?.let { TaskAdapter(tasks, it) }
                        taskGridView.adapter = taskAdapter

                        // The handler indexes the same tasks list that backs the adapter, so a
                        // grid position maps straight to its entry.
                        taskGridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                            showToast("Task clicked: ${tasks[position].name}")
                        }
                    }
                }
                is BaseResponse.Error -> {
                    // A toast appears only when the error carries a message, and it shows fixed
                    // text rather than that message.
                    if (resp.msg != null) {
                        showToast("No Response error")
                    }
                    hideProgressDialog()
                }
                is BaseResponse.Loading -> {
                    showProgressDialog()
                }
                else -> {
                    // Any other BaseResponse subtype just closes the dialog.
                    hideProgressDialog()
                }
            }
        })
    }

    /**
     * Each call builds a new dialog and stores it in progressDialog, replacing the earlier
     * reference. Because it is not cancellable, back presses leave it open, so only
     * hideProgressDialog closes it.
     */
    private fun showProgressDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.progress_dialog)
        dialog.setCancelable(false)
        dialog.show()
        progressDialog = dialog
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the window it is
        // attached to.
        hideProgressDialog()
        super.onDestroy()
    }

    private fun showToast(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
