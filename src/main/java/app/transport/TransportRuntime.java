/*
 * Process-wide entry point for sending events. initialize builds a TransportRuntimeComponent once,
 * getInstance returns its runtime, and createFactory gives per-destination factories whose senders
 * call back into send. send stamps each job with the event's priority and the current event-clock
 * and uptime-clock times, packs it into an EventRecord and passes it to the scheduler together
 * with the caller's callback.
 */
package app.transport;

import app.transport.api.Callback;
import app.transport.api.Encoding;
import app.transport.jobs.EventStore;
import app.transport.jobs.Initializer;
import app.transport.scheduling.Scheduler;
import app.transport.time.Clock;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * Central runtime to send events.
 */
public class TransportRuntime implements Transport {

  /**
   * Holds the component, not the runtime. It is volatile so that a value published under the lock
   * in initialize is seen by unlocked readers in getInstance.
   */
  private static volatile TransportRuntimeComponent instance = null;

  private final Clock eventClock;
  private final Clock uptimeClock;
  private final Scheduler scheduler;
  private final EventStore eventStore;

  TransportRuntime(
      Clock eventClock, Clock uptimeClock, Scheduler scheduler, EventStore eventStore, Initializer initializer) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.scheduler = scheduler;
    this.eventStore = eventStore;

    // Runs during construction, so every runtime built also runs its initializer before any event
    // can be sent through it.
    initializer.initialize();
  }

  /**
   * Returns a TransportFactory for the passed transportDestination.
   */
  public app.transport.api.TransportFactory createFactory(TransportDestination transportDestination) {
    return new TransportFactory(
        getSupportedEncodings(transportDestination),
        TransportContext.builder()
            .setBackendName(transportDestination.getName())
            .setExtras(transportDestination.getExtras())
            .build(),
        this);
  }


  /**
   * Gets an instance of {@link TransportRuntime}. Requires that the {@link #initialize(Context)} is
   * called previously.
   */
  public static TransportRuntime getInstance() {
    // Read once into a local so that the null check and the getRuntime call see the same value.
    TransportRuntimeComponent localInstance = instance;

    if (localInstance == null) {
      throw new IllegalStateException("Not initialized!");
    }

    return localInstance.getRuntime();
  }

  public EventStore getEventStore() {
    return eventStore;
  }

  private static Set<Encoding> getSupportedEncodings(TransportDestination transportDestination) {
    // Destinations that declare encodings get a read-only view of them; any other destination
    // supports only the "proto" encoding.
    if (transportDestination instanceof EncodedDestination) {
      return Collections.unmodifiableSet(((EncodedDestination) transportDestination).getEncodings());
    } else {
      return Collections.singleton(Encoding.of("proto"));
    }
  }


  public static void initialize(Context applicationContext) {
    // Double-checked locking: only the first call that finds a null instance builds the component,
    // and the context passed by any later call is ignored.
    if (instance == null) {
      synchronized (TransportRuntime.class) {
        if (instance == null) {
          instance = RuntimeComponentFactory.builder().setApplicationContext(applicationContext).build();
        }
      }
    }
  }

  @Override
  public void send(TransportJob transportJob, Callback callback) {
    // The stored context's priority is replaced by the event's own priority for this send only.
    scheduler.schedule(
        transportJob.getTransportContext().withPriority(transportJob.getEvent().getPriority()),
        createEventRecord(transportJob),
        callback);
  }
  private EventRecord createEventRecord(TransportJob transportJob) {
      EventRecord.Builder builder =
          EventRecord.builder()
              .setEventMillis(eventClock.getTime())
              .setUptimeMillis(uptimeClock.getTime())
              .setTransportName(transportJob.getTransportName())
              .setPayload(
                  new EncodedPayload(
                      transportJob.getEncoding(),
                      transportJob.getPayload()));
      // Code, product data and event context are copied from the event as given.
      builder.setCode(transportJob.getEvent().getCode());
      builder.setProductData(transportJob.getEvent().getProductData());
      builder.setEventContext(transportJob.getEvent().getEventContext());
      return builder.build();
    }
}
