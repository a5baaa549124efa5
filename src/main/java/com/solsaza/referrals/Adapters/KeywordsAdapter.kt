/*
 * Shows a list of strings as one-line platform rows in a RecyclerView. updateKeywords swaps in a
 * new list and rebinds every row. onBindViewHolder fills each row and gives it a click handler
 * that hands that row's string to itemClickListener, which is read at tap time.
 */
package com.solsaza.referrals.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.referrals.Interfaces.RecyclerViewItemClickListener

/**
 * Lists keywords (sub-categories); a tap on one is handed to itemClickListener.
 */
class KeywordsAdapter : RecyclerView.Adapter<KeywordsAdapter.ViewHolder>() {

    /**
     * Own copy, filled by updateKeywords, so later edits to the caller's list do not show here.
     */
    private val keywords = mutableListOf<String>()
    /**
     * While this is null, taps do nothing.
     */
    var itemClickListener: RecyclerViewItemClickListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val keywordText: TextView = view.findViewById(android.R.id.text1)
    }

    fun updateKeywords(newKeywords: List<String>) {
        keywords.clear()
        keywords.addAll(newKeywords)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val keyword = keywords[position]
        holder.keywordText.text = keyword
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(keyword) }
    }

    override fun getItemCount(): Int = keywords.size
}
