/*
 * Provides a screen for creating or editing a custom role with a name, gender, greeting,
 * description, one square avatar and a list of tall photos. When started with a role_id, it looks
 * the role up in UserRoleListManager and fills the fields from it. Every image pick runs
 * photoLauncher, then startCrop, then onActivityResult, and the shared squareAvatar flag decides
 * whether the cropped file becomes the avatar or a new photo. save checks the required fields,
 * pushes each value into AddCustomRoleViewModel and runs its save on the IO dispatcher.
 * observeFlow then reacts to the view model's done flow by posting an edit_custom_role event,
 * closing the loading dialog and finishing.
 */
package com.caldetec.chat.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldetec.chat.base.common.BaseActivity
import com.caldetec.chat.base.util.UriPathUtils
import com.caldetec.chat.base.util.isClickThrottled
import com.caldetec.chat.base.util.setRoundOutline
import com.caldetec.chat.bot.R
import com.caldetec.chat.data.UserRoleListManager
import com.caldetec.chat.data.response.RoleItem
import com.caldetec.chat.databinding.ActivityCustomRoleBinding
import com.caldetec.chat.model.Gender
import com.caldetec.chat.ui.adapter.CustomPhotoListAdapter
import com.caldetec.chat.ui.dialog.CommonAlertDialogBuilder
import com.caldetec.chat.util.ImagePickContract
import com.caldetec.chat.util.cropDir
import com.caldetec.chat.util.setTopInsetPadding
import com.caldetec.chat.util.withImagePermission
import com.caldetec.chat.viewmodel.AddCustomRoleViewModel
import com.caldetec.chat.widgets.LoadingDialog
import com.caldetec.chat.widgets.ToastMaker
import com.yalantis.ucrop.UCrop
import com.bribeza.base.app.BaseApplication
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomRoleActivity : BaseActivity() {

    companion object {
        /**
         * An empty roleId, the default, means a new role, because initViews only looks a role up
         * when the id is not empty.
         */
        fun start(context: Context, roleId: String = "") {
            context.startActivity(Intent(context, CustomRoleActivity::class.java).apply {
                putExtra("role_id", roleId)
            })
        }
    }

    /**
     * This is empty when the extra is missing, and save passes that empty value to setRoleId for a
     * new role.
     */
    private val roleId by lazy { intent.getStringExtra("role_id") ?: "" }
    private lateinit var binding: ActivityCustomRoleBinding
    private val viewModel by viewModels<AddCustomRoleViewModel>()

    /**
     * Holds the local file path or http URL of the current avatar and is set only through
     * loadAvatar; save refuses to continue while it is empty.
     */
    private var avatarPath = ""
    /**
     * Holds the file uCrop was told to write; onActivityResult reads the result from here, since
     * it only checks the returned intent for null and never reads it.
     */
    private var cropOutputPath: String? = null

    /**
     * Stays null when roleId is empty, and loadRole and deleteRole then return at once.
     */
    private var roleItem: RoleItem? = null

    private val photoAdapter by lazy {
        CustomPhotoListAdapter()
    }

    /**
     * Set just before each pick, true for the avatar and false for a photo; startCrop and
     * onActivityResult both read it later, so it has to keep its value until the crop result
     * arrives.
     */
    private var squareAvatar = false

    private var loadingDialog: LoadingDialog? = null

    /**
     * A null Uri, as on cancel, or a path that cannot be resolved skips cropping entirely.
     */
    private val photoLauncher = registerForActivityResult(ImagePickContract()) { uri ->
        val imagePath = uri?.let { UriPathUtils.getPath(BaseApplication.getContext(), it) }
        if (!imagePath.isNullOrEmpty()) {
            startCrop(imagePath)
        }
    }

    /**
     * The binding must exist before initView wires listeners, and roleItem must be found before
     * loadRole copies it into the views.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityCustomRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (roleId.isNotEmpty()) {
            roleItem = UserRoleListManager.findRole(roleId)
        }

        // Colour 0 is fully transparent, so the page shows behind the status bar;
        // setTopInsetPadding keeps the back button below it.
        BarUtils.setStatusBarColor(this, 0)

        binding.backButton.setTopInsetPadding(true)

        initView()
        loadRole()
        observeFlow()
    }

    private fun initView() {
        binding.inputTipView.setRoundOutline(SizeUtils.dp2px(12f))
        binding.backButton.setOnClickListener(::onBackClick)
        binding.nameClear.setOnClickListener(::clearName)

        binding.avatarView.setOnClickListener(::onAvatarClick)

        binding.maleView.setOnClickListener(::onMaleClick)
        binding.femaleView.setOnClickListener(::onFemaleClick)

        // Each of the three watchers shows its clear button only while its field has text,
        // including text set by loadRole.
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.nameClear.isVisible = !s.isNullOrEmpty()
            }

        })

        binding.descriptionClear.setOnClickListener(::clearDescription)
        binding.greetingClear.setOnClickListener(::clearGreeting)
        binding.greetingEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.greetingClear.isVisible = !s.isNullOrEmpty()
            }
        })
        binding.descriptionEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.descriptionClear.isVisible = !s.isNullOrEmpty()
            }
        })

        binding.deleteButton.setOnClickListener(::onDeleteClick)
        binding.saveButton.setOnClickListener(::onSaveClick)

        // The add tile in the photo list picks a gallery photo, so squareAvatar is cleared before
        // launching.
        photoAdapter.setOnAddClickListener {
            withImagePermission {
                squareAvatar = false
                photoLauncher.launch(null)
            }
        }
        binding.photoList.addItemDecoration(PhotoItemDecoration())
        binding.photoList.adapter = photoAdapter

        // Keep the tip view just above the keyboard and hide it when the keyboard is closed
        ViewCompat.setOnApplyWindowInsetsListener(binding.inputTipView) { rv, ins ->
            val imeHeight = ins.getInsets(WindowInsetsCompat.Type.ime()).bottom
            (rv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The bottom margin is the keyboard height minus 10dp; for example, an 800 px
                // keyboard at density 3 gives 800 - 30 = 770 px. With no keyboard the margin goes
                // negative, but the view is hidden then.
                setMargins(leftMargin, topMargin, rightMargin, imeHeight - SizeUtils.dp2px(10f))
                rv.layoutParams = this
            }
            rv.isVisible = imeHeight > 0
            ins
        }

        binding.insertUserButton.setOnClickListener(::insertUserTag)
        binding.insertCharButton.setOnClickListener(::insertCharTag)

        // Let the edit text scroll by itself while it is being touched inside the scrolling page
        binding.descriptionEdit.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK strips the pointer index bits. Only an up event hands
            // scrolling back to the parent, and returning false lets the EditText still handle the
            // touch itself.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.descriptionEdit.movementMethod = ScrollingMovementMethod.getInstance()

        binding.greetingEdit.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.greetingEdit.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun observeFlow() {
        // The collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            // Each emission closes the loading dialog and ends this screen.
            // The open conversation is told first (edit_custom_role) and shows the saved role.
            viewModel.done().collect {
                EventIntentLiveData.post(EventWrapper("edit_custom_role", Intent().putExtra("role_id", it.roleId)))
                loadingDialog?.dismiss()
                finish()
            }
        }
    }

    private fun loadRole() {
        val roleItem = roleItem ?: return
        binding.nameEdit.setText(roleItem.roleName)
        binding.greetingEdit.setText(roleItem.prologue.text)
        // A role whose system text equals description_tip2 is treated as having no description, so
        // the field is left empty.
        if (roleItem.roleSystem != getString(R.string.description_tip2)) {
            binding.descriptionEdit.setText(roleItem.roleSystem)
        } else {
            binding.descriptionEdit.setText("")
        }
        loadAvatar(roleItem.roleIcon.replace("file://", ""))

        roleItem.roleAvatars.forEach {
            if (it.isNotEmpty()) {
                photoAdapter.addPhoto(it.replace("file://", ""))
            }
        }

        // Any gender value other than MALE's selects female. For a new role neither view is
        // selected, and save then sends FEMALE because maleView is not selected.
        val isMale = roleItem.gender == Gender.MALE.value
        setGender(isMale)
    }

    private fun onMaleClick(view: View) {
        setGender(true)
    }

    private fun onFemaleClick(view: View) {
        setGender(false)
    }

    private fun setGender(isMale: Boolean) {
        binding.maleView.isSelected = isMale
        binding.femaleView.isSelected = !isMale
    }

    private fun clearDescription(view: View) {
        binding.descriptionEdit.setText("")
    }

    private fun clearGreeting(view: View) {
        binding.greetingEdit.setText("")
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAvatarClick(view: View) {
        withImagePermission {
            squareAvatar = true
            photoLauncher.launch(null)
        }
    }

    /**
     * Paths starting with http, https included, load as URLs and anything else as a local file.
     * avatarPath is set even when loading fails and the default avatar is shown.
     */
    private fun loadAvatar(path: String) {
        avatarPath = path
        com.bumptech.glide.Glide.with(binding.avatarImage)
            .load(if (path.startsWith("http")) path else File(path))
            .placeholder(R.mipmap.chat_ic_avatar_light)
            .error(R.mipmap.chat_ic_avatar_light)
            .into(binding.avatarImage)
    }

    private fun startCrop(source: String) {
        // Each crop writes a new file named by the current milliseconds in cropDir, so earlier
        // results are not overwritten.
        val outLocal = File(cropDir(BaseApplication.getContext()), "IMG_${System.currentTimeMillis()}.jpg")
        cropOutputPath = outLocal.absolutePath

        val options = UCrop.Options().apply {
            if (squareAvatar) {
                setCircleDimmedLayer(false)
                setCropFrameColor(Color.TRANSPARENT)
                setDimmedLayerColor(Color.parseColor("#99000000"))
                setRootViewBackgroundColor(Color.WHITE)
            } else {
                setCircleDimmedLayer(false)
                setCropFrameColor(Color.WHITE)
                setCropFrameStrokeWidth(SizeUtils.dp2px(3f))
                setRootViewBackgroundColor(Color.BLACK)
            }
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setStatusBarColor(Color.WHITE)
            setActiveControlsWidgetColor(Color.WHITE)
            // This applies to both branches after the if, so the square branch's own dimmed colour
            // is set twice to the same value.
            setDimmedLayerColor(Color.parseColor("#99000000"))
            setToolbarTitle("")
            setCropGridColor(Color.TRANSPARENT)
        }

        // The avatar is cut 1:1 and capped at 200x200 px, while photos are cut 1:2 (width to
        // height) at full resolution.
        if (squareAvatar) {
            UCrop.of(Uri.fromFile(File(source)), Uri.fromFile(outLocal))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(this)
        } else {
            UCrop.of(Uri.fromFile(File(source)), Uri.fromFile(outLocal))
                .withAspectRatio(1f, 2f)
                .withOptions(options)
                .start(this)
        }
    }

    private fun onSaveClick(view: View) {
        // Repeated taps within the throttle window are dropped, so save is not started twice.
        if (view.isClickThrottled()) {
            return
        }
        save()
    }

    private fun insertUserTag(view: View) {
        // The tag goes in at the end of the selection, so any selected text is kept, not replaced.
        // With the scrolling movement method the field may have no cursor yet (-1): the tag then
        // goes at the end.
        if (binding.descriptionEdit.selectionEnd < 0) binding.descriptionEdit.setSelection(binding.descriptionEdit.length())
        binding.descriptionEdit.editableText.insert(binding.descriptionEdit.selectionEnd, "{{user}}")
    }

    private fun insertCharTag(view: View) {
        if (binding.descriptionEdit.selectionEnd < 0) binding.descriptionEdit.setSelection(binding.descriptionEdit.length())
        binding.descriptionEdit.editableText.insert(binding.descriptionEdit.selectionEnd, "{{char}}")
    }

    /**
     * Empty photo paths are dropped first. The checks then run in order: name, avatar, photos. The
     * first failure shows a toast and returns before the view model is touched. A name made only
     * of spaces passes, since only length is checked.
     */
    private fun save() {
        KeyboardUtils.hideSoftInput(this)
        var ps = mutableListOf<String>()
        photoAdapter.photos().forEach {
            if (it.isNotEmpty()) {
                ps.add(it)
            }
        }
        if (binding.nameEdit.length() <= 0) {
            ToastMaker.showTextToast(getString(R.string.custom_name_error1))
            return
        }
        if (avatarPath.isEmpty()) {
            ToastMaker.showTextToast(getString(R.string.custom_avatar_error1))
            return
        }
        if (ps.isEmpty()) {
            ToastMaker.showTextToast(getString(R.string.custom_photo_error1))
            return
        }
        val gender = if (binding.maleView.isSelected) Gender.MALE.value else Gender.FEMALE.value

        // All values go into the view model before save runs. The loading dialog stored here is
        // the one observeFlow dismisses.
        viewModel.setRoleId(roleId)
        viewModel.updateRole(binding.nameEdit.text.toString(), gender)
        viewModel.updateGreeting(binding.greetingEdit.text.toString())
        viewModel.updateDescription(binding.descriptionEdit.text.toString())
        viewModel.updateAvatar(avatarPath)
        viewModel.updatePhotos(ps)
        loadingDialog = LoadingDialog.newInstance()
        loadingDialog?.show(null, false)
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.save()
        }
    }

    private fun onDeleteClick(view: View) {
        if (view.isClickThrottled()) {
            return
        }
        // Deletion runs only from the positive button; the negative button just closes the dialog.
        CommonAlertDialogBuilder(this)
            .setTitle(getString(R.string.delete_custom_role_tip))
            .setPositiveButton(getString(R.string.delete)) { deleteRole() }
            .setNegativeButton(getString(R.string.cancel)) { }
            .show()
    }

    private fun clearName(v: View) {
        binding.nameEdit.setText("")
    }

    /**
     * On each ACTION_DOWN, when an EditText has focus and the touch lands outside it, the keyboard
     * is hidden. The event is always passed on to super either way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isTouchOutsideEditText(v, it)) {
                    hideKeyboard(v ?: return@let)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * This returns false for a null or non-EditText view. Event coordinates at activity dispatch
     * are relative to the window, matching getLocationInWindow, and the edges count as inside. For
     * example, a field at (40,300) sized 600x120 treats (100,350) as inside and (100,450) as
     * outside.
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (view == null || view !is EditText) {
            return false
        }
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        val x = event.x.toInt()
        val y = event.y.toInt()
        return !(x >= left && x <= right && y >= top && y <= bottom)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful uCrop result with a non-null intent uses cropOutputPath. A cancelled
        // crop changes nothing, while RESULT_ERROR shows a toast whatever the request code.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            data?.let {
                cropOutputPath?.let { path ->
                    if (squareAvatar) {
                        loadAvatar(path)
                    } else {
                        photoAdapter.addPhoto(path)
                        // This scrolls to the last adapter item so the newly added photo is
                        // visible.
                        binding.photoList.scrollToPosition(photoAdapter.itemCount - 1)
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastMaker.showTextToast(getString(R.string.error_tip))
        }
    }

    private fun deleteRole() {
        // Nothing happens for a new role. The dialog and this activity are handed to
        // deleteRoleRequest, which runs on the IO dispatcher.
        val roleItem = roleItem ?: return
        val loadingDialog = LoadingDialog.newInstance()
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            roleItem.deleteRoleRequest(loadingDialog, this@CustomRoleActivity)
        }
    }

    // Spacing between the photo items
    private class PhotoItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the right side gets the 8dp gap, the last item included, so items are spaced
            // without any left offset.
            outRect.right = SizeUtils.dp2px(8f)
        }
    }
}
