package app.transport;

/** A backend that events are sent to. */
public interface TransportDestination {
  String getName();

  byte[] getExtras();
}
