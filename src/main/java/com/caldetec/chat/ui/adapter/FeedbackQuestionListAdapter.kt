package com.caldetec.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldetec.chat.databinding.ItemFeedbackQuestionItemBinding

/**
 * The question shown under the selected tab of a question card; a tap sends it on.
 */
class FeedbackQuestionListAdapter : RecyclerView.Adapter<FeedbackQuestionListAdapter.QuestionViewHolder>() {

    private val questions = mutableListOf<String>()

    private var onQuestionClick: (String) -> Unit = {}

    fun setQuestion(question: String) {
        questions.clear()
        questions.add(question)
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
        holder.binding.root.setOnClickListener { onQuestionClick(question) }
    }

    class QuestionViewHolder(val binding: ItemFeedbackQuestionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
