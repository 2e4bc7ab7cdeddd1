/*
 * Shows a list of trusted device entries in a RecyclerView, with one inflated row per list element
 * showing its name, last validated and last login text. Each row's delete text turns grey for
 * entries flagged as current or SIM-bound. Tapping delete on such an entry opens a dialog with a
 * notice string. Any other entry is handed to the DeleteItemInterface with its position and uUID.
 * The adapter only reads the list it was given, and nothing here removes an entry after a delete
 * callback.
 */
package com.garnerex.retailer.feature.mydevice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.garnerex.retailer.feature.mydevice.dialog.DialogUtils
import com.garnerex.retailer.feature.mydevice.dto.ManageDeviceResponseDto.TrustedDeviceList

class TrustedDeviceAdapter(
    private val context: Context,
    private val deleteListener: DeleteItemInterface,
    private var mTrustedDeviceList: ArrayList<TrustedDeviceList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback for a delete tap on a removable row; it receives the row's bound position, its uUID
     * (which may be null) and the list element itself.
     */
    interface DeleteItemInterface {
        fun onDeleteItem(position: Int, uuid: String?, response: TrustedDeviceList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val photoCartItem =
            LayoutInflater.from(context).inflate(R.layout.layout_my_device_item, parent, false)
        return TrustedDeviceViewHolder(photoCartItem)
    }

    override fun getItemCount(): Int {
        return mTrustedDeviceList.size
    }

    /**
     * The cast holds because onCreateViewHolder is where holders are made, and it builds a
     * TrustedDeviceViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TrustedDeviceViewHolder).bind(position)
    }

    inner class TrustedDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var deviceName: TextView
        private var lastValidated: TextView
        private var lastLogin: TextView
        private var tvDelete: TextView

        internal fun bind(position: Int) {
            deviceName.text = mTrustedDeviceList[position].dEVICE_NAME
            lastValidated.text = mTrustedDeviceList[position].lAST_VALIDATED
            lastLogin.text = mTrustedDeviceList[position].lAST_LOGIN
            // Both flag checks compare with true, so a null flag counts as false; an entry with
            // both flags set simply receives the grey colour twice.
            if (mTrustedDeviceList[position].isCurrentDevice == true) {
                tvDelete.setTextColor(
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.grey_color_text
                    )
                )
            }
            if (mTrustedDeviceList[position].isSimBindedDevice == true) {
                tvDelete.setTextColor(
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.grey_color_text
                    )
                )
            }
            // The current device and the SIM-bound device cannot be removed
            tvDelete.setOnClickListener {
                // Uses the position captured when this row was bound, so a tap on the third row
                // reports position 2 and reads that index of the list again at tap time.
                if (mTrustedDeviceList[position].isCurrentDevice == true
                    || mTrustedDeviceList[position].isSimBindedDevice == true
                ) {
                    DialogUtils.customGenericDialogWthTitle(
                        context,
                        context.getString(R.string.Current_Device_Exempt),
                        true
                    )
                } else {
                    deleteListener.onDeleteItem(
                        position,
                        mTrustedDeviceList[position].uUID,
                        mTrustedDeviceList[position]
                    )
                }
            }

        }

        init {
            // The !! turns a missing view id in layout_my_device_item into an immediate exception
            // when the holder is created, rather than a later null access.
            deviceName = itemView.findViewById<TextView>(R.id.tv_my_device_name)!!
            lastValidated = itemView.findViewById<TextView>(R.id.tv_val_date_of_addition)!!
            lastLogin = itemView.findViewById<TextView>(R.id.tv_val_last_login)!!
            tvDelete = itemView.findViewById<TextView>(R.id.tv_delete)!!
        }
    }

}
