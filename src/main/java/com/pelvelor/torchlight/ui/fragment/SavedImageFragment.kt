/*
 * Shows the saved images in a two-column grid, rebuilding the list on every resume so changes made
 * elsewhere appear when the user returns. On API 30 and later getSavedImagesFor11 supplies the
 * paths; earlier versions fill a fresh list through getSavedImage. An empty result shows the
 * no-image view instead of the grid. The fragment passes itself as all four callback interfaces of
 * ThreeImageStatusAdapter. A tap opens ShowFullImageActivity, and a download goes to the
 * version-specific save helper.
 */
package com.pelvelor.torchlight.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelor.torchlight.adapter.ThreeImageStatusAdapter
import com.pelvelor.torchlight.databinding.FragmentSavedImageBinding
import com.pelvelor.torchlight.extension.downloadAllFile
import com.pelvelor.torchlight.extension.getSavedImagesFor11
import com.pelvelor.torchlight.extension.getSavedImage
import com.pelvelor.torchlight.extension.saveImageFileFor11
import com.pelvelor.torchlight.interfac.Clicks
import com.pelvelor.torchlight.interfac.DeleteInterface
import com.pelvelor.torchlight.interfac.DownloadFile
import com.pelvelor.torchlight.interfac.PlayVideoInterface
import com.pelvelor.torchlight.ui.ShowFullImageActivity

class SavedImageFragment : Fragment(), Clicks, DownloadFile, DeleteInterface, PlayVideoInterface {


    private lateinit var binding: FragmentSavedImageBinding
    /**
     * A new adapter replaces this one on each resume that finds images; an empty scan leaves the
     * earlier one, or null, in place.
     */
    var customBaseAdapter: ThreeImageStatusAdapter? = null
    /**
     * Made new in each onResume and used only by the pre-11 scan.
     */
    private var imagePathModelArrayList: ArrayList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSavedImageBinding.inflate(layoutInflater, container,false)
        // binding is lateinit and set here; the fragment lifecycle runs onResume after this, so
        // the binding is ready there.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        // A new list means the pre-11 scan starts from empty instead of from the last resume's
        // paths.
        imagePathModelArrayList = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The Android 11 scan returns its own list and never touches imagePathModelArrayList.
            val arrayList = requireActivity().getSavedImagesFor11()
            if (arrayList.size > 0) {
                // Each non-empty resume makes a new layout manager and adapter, and this fragment
                // is the target for every callback.
                binding.recyclerView1.layoutManager = GridLayoutManager(requireActivity(), 2)

                customBaseAdapter = ThreeImageStatusAdapter(
                    this,
                    this,
                    this,
                    this,
                    requireContext(),
                    arrayList,1
                )
                binding.recyclerView1.adapter = customBaseAdapter
                binding.noImageFoundStatus.visibility = View.GONE
                binding.recyclerView1.visibility = View.VISIBLE
            } else {
                binding.noImageFoundStatus.visibility = View.VISIBLE
                binding.recyclerView1.visibility = View.GONE
            }
        } else{
            val arrayList = requireActivity().getSavedImage(imagePathModelArrayList!!)
            if (arrayList.size > 0) {
                binding.recyclerView1.layoutManager = GridLayoutManager(requireActivity(), 2)

                customBaseAdapter = ThreeImageStatusAdapter(
                    this,
                    this,
                    this,
                    this,
                    requireContext(),
                    arrayList,1
                )
                binding.recyclerView1.adapter = customBaseAdapter
                binding.noImageFoundStatus.visibility = View.GONE
                binding.recyclerView1.visibility = View.VISIBLE
            } else {
                binding.noImageFoundStatus.visibility = View.VISIBLE
                binding.recyclerView1.visibility = View.GONE
            }
        }
        // After an empty scan, this notifies the adapter left from an earlier resume, whose grid
        // is hidden, or does nothing if none exists.
        customBaseAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the index and the type "s" are sent, not the file path.
     */
    override fun clicker(pos: Int) {
        val intent = Intent(context, ShowFullImageActivity::class.java)
        intent.putExtra("position",pos)
        intent.putExtra("type","s")
        startActivity(intent)
    }

    /**
     * position is not used; the path alone decides what is saved, parsed into a Uri on API 30 and
     * later.
     */
    override fun downloadFile(position: Int, filePath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().saveImageFileFor11(Uri.parse(filePath))
        }else{
            requireActivity().downloadAllFile(filePath)
        }
    }

    override fun deleteInterface(position: Int, deletePath: String) {
    }

    override fun playVideo(position: Int, playerPath: String) {
    }


}
