/*
 * Holds no state or behavior; it is the object a provider hands out.
 */
package com.google.android.play.core.assetpacks;

public final class EmptyHolder {
}
