package app.transport.api;

/** Makes senders for one destination. */
public interface TransportFactory {
  <T> Sender create(
      String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer);
}
