package app.transport.scheduling;

import app.transport.EventRecord;
import app.transport.TransportContext;
import app.transport.api.Callback;

/** Takes each event for its destination and tells the callback. */
public interface Scheduler {
  void schedule(TransportContext transportContext, EventRecord eventRecord, Callback callback);
}
