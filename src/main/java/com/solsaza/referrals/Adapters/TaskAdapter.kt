/*
 * Supplies a fixed list of tasks to an AdapterView such as a GridView as two-line platform cells.
 * Every cell shows its task's name above one shared referral code given at construction.
 */
package com.solsaza.referrals.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.solsaza.referrals.Models.Task

/**
 * Grid cells for the tasks, each shown with the referral code the user shares for it.
 */
class TaskAdapter(private val tasks: List<Task>, private val refCode: String) : BaseAdapter() {

    override fun getCount(): Int = tasks.size

    override fun getItem(position: Int): Task = tasks[position]

    /**
     * Ids are positions, so an id matches what getItem returns for the same index.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled cell is reused, and both of its lines are rewritten below.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = tasks[position].name
        view.findViewById<TextView>(android.R.id.text2).text = "Referral code: $refCode"
        return view
    }
}
