/*
 * Rows for a traffic statistics list: a date separator or an item wrapping one Traffic value. Both
 * row types are value-like, since equality and hashing come only from the wrapped field.
 */
package net.obdavik.user.model.misc;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.models.Traffic;

@Keep
public interface StatUiModel {

    public static final class DateSeparator implements StatUiModel {
        /**
         * Exact long value; separators with any difference in date are unequal.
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
            // Hash taken from the date alone, matching equals.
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

    public static final class StatItem implements StatUiModel {
        public final Traffic stat;

        public StatItem(Traffic stat) {
            // Null check up front keeps the later stat.hashCode() call from failing.
            Intrinsics.checkNotNullParameter(stat, "stat");
            this.stat = stat;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StatItem)) {
                return false;
            }
            // Two items are equal when their Traffic objects are equal by Traffic.equals.
            return Intrinsics.areEqual(this.stat, ((StatItem) obj).stat);
        }

        @Override
        public final int hashCode() {
            return this.stat.hashCode();
        }

        @Override
        public final String toString() {
            // Label uses the field name stat under a UiModel prefix.
            StringBuilder builder = new StringBuilder("UiModel(stat=");
            builder.append(this.stat);
            builder.append(')');
            return builder.toString();
        }
    }
}
