package com.caldetec.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bribeza.base.localization.LocaleUtils
import com.caldetec.chat.bot.R
import com.caldetec.chat.databinding.ItemLanguageBinding
import com.caldetec.chat.util.GradientFactory

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    // This adapter's names for item_language's views.
    private val ItemLanguageBinding.tvLangName get() = tvTitle
    private val ItemLanguageBinding.llLayout get() = itemBg

    private val languages: ArrayList<String> = ArrayList()
    /**
     * Only a row click changes this afterwards.
     */
    var selectedLanguage: String = LocaleUtils.getSavedLanguage()
        private set

    fun updateLanguages(languages: List<String>) {
        this.languages.clear()
        this.languages.addAll(languages)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.binding.tvLangName.text = languages[position]
        // Compares the raw language code, not the displayed name.
        if (languages[position] == selectedLanguage) {
            holder.binding.llLayout.setBackgroundDrawable(
                GradientFactory
                    .create(
                        SizeUtils.dp2px(8F),
                        SizeUtils.dp2px(2F)
                    )
            )
        } else {
            // Clears a highlight a recycled holder may still carry from a selected row.
            holder.binding.llLayout.setBackgroundDrawable(null)
        }
        // Only en, de, fr and es have names; any other code shows blank text.
        holder.binding.tvLangName.text = when (languages[position]) {
            "en" -> holder.binding.tvLangName.context.getString(R.string.language_english)
            "de" -> holder.binding.tvLangName.context.getString(R.string.language_german)
            "fr" -> holder.binding.tvLangName.context.getString(R.string.language_french)
            "es" -> holder.binding.tvLangName.context.getString(R.string.language_spanish)
            else -> ""
        }
        holder.binding.root.setOnClickListener {
            // The old selected row is not tracked by position, so every row is rebound to move the
            // highlight.
            selectedLanguage = languages[holder.absoluteAdapterPosition]
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }
}
