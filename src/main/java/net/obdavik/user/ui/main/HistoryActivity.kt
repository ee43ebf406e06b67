/*
 * Lists the user's troubleshooting results in a scrolling layout, one TextView per result, and
 * asks only for page 1 with 20 items per page. Each emission of the safe call goes to the
 * collector. The collector shows the progress bar only while the latest value is Loading, appends
 * one row per item on Success and shows the failure on Failure.
 */
package net.obdavik.user.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.repo.safecall.MainNetworkHolder
import app.repo.safecall.TroubleshootResultSafeCall
import app.util.DateFormats
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import net.obdavik.models.ResponseWrapper
import net.obdavik.user.databinding.ActivityHistoryBinding
import ui.common.BaseActivity
import uiutil.ViewExtensionsKt

/** The past troubleshooting results (GET troubleshooting?page&per_page), newest first. */
class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> ActivityHistoryBinding = ActivityHistoryBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val holder = MainNetworkHolder(0)
        lifecycleScope.launch {
            TroubleshootResultSafeCall(holder, holder, 1, 20)(FlowCollector { result ->
                binding.progress.visibility = if (result is ResponseWrapper.Loading) android.view.View.VISIBLE else android.view.View.GONE
                // Rows are only ever added, never cleared, so a second Success would append after
                // the first one.
                when (result) {
                    is ResponseWrapper.Success -> result.value.data.orEmpty().forEach { item ->
                        binding.lytResults.addView(TextView(this@HistoryActivity).apply {
                            // Each row holds the creation date as day/month/year with 12-hour time
                            // and AM/PM, and the message on the next line. The message part is
                            // empty when the message is null.
                            text = "${DateFormats.formatDate(item.createdAt, "dd/MM/yyyy hh:mm a")}\n${item.message.orEmpty()}"
                            // The padding is 16 raw pixels above and below, not scaled for screen
                            // density.
                            setPadding(0, 16, 0, 16)
                        })
                    }
                    is ResponseWrapper.Failure -> ViewExtensionsKt.showFailure(binding.root, result)
                    else -> Unit
                }
            })
        }
    }
}
