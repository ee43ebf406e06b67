/*
 * Rows for a notification list: either a date separator or a wrapper around one Notification. Both
 * are value types whose equals and hashCode depend only on their single field, so two rows built
 * from equal data compare equal and hash alike.
 */
package net.obdavik.user.model.misc;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import net.obdavik.models.Notification;

@Keep
public interface NotificationUiModel {

    public static final class DateSeparator implements NotificationUiModel {
        /**
         * Raw long with no unit conversion; two separators differ if their long values differ at
         * all.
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
            // Agrees with equals: equal dates give equal hashes through Long.hashCode.
            return Long.hashCode(this.date);
        }

        @Override
        public final String toString() {
            // The label reads Separator, not the class name, so search logs for that text.
            StringBuilder builder = new StringBuilder("Separator(date=");
            builder.append(this.date);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class NotificationItem implements NotificationUiModel {
        public final Notification notification;

        public NotificationItem(Notification notification) {
            // Null is rejected here, so hashCode can call the notification directly without a null
            // check.
            Intrinsics.checkNotNullParameter(notification, "notification");
            this.notification = notification;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotificationItem)) {
                return false;
            }
            // Delegates to Notification.equals, so two rows are equal exactly when their
            // notifications are.
            return Intrinsics.areEqual(this.notification, ((NotificationItem) obj).notification);
        }

        @Override
        public final int hashCode() {
            return this.notification.hashCode();
        }

        @Override
        public final String toString() {
            // Printed prefix is UiModel, not NotificationItem.
            StringBuilder builder = new StringBuilder("UiModel(notification=");
            builder.append(this.notification);
            builder.append(')');
            return builder.toString();
        }
    }
}
