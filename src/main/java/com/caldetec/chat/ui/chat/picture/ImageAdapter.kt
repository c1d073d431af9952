/*
 * Shows each path of a fixed list as a full-page ImageView inside a ViewPager2, loading it with
 * Glide on bind. Each bind wires the page's tap, its long press and a pinch detector that scales
 * the view itself. The touch listener then decides, gesture by gesture, whether the pinch owns the
 * events or the view and the pager keep them. The pager is found when the adapter attaches to the
 * pager's inner RecyclerView, and currentPicturePath reads its current item.
 */
package com.caldetec.chat.ui.chat.picture

import android.app.Activity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * The pages of the picture viewer: one image each, loaded by Glide. A tap, a long press and a
 * pinch (its scale, at most 1, as the background's alpha) are handed to the listeners.
 */
class ImageAdapter(private val pictures: List<String>, private val activity: Activity) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * The handlers below read these fields when an event fires, so a listener set after pages are
     * bound still takes effect; the defaults do nothing.
     */
    private var onImageClick: () -> Unit = {}
    private var onImageLongClick: (String) -> Unit = {}
    private var onScaleChanged: (Float) -> Unit = {}
    /**
     * Null until attach, so before then currentPicturePath reads index 0.
     */
    private var pager: ViewPager2? = null

    fun setOnImageClickListener(listener: () -> Unit) {
        onImageClick = listener
    }

    fun setOnImageLongClickListener(listener: (String) -> Unit) {
        onImageLongClick = listener
    }

    fun setOnScaleChangedListener(listener: (Float) -> Unit) {
        onScaleChanged = listener
    }

    /** The picture on screen, or "" when there is none. */
    fun currentPicturePath(): String = pictures.getOrNull(pager?.currentItem ?: 0) ?: ""

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // ViewPager2 keeps its RecyclerView as a direct child, so the parent is the pager; in any
        // other host the cast gives null.
        pager = recyclerView.parent as? ViewPager2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context).apply {
            // ViewPager2 rejects pages that do not fill it, so both sides must be MATCH_PARENT.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = pictures[position]
        // Holders are reused, so without this reset a page left zoomed at 2 would come back
        // zoomed.
        holder.imageView.scaleX = 1f
        holder.imageView.scaleY = 1f
        Glide.with(activity).load(path).into(holder.imageView)
        holder.imageView.setOnClickListener { onImageClick() }
        holder.imageView.setOnLongClickListener {
            onImageLongClick(path)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        val detector = ScaleGestureDetector(activity, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // scaleX stands for both axes, since this code sets them together; 2.5 × 1.5 =
                // 3.75 becomes 3, and 0.8 × 0.5 = 0.4 becomes 0.5.
                val scale = (holder.imageView.scaleX * detector.scaleFactor).coerceIn(0.5f, 3f)
                holder.imageView.scaleX = scale
                holder.imageView.scaleY = scale
                // The listener gets values from 0.5 to 1: a scale of 0.7 passes as 0.7, and 2
                // passes as 1.
                onScaleChanged(scale.coerceAtMost(1f))
                return true
            }
        })
        // Lives for one gesture: it is set on the first multi-finger event and cleared at the next
        // ACTION_DOWN, so the rest of that gesture stays with the pinch even after a finger lifts.
        var pinched = false
        holder.imageView.setOnTouchListener { view, event ->
            detector.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_DOWN) pinched = false
            // A pinch is not also a tap or a page swipe.
            if (detector.isInProgress || event.pointerCount > 1 || pinched) {
                if (!pinched) {
                    pinched = true
                    // Sent once per gesture, this cancelled copy makes the view drop its pending
                    // tap or long press; the copy from obtain is recycled after use.
                    val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                    view.onTouchEvent(cancel)
                    cancel.recycle()
                }
                // Stops the pager and other ancestors from taking the events as a swipe; returning
                // true keeps them from the view's own handler.
                view.parent.requestDisallowInterceptTouchEvent(true)
                true
            } else {
                // When a plain touch lifts, ancestors may intercept again.
                if (event.actionMasked == MotionEvent.ACTION_UP) view.parent.requestDisallowInterceptTouchEvent(false)
                false
            }
        }
    }

    override fun getItemCount(): Int = pictures.size
}
