/*
 * Loads the FAQ when the fragment is created and renders it whenever faqResult delivers a success.
 * lytState shows each event's state, and its retry action calls loadFaq again. Each success clears
 * lytFaq and rebuilds it as bold category titles, each followed by that category's question cards.
 */
package net.obdavik.user.ui.faq

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.installation.FragmentObserver
import app.ui.AnswerBulletFormatter
import app.ui.QuestionCard
import net.obdavik.core.model.models.events.ApiEvent
import net.obdavik.models.Faq
import net.obdavik.user.databinding.FragmentFaqBinding
import ui.common.BaseBindingFragment

/**
 * FAQ screen: one title per category, then a card per question with its answers as bullets.
 */
class FaqFragment : BaseBindingFragment<FragmentFaqBinding>() {

    val viewModel: FaqViewModel by viewModels()

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFaqBinding =
        FragmentFaqBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than onViewCreated means recreating only the view, for
        // example on return from the back stack, starts no new request.
        viewModel.loadFaq()
    }

    override fun onViewCreated(view: View) {
        binding.lytState.setRetryAction { viewModel.loadFaq() }
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, so a
        // recreated view gets one fresh observer.
        viewModel.faqResult.observe(viewLifecycleOwner, FragmentObserver(1) { event ->
            @Suppress("UNCHECKED_CAST")
            event as ApiEvent<Faq>
            binding.lytState.setState(event)
            event.getSuccess { showFaq(it) }
        })
    }

    private fun showFaq(faq: Faq) {
        val container = binding.lytFaq
        // Clearing first stops a second success, such as after a retry, from doubling the list.
        container.removeAllViews()
        faq.categories.orEmpty().forEach { category ->
            val title = TextView(requireContext())
            title.text = category.name
            title.setTypeface(title.typeface, Typeface.BOLD)
            container.addView(title)
            category.questions.orEmpty().forEach { question ->
                val card = QuestionCard(requireContext())
                card.binding.tvTitle.text = question.title
                // Each answer goes through AnswerBulletFormatter, and the pieces are joined with
                // no separator, so any spacing between bullets comes from the formatter's output.
                card.binding.tvAnswer.text = question.answers.orEmpty()
                    .joinToString("") { AnswerBulletFormatter.INSTANCE.invoke(it) as String }
                // The answer opens and closes with a tap on the card.
                card.binding.tvAnswer.visibility = View.GONE
                card.setOnClickListener {
                    card.binding.tvAnswer.visibility =
                        if (card.binding.tvAnswer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                container.addView(card)
            }
        }
    }
}
