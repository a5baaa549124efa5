package com.solsaza.referrals

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText

/**
 * The balance is a plain field, so each new instance starts again at 1000.0.
 */
class WithdrawalActivity : AppCompatActivity() {

    // UI elements
    private lateinit var etWithdrawalAmount: TextInputEditText
    private lateinit var tvCurrentBalance: TextView
    private lateinit var btnWithdraw: Button

    // Simulated balance (hardcoded)
    private var currentBalance = 1000.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal)

        // Initialize UI elements
        etWithdrawalAmount = findViewById(R.id.etWithdrawalAmount)
        tvCurrentBalance = findViewById(R.id.tvCurrentBalance)
        btnWithdraw = findViewById(R.id.btnWithdraw)

        // Display the current balance
        tvCurrentBalance.text = "Current Balance: $$currentBalance"

        // Handle withdraw button click
        btnWithdraw.setOnClickListener {
            val amountStr = etWithdrawalAmount.text.toString()

            if (amountStr.isEmpty()) {
                etWithdrawalAmount.error = "Please enter an amount"
                return@setOnClickListener
            }

            // A non-numeric entry such as "abc" gives null and is reported the same way as a
            // non-positive amount.
            val amount = amountStr.toDoubleOrNull()

            if (amount == null || amount <= 0) {
                etWithdrawalAmount.error = "Enter a valid amount"
                return@setOnClickListener
            }

            // Check if the amount is less than or equal to the available balance
            if (amount > currentBalance) {
                // An amount equal to the balance passes and leaves 0.0.
                Toast.makeText(this, "Insufficient balance", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Update the balance (simulating withdrawal)
            currentBalance -= amount
            // The first $ is literal. For example, 1000.0 minus 250.5 shows "Current Balance:
            // $749.5".
            tvCurrentBalance.text = "Current Balance: $$currentBalance"

            // Show success message
            Toast.makeText(this, "Successfully withdrawn $$amount", Toast.LENGTH_SHORT).show()

            // Clear the input field
            etWithdrawalAmount.text?.clear()
        }
    }
}
