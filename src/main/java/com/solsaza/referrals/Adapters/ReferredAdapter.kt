package com.solsaza.referrals.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.referrals.Models.Reffered

/**
 * One row for each person the user referred.
 */
class ReferredAdapter(private val referredList: List<Reffered>) :
    RecyclerView.Adapter<ReferredAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        // The list is horizontal, so each row takes the width of its name, not the whole screen.
        view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameText.text = referredList[position].name
    }

    override fun getItemCount(): Int = referredList.size
}
