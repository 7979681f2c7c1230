package app.transport.api;

/** An event a caller sends: its code, payload, priority and the attributes read with it. */
public interface Event<T> {
  Integer getCode();

  T getPayload();

  Priority getPriority();

  Object getProductData();

  Object getEventContext();
}
