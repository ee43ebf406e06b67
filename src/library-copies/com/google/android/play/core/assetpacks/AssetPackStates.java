/*
 * Abstract view holding a state per string key together with a total byte count.
 */
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public abstract class AssetPackStates
{
  public abstract Map<String, AssetPackState> getPackStates();

  public abstract long getTotalBytes();
}
