/*
 * Motion layout that inflates the question card into itself and binds its answer and title
 * TextViews into a LytQuestionCardBinding. The end icon is only checked for presence, and this
 * layout itself fills the binding's root and motion layout slots. Checks run end icon, answer,
 * title; the first missing view ends construction with a NullPointerException naming its resource
 * id.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.R;

import net.obdavik.user.databinding.LytQuestionCardBinding;

public final class QuestionCard extends MotionLayout {
    public LytQuestionCardBinding binding;

    public QuestionCard(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.lyt_question_card, this);
        int missingId;
        View endIconView = ViewBindings.findChildViewById(this, R.id.iv_end_icon);
        if (endIconView != null) {
            // The motion layout slot is this view itself, not a child found by id.
            MotionLayout motionLayout = this;
            View answerView = ViewBindings.findChildViewById(this, R.id.tv_answer);
            if(answerView != null) {
                TextView tvAnswer = (TextView) answerView;
                View titleView = ViewBindings.findChildViewById(this, R.id.tv_title);
                if (titleView != null) {
                    TextView tvTitle = (TextView) titleView;
                    this.binding = new LytQuestionCardBinding(this, motionLayout, tvAnswer, tvTitle);
                    return;
                } else {
                    missingId = R.id.tv_title;
                }
            } else {
                missingId = R.id.tv_answer;
            }
        } else {
            missingId = R.id.iv_end_icon;
        }
        // Reached only after a failed lookup, so missingId is always assigned.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
