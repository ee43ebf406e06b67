/*
 * Rows for a reward list: a date separator row or a row holding one Reward. Each row type bases
 * equals, hashCode and toString on its single field, so rows made from equal data are
 * interchangeable.
 */
package net.obdavik.user.model.misc;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.models.Reward;

@Keep
public interface RewardUiModel {

    public static final class DateSeparator implements RewardUiModel {
        /**
         * Compared by exact long equality; no rounding is applied.
         */
        public final long date;

        public DateSeparator(long date) {
            this.date = date;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DateSeparator)) {
                return false;
            }
            return this.date == ((DateSeparator) obj).date;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode keeps the hash consistent with the date-only equals.
            return Long.hashCode(this.date);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Separator(date=");
            builder.append(this.date);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class RewardItem implements RewardUiModel {
        public final Reward reward;

        public RewardItem(Reward reward) {
            // Rejects null, so the reward.hashCode() call below can't fail on a missing reward.
            Intrinsics.checkNotNullParameter(reward, "reward");
            this.reward = reward;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RewardItem)) {
                return false;
            }
            // Equality is the Reward's own equals; the row adds nothing of its own.
            return Intrinsics.areEqual(this.reward, ((RewardItem) obj).reward);
        }

        @Override
        public final int hashCode() {
            return this.reward.hashCode();
        }

        @Override
        public final String toString() {
            // The text starts with UiModel rather than the class name RewardItem.
            StringBuilder builder = new StringBuilder("UiModel(reward=");
            builder.append(this.reward);
            builder.append(')');
            return builder.toString();
        }
    }
}
