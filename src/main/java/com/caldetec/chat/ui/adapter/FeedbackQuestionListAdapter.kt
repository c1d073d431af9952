/*
 * Keeps only the question text of each QasInfo and shows one row per question. setQuestion
 * replaces the whole list and redraws it. A tap hands the row's text to the listener set by
 * setOnQuestionClick, which does nothing until one is set.
 */
package com.caldetec.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.data.response.QasInfo
import com.caldetec.chat.databinding.ItemFeedbackQuestionItemBinding

/**
 * The questions of the selected tab of a question card; a tap sends one on.
 */
class FeedbackQuestionListAdapter : RecyclerView.Adapter<FeedbackQuestionListAdapter.QuestionViewHolder>() {

    private val questions = mutableListOf<String>()

    private var onQuestionClick: (String) -> Unit = {}

    fun setQuestion(data: List<QasInfo>) {
        questions.clear()
        // Duplicate questions stay as separate rows; an empty list leaves no rows.
        questions.addAll(data.map { it.question })
        notifyDataSetChanged()
    }

    fun setOnQuestionClick(listener: (String) -> Unit) {
        onQuestionClick = listener
    }

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(ItemFeedbackQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.binding.tvQuestion.text = question
        // The question is captured at bind, so a tap sends the text that this row shows.
        holder.binding.root.setOnClickListener { onQuestionClick(question) }
    }

    class QuestionViewHolder(val binding: ItemFeedbackQuestionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
