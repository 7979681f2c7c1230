package app.transport.api;

/** Sends events to the destination it was made for. */
public interface Sender {
  void send(Event event);

  void sendWithCallback(Event event, Callback callback);
}
