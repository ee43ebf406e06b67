/*
 * Session failure for one pack that carries the service's error code, the bytes moved so far and a
 * detail text, on top of the session id and pack name kept by SessionException.
 */
package com.google.android.play.core.assetpacks;

public final class ModuleErrorException
  extends SessionException
{
  public final int errorCode;
  public final long bytesTransferred;
  public final String detail;

  public ModuleErrorException(int sessionId, String packName, int errorCode, long bytesTransferred, String detail)
  {
    super(sessionId, packName);
    this.errorCode = errorCode;
    this.bytesTransferred = bytesTransferred;
    this.detail = detail;
  }
}
