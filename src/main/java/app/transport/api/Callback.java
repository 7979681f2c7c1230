package app.transport.api;

/** Told when an event has been scheduled; the error is null on success. */
public interface Callback {
  void onSchedule(Exception error);
}
