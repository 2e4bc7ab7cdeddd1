/*
 * Four run modes, each fixing two flags: isDebug is true only for DEBUG and DEBUG2, and isLoggable
 * is false only for PRODUCTION_NO_LOGS.
 */
package com.zalmevex.apblib.dto;

public enum Env
{
  DEBUG(true, true),
  DEBUG2(true, true),
  PRODUCTION_LOG_ENABLED(false, true),
  PRODUCTION_NO_LOGS(false, false);

  private final boolean isDebug;
  private final boolean isLoggable;

  Env(boolean isDebug, boolean isLoggable)
  {
    this.isDebug    = isDebug;
    this.isLoggable = isLoggable;
  }

  public boolean isDebug()
  {
    return isDebug;
  }

  public boolean isLoggable()
  {
    return isLoggable;
  }
}
