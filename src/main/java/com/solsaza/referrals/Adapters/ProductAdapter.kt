/*
 * Binds a fixed list of plans, given at construction, to two-line platform rows: the name on top,
 * and a level and price line below.
 */
package com.solsaza.referrals.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.referrals.Models.Product

/**
 * One card for each subscription plan: its name, then its level and price.
 */
class ProductAdapter(private val plans: List<Product>) :
    RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(android.R.id.text1)
        val detailText: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        holder.nameText.text = plan.name
        // For level 3 and price 49.0 this reads "Level 3: $49.0"; a null level or price shows N/A
        // in its place. The first $ is literal text placed before the template.
        holder.detailText.text = "Level ${plan.level ?: "N/A"}: $${plan.price ?: "N/A"}"
    }

    override fun getItemCount(): Int = plans.size
}
