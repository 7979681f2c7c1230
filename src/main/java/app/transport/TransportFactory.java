/*
 * Hands out senders bound to one transport context and runtime, and accepts only encodings from
 * the set it was built with.
 */
package app.transport;

import app.transport.api.Encoding;
import app.transport.api.Sender;
import app.transport.api.Transformer;

import java.util.Set;

final class TransportFactory implements app.transport.api.TransportFactory {

  private final Set<Encoding> supportedEncodings;
  private final TransportContext transportContext;
  private final Transport transportRuntime;

  TransportFactory(
      Set<Encoding> supportedEncodings,
      TransportContext transportContext,
      Transport transportRuntime) {
    this.supportedEncodings = supportedEncodings;
    this.transportContext = transportContext;
    this.transportRuntime = transportRuntime;
  }

  @Override
  public <T> Sender create(
      String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer) {
    // Example: a factory built by TransportRuntime for a destination without its own encodings
    // holds only "proto". Asking it for any other encoding throws IllegalArgumentException naming
    // the supported set.
    if (supportedEncodings.contains(encoding)) {
      // The name argument becomes the sender's transport name.
      return new TransportSender(transportContext, name, encoding, transformer, transportRuntime);
    } else {
      throw new IllegalArgumentException(
          String.format(
              "%s is not supported byt this factory. Supported encodings are: %s.",
              encoding, supportedEncodings));
    }
  }
}
