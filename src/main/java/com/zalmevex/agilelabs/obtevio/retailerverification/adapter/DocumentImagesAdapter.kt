/*
 * Shows a document's image slots in a RecyclerView, one row per docList entry plus a final "add
 * image" button row. Each slot row hands its ProgressImageView and position to addImageViewToList
 * and reports taps through uploadImageListener, so the caller handles uploads and progress. The
 * button row checks checkExistingImagesUploaded, then grows the shared docList in place and
 * notifies the list. docList must hold at least one entry, because new slots copy entry 0's name.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView
import com.zalmevex.agilelabs.obtevio.databinding.AddImageItemBinding
import com.zalmevex.agilelabs.obtevio.databinding.OnboardingDocumentImageItemBinding
import java.util.ArrayList

class DocumentImagesAdapter(
    private val mandatory: Boolean,
    private val docList : ArrayList<Pair<String, Int>>,
    private val uploadImageListener: (itemPosition: Int) -> Unit,
    private val addImageViewToList: (imageView: ProgressImageView, position: Int) -> Unit,
    private val checkExistingImagesUploaded: () -> (Boolean)
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The button row always takes the last position and every other row is an upload slot; with 3
     * entries, positions 0 to 2 are slots and 3 is the button.
     */
    companion object {
        private const val UPLOAD_VIEW_TYPE = 1
        private const val ADD_IMAGE_VIEW_TYPE = 0
    }

    // One extra slot at the end for the "add image" button
    override fun getItemCount() : Int {return docList.size + 1}

    override fun getItemViewType(position: Int) : Int {
        return if (position == docList.size) ADD_IMAGE_VIEW_TYPE else UPLOAD_VIEW_TYPE
    }

    /**
     * The casts hold because onCreateViewHolder picks the holder class from the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)){
            ADD_IMAGE_VIEW_TYPE -> (holder as AddImageHolder).bind(position)
            UPLOAD_VIEW_TYPE -> (holder as UploadImageItemHolder).bind2(docList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        return when (viewType) {
            UPLOAD_VIEW_TYPE -> {
                val binding = OnboardingDocumentImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UploadImageItemHolder(binding)
            }
            ADD_IMAGE_VIEW_TYPE -> {
                val binding = AddImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddImageHolder(binding)
            }
            else -> {
                throw RuntimeException("There is no type that matches the type $viewType")
            }
        }
    }

    inner class UploadImageItemHolder(private val binding: OnboardingDocumentImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind2(image: Pair<String, Int>,position: Int){
            // Runs on every bind, so a recycled view can be reported again for another position.
            addImageViewToList(binding.progressImage,position)
            binding.progressImage.apply {
                // Positions 0 and 1 get an asterisk after "name number"; later slots do not, e.g.
                // ("PAN", 3) at position 2 shows "PAN 3".
                if(position > 1) {
                    setTitle(image.first + " " + image.second)
                } else {
                    setTitle(image.first + " " + image.second + "*")
                }
                // Entity entries numbered 1 and 2 replace the generic title with a side label,
                // with the asterisk added only when mandatory is false.
                if (image.first.equals("Entity",true) && image.second == 1) {
                    if(mandatory) {
                        setTitle("Front Side")
                    } else {
                        setTitle("Front Side *")
                    }
                }
                if (image.first.equals("Entity",true) && image.second == 2) {
                    if(mandatory) {
                        setTitle("Back Side")
                    } else {
                        setTitle("Back Side *")
                    }
                }


                // The listener keeps the position given at bind time.
                setOnClickListener {
                    uploadImageListener(position)
                }
            }
        }
    }

    inner class AddImageHolder(private val binding: AddImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The button works only below position 5; when docList reaches 5 entries it sits at
            // position 5 and is disabled.
            if (position < 5)
                binding.imageView.setOnClickListener {
                    if (checkExistingImagesUploaded())
                    {
                        // The new entry takes the button's old position and is numbered position +
                        // 1, e.g. with 2 entries it inserts (docList[0].first, 3) at index 2.
                        docList.add(position, Pair(docList[0].first, position+1))
                        // The new slot is inserted where the button was; the button, now one row
                        // on, is rebound so its tap uses its new position.
                        notifyItemInserted(position)
                        notifyItemChanged(position + 1)
                    }
                    else
                    {
                        // itemCount - 1 equals docList.size, so the message counts the slots
                        // already shown.
                        Toast.makeText(
                            binding.imageView.context,
                            "Please upload all " + (itemCount - 1) + " " + docList[0].first
                                    + " images before adding any new image.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            else
                binding.imageView.isEnabled = false
        }
    }
}
