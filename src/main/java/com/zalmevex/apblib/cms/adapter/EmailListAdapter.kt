/*
 * Lists email addresses, each row with a delete icon. Tapping the icon passes the address string,
 * not its index, to ViewHolderClickListener. The adapter never removes entries itself, so the rows
 * change only when setData supplies a new list.
 */
package com.zalmevex.apblib.cms.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.view.TypefaceTextView

import java.util.ArrayList

class EmailListAdapter(
    private var emailList: ArrayList<String>,
    private val viewHolderClickListener: ViewHolderClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvEmail: TypefaceTextView = itemView.findViewById(R.id.tvEmailId)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
    }

    interface ViewHolderClickListener {
        fun removeEmail(removeEmailIndex:String)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_send_email, parent, false)
        return EmailViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return emailList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmailViewHolder).tvEmail.text = emailList[position]

        holder.imgDelete.setOnClickListener {
            // The position is read at click time rather than captured at bind, so a row that has
            // shifted reports its current entry; NO_POSITION means the row currently has no
            // position in the adapter.
            val emailIndex = holder.adapterPosition
            if (emailIndex == RecyclerView.NO_POSITION) return@setOnClickListener
            val removeEmail = emailList[emailIndex]
            viewHolderClickListener.removeEmail(removeEmail)
        }
    }

    /****
     * Sets the email list
     */
    fun setData(emailList: ArrayList<String>) {
        // Copies the passed list, so later changes to the caller's list are not shown until
        // setData is called again; the full refresh redraws every row.
        this.emailList = ArrayList(emailList)
        notifyDataSetChanged()
    }
}
