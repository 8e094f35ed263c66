/*
 * Shows saved videos in a two-column grid and handles the grid's download, delete and play
 * callbacks. Each time the fragment resumes, and after each delete, the list is rebuilt. From
 * Android 11 (API level R) on, it comes from getSavedVideosFor11; before that, a fresh list is
 * passed to getSavedVideo. A non-empty result gets a new ThreeImageStatusAdapter with this
 * fragment passed in as its callback target, while an empty result hides the grid and shows the
 * empty-state view. Downloads use the same version check to choose between a URI-based and a
 * path-based save, and playback hands the path to VideoPlayerActivity.
 */
package com.pelvelor.torchlight.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvelor.torchlight.adapter.ThreeImageStatusAdapter
import com.pelvelor.torchlight.databinding.FragmentSavedVideoBinding
import com.pelvelor.torchlight.extension.downloadAllFile
import com.pelvelor.torchlight.extension.getSavedVideosFor11
import com.pelvelor.torchlight.extension.getSavedVideo
import com.pelvelor.torchlight.extension.saveImageFileFor11
import com.pelvelor.torchlight.interfac.Clicks
import com.pelvelor.torchlight.interfac.DeleteInterface
import com.pelvelor.torchlight.interfac.DownloadFile
import com.pelvelor.torchlight.interfac.PlayVideoInterface
import com.pelvelor.torchlight.ui.VideoPlayerActivity
import java.io.File
import java.util.Objects

class SavedVideoFragment : Fragment(), Clicks, DownloadFile, DeleteInterface, PlayVideoInterface {

    private lateinit var binding: FragmentSavedVideoBinding
    /**
     * Replaced with a new empty list at the start of every load; only the pre-R branch uses it, as
     * the argument to getSavedVideo.
     */
    private var imagePathModelArrayList: ArrayList<String>? = null
    /**
     * Stays null until the first non-empty load, and a new adapter replaces it on every non-empty
     * reload.
     */
    private var customBaseAdapter: ThreeImageStatusAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other member reaches the views through binding, so they must run only after this
        // assignment.
        binding = FragmentSavedVideoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * The list reloads on every resume, so the grid picks up saved videos that were added or
     * removed while the fragment was in the background.
     */
    override fun onResume() {
        super.onResume()
        imagePathModelArrayList = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val lst = requireActivity().getSavedVideosFor11()
            // With zero results the else branch runs, so the empty-state view shows instead of an
            // empty grid.
            if (lst.size > 0) {
                // Two columns: for example, five videos fill three rows, and the last row holds
                // one item.
                val manager = GridLayoutManager(requireActivity(), 2)
                binding.recyclerView1.setLayoutManager(manager)
                customBaseAdapter = ThreeImageStatusAdapter(
                    this,
                    this,
                    this,
                    this,
                    requireContext(),
                    lst, 1,
                )
                binding.recyclerView1.setAdapter(customBaseAdapter)
                binding.noVideoFoundStatus.setVisibility(View.GONE)
                binding.recyclerView1.setVisibility(View.VISIBLE)
                customBaseAdapter?.notifyDataSetChanged()
            } else {
                binding.noVideoFoundStatus.setVisibility(View.VISIBLE)
                binding.recyclerView1.setVisibility(View.GONE)
            }
        } else {
            // The check cannot fail here, because the list was assigned a new ArrayList at the
            // start of onResume.
            val list = checkNotNull<ArrayList<String>>(imagePathModelArrayList)
            val lst: ArrayList<String> = requireActivity().getSavedVideo(list)
            if (lst.size > 0) {
                val manager = GridLayoutManager(requireActivity(), 2)
                binding.recyclerView1.layoutManager = manager
                customBaseAdapter = ThreeImageStatusAdapter(
                    this, this, this, this, requireContext(),
                    lst, 1
                )
                binding.recyclerView1.adapter = customBaseAdapter
                binding.noVideoFoundStatus.visibility = View.GONE
                binding.recyclerView1.visibility = View.VISIBLE
                customBaseAdapter?.notifyDataSetChanged()
            } else {
                binding.noVideoFoundStatus.visibility = View.VISIBLE
                binding.recyclerView1.visibility = View.GONE
            }
        }
    }

    /**
     * From API level R on, filePath is parsed as a URI string; on older versions it is passed on
     * as a plain file path.
     */
    override fun downloadFile(position: Int, filePath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uri = Uri.parse(filePath)
            requireActivity().saveImageFileFor11(uri)
        } else {
            requireActivity().downloadAllFile(filePath)
        }
    }

    override fun clicker(pos: Int) {

    }

    /**
     * Removes the MediaStore entry whose DATA column equals the file's absolute path, then
     * rebuilds the grid.
     */
    override fun deleteInterface(position: Int, deletePath: String) {
        // Uri.fromFile(...).path turns the path back into a plain path string; requireNonNull
        // throws if that result is null.
        val refFile = Uri.fromFile(File(deletePath)).path
        val file = File(Objects.requireNonNull(refFile))
        val where: String = MediaStore.MediaColumns.DATA + "=?"
        val selectionArgs = arrayOf(
            file.absolutePath
        )
        val contentResolver = requireActivity().applicationContext.contentResolver
        // The query runs against the external Files collection, which covers media of every type.
        val filesUri = MediaStore.Files.getContentUri("external")
        // The returned row count is not checked, so the list reloads whether or not a row was
        // removed.
        contentResolver.delete(filesUri, where, selectionArgs)
        refreshList()
    }

    /**
     * Repeats the loading steps of onResume, so a delete shows at once without waiting for the
     * next resume.
     */
    private fun refreshList() {
        imagePathModelArrayList = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val lst = requireActivity().getSavedVideosFor11()
            // As in onResume, an empty result swaps the grid for the empty-state view, so deleting
            // the last video leaves only that view.
            if (lst.size > 0) {
                val manager = GridLayoutManager(requireActivity(), 2)
                binding.recyclerView1.setLayoutManager(manager)
                customBaseAdapter = ThreeImageStatusAdapter(
                    this,
                    this,
                    this,
                    this,
                    requireContext(),
                    lst, 1,
                )
                binding.recyclerView1.setAdapter(customBaseAdapter)
                binding.noVideoFoundStatus.setVisibility(View.GONE)
                binding.recyclerView1.setVisibility(View.VISIBLE)
                customBaseAdapter?.notifyDataSetChanged()
            } else {
                binding.noVideoFoundStatus.setVisibility(View.VISIBLE)
                binding.recyclerView1.setVisibility(View.GONE)
            }
        } else {
            // Cannot fail, because the list was assigned at the start of this method.
            val list = checkNotNull<ArrayList<String>>(imagePathModelArrayList)
            val lst: ArrayList<String> = requireActivity().getSavedVideo(list)
            if (lst.size > 0) {
                val manager = GridLayoutManager(requireActivity(), 2)
                binding.recyclerView1.layoutManager = manager
                customBaseAdapter = ThreeImageStatusAdapter(
                    this, this, this, this,
                    requireContext(), lst, 1
                )
                binding.recyclerView1.adapter = customBaseAdapter
                binding.noVideoFoundStatus.visibility = View.GONE
                binding.recyclerView1.visibility = View.VISIBLE
                customBaseAdapter?.notifyDataSetChanged()
            } else {
                binding.noVideoFoundStatus.visibility = View.VISIBLE
                binding.recyclerView1.visibility = View.GONE
            }
        }
    }

    /**
     * Starts VideoPlayerActivity and passes it the path under "videoPath", along with a fixed
     * "savedStatus" extra.
     */
    override fun playVideo(position: Int, playerPath: String) {
        val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
        intent.putExtra("videoPath", playerPath)
        intent.putExtra("savedStatus","SavedStatus")
        startActivity(intent)
    }
}
