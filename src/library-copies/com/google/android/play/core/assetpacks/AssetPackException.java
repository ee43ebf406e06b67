/*
 * Builds the exception for a nonzero asset pack error code. The message names the code and, when
 * ErrorCodeMessages knows the code, adds its description and a reference link that ends in the
 * code's name.
 */
package com.google.android.play.core.assetpacks;

import model.ErrorCodeMessages;
import tasks.PackException;

public final class AssetPackException extends PackException {
  public AssetPackException(int errorCode) {
    super(buildMessage(errorCode));
    // Java requires super to come first, so this zero check can only follow it.
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  private static String buildMessage(int errorCode) {
    String errorMessage;
    if (ErrorCodeMessages.descriptions.containsKey(errorCode)) {
      String str1 =
          (String) ErrorCodeMessages.descriptions.get(errorCode);
      String str2 =
          (String) ErrorCodeMessages.codeNames.get(errorCode);
      errorMessage =
          new StringBuilder(113
                  + String.valueOf(str1).length()
                  + String.valueOf(str2).length())
              .append(str1)
              .append(
                  " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#")
              .append(str2)
              .append(")")
              .toString();

    } else {
      // An unknown code keeps only the prefix, so code 7 with no entry gives "Asset Pack Download
      // Error(7): ".
      errorMessage = "";
    }
    return String.format(
        "Asset Pack Download Error(%d): %s", new Object[] {Integer.valueOf(errorCode), errorMessage});
  }
}
