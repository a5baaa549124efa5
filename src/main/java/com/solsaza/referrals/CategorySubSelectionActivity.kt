/*
 * Shows the subcategories of the category named by the "CATEGORY_NAME" intent extra in a list. The
 * activity looks that name up in a fixed map of category names to subcategory lists and hands the
 * match to a KeywordsAdapter. The adapter reports taps back through onItemClick. Each tap replaces
 * selectedCategory with the tapped subcategory and confirms it with a toast.
 */
package com.solsaza.referrals

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.referrals.Adapters.KeywordsAdapter
import com.solsaza.referrals.Interfaces.RecyclerViewItemClickListener

class CategorySubSelectionActivity : AppCompatActivity(), RecyclerViewItemClickListener {

    /**
     * Holds the category name from the intent at first, then whichever subcategory was tapped
     * last, so its meaning changes after the first tap.
     */
    var selectedCategory: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_details)

        // Get the category name passed in the intent
        val categoryName = intent.getStringExtra("CATEGORY_NAME")

        // Update the UI with the category details
        val detailsTextView: TextView = findViewById(R.id.categoryDetailsTextView)
        // If the extra is missing, Kotlin's string template renders it as "null", so the text
        // reads "Details for null".
        detailsTextView.text = "Details for $categoryName"

        val recyclerView: RecyclerView = findViewById(R.id.recyclerViews)

        // Subcategories for each main category
        val subcategories = mapOf(
            "CarTravel" to listOf(
                "Bus Travels",
                "Car Travels",
                "Tempo Travels",
                "Hotels",
                "Home Stays"
            ),
            "BeautySpa" to listOf("Beauty Parlour", "Beauty Services", "Bridal Makeup", "Salons", "Spas"),
            "Doctors" to listOf("Ayurvedic Doctors", "Dentist", "On Call Doctors"),
            "Travel" to listOf("Bus Travels", "Car Travels", "Tempo Travels", "Hotels", "Home Stays"),
            "Gym" to listOf("Gym", "Trainer"),
            "renthire" to listOf("Bus Travels", "Car Travels", "Tempo Travels", "Hotels", "Home Stays"),
            "Careers" to listOf("Careers", "Jobs"),
            "Education" to listOf("Schools", "Colleges", "Coaching", "Training"),
            "Packers and Movers" to listOf("Local", "National", "International", "Transporters"),
            "Real Estate" to listOf("Buy", "Rent", "Post property Ad", "PG/Hostels and Rooms"),
            "Rent & Hire" to listOf("Car on Rent", "Costumes On Rent", "Tempos On Rent", "Furnitures on Rent"),
            "Wedding" to listOf("Banquet Halls", "Florists", "Jewellery", "Photographers", "Wedding cards", "Choreographers", "Caterers", "Bridal Mehendi Artist")
        )

        // The map lookup below is exact and case-sensitive: "Rent & Hire" matches, but "rent &
        // hire" does not.
        if (categoryName != null) {
            selectedCategory = categoryName
        }
        // Get subcategories for the selected category
        if (subcategories.containsKey(selectedCategory)) {
            // Initialize the adapter and set it to the RecyclerView

            subcategories[selectedCategory]?.let {
                // The adapter and layout manager are attached only when a key matches, so an
                // unknown category leaves the RecyclerView with no adapter and nothing shown.
                val adapter = KeywordsAdapter()
                // Registering the activity as the listener routes each row tap to onItemClick.
                adapter.itemClickListener = this
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = adapter

                // Update the adapter with subcategories
                adapter.updateKeywords(it)
            }
        }

        val nextBtn = findViewById<Button>(R.id.nextBtnCategory)
        nextBtn.setOnClickListener {
        }
    }

    /**
     * Overwrites the main category with the tapped subcategory, so later reads of selectedCategory
     * get the subcategory, e.g. "Dentist" instead of "Doctors".
     */
    override fun onItemClick(clickedKeyword: String) {
        selectedCategory = clickedKeyword
        Toast.makeText(
            this,
            "Clicked on: $selectedCategory",
            Toast.LENGTH_SHORT
        ).show()
    }
}
