/*
 * Unchecked exception whose constructors only pass an optional message and cause on to
 * RuntimeException.
 */
package com.melvino.function;

public class BndFunctionRuntimeException extends RuntimeException {

  public BndFunctionRuntimeException() {
    super();
  }

  public BndFunctionRuntimeException(String message) {
    super(message);
  }

  /**
   * Keeping the cause preserves the underlying stack trace.
   */
  public BndFunctionRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
