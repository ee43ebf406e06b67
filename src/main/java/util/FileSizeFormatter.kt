/*
 * Divides a byte count by 1024 per unit step and prints whole bytes or two decimals.
 */
package util

import java.util.Locale

/**
 * Byte counts as text for the screens, e.g. 1536 -> "1.50 KB".
 */
object FileSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(bytes: Long): String {
        var value = bytes.toDouble()
        var unit = 0
        // Stops at TB, so 5 × 1024⁴ bytes gives "5.00 TB" and larger counts stay in TB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Whole bytes print without decimals, e.g. 512 gives "512 B".
        return if (unit == 0) "$bytes ${units[0]}" else String.format(Locale.US, "%.2f %s", value, units[unit])
    }
}
