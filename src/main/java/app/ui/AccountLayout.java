/*
 * Constraint layout that inflates the account item into itself and builds an ItemAccountBinding
 * from it. It throws NullPointerException naming the first required child id the inflated layout
 * lacks.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import net.obdavik.user.R;

import net.obdavik.user.databinding.ItemAccountBinding;

public final class AccountLayout extends ConstraintLayout {
    public ItemAccountBinding binding;

    public AccountLayout(Context context) {
        super(context, null, 0);
        // Inflating with this as root attaches the children here, so the lookups below search this
        // view's own tree.
        LayoutInflater.from(getContext()).inflate(R.layout.lyt_accout, this);
        int missingId = R.id.iv_icon;
        // The icon is only checked for presence; the binding gets this layout twice plus the name
        // TextView.
        if (ViewBindings.findChildViewById(this, R.id.iv_icon) != null) {
            TextView nameView = (TextView) ViewBindings.findChildViewById(this, R.id.tv_name);
            if (nameView != null) {
                this.binding = new ItemAccountBinding(this, this, nameView);
                return;
            }
            missingId = R.id.tv_name;
        }
        // Reached when a required view is absent; missingId names the first missing id, iv_icon if the
        // icon is gone, otherwise tv_name.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }
}
