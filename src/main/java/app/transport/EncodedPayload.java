/*
 * Pairs payload bytes with the Encoding they are in. The array is held as given, so callers share
 * it.
 */
package app.transport;

import app.transport.api.Encoding;

/** Payload bytes with the encoding they are in. */
public final class EncodedPayload {
  private final Encoding encoding;
  private final byte[] bytes;

  public EncodedPayload(Encoding encoding, byte[] bytes) {
    this.encoding = encoding;
    this.bytes = bytes;
  }

  public Encoding getEncoding() {
    return encoding;
  }

  public byte[] getBytes() {
    return bytes;
  }
}
