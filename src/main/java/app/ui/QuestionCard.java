package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.R;

import net.obdavik.user.databinding.LytQuestionCardBinding;

/**
 * Motion layout for lyt_question_card; the constructor throws unless iv_end_icon, tv_answer and
 * tv_title are all present.
 */
public final class QuestionCard extends MotionLayout {
    public LytQuestionCardBinding binding;

    public QuestionCard(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.lyt_question_card, this);
        int i;
        // iv_end_icon is only checked for presence and is never passed to the binding.
        View vIv_logo = ViewBindings.findChildViewById(this, R.id.iv_end_icon);
        if (vIv_logo != null) {
            // The card itself stands in as the motion layout reference handed to the binding.
            MotionLayout motionLayout = this;
            View vTv_answer = ViewBindings.findChildViewById(this, R.id.tv_answer);
            if(vTv_answer != null) {
                TextView textView1 = (TextView) vTv_answer;
                View vTv_title = ViewBindings.findChildViewById(this, R.id.tv_title);
                if (vTv_title != null) {
                    TextView textView2 = (TextView) vTv_title;
                    this.binding = new LytQuestionCardBinding(this, motionLayout, textView1, textView2);
                    return;
                } else {
                    i = R.id.tv_title;
                }
            } else {
                i = R.id.tv_answer;
            }
        } else {
            i = R.id.iv_end_icon;
        }
        // Only reached after a failed lookup, naming the first required view that was missing.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
