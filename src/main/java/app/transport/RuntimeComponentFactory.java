/*
 * Wires a TransportRuntime from fixed parts: System.currentTimeMillis as the event clock and
 * SystemClock.elapsedRealtime as the uptime clock. It adds a Scheduler that stores each record in
 * this instance's in-memory Database and reports success at once, plus an initializer that does
 * nothing. The runtime comes from a ScopedProvider, and the Builder ignores the context it is
 * given.
 */
package app.transport;

import android.content.Context;
import android.os.SystemClock;

import app.provider.ScopedProvider;
import app.transport.jobs.Initializer;
import app.transport.scheduling.Scheduler;
import app.transport.storage.Database;
import app.transport.time.Clock;

import javax.inject.Provider;

/** Builds the runtime with the wall and uptime clocks, an in-memory store and its scheduler. */
final class RuntimeComponentFactory extends TransportRuntimeComponent {

  private final Database database = new Database();
  private final Provider runtimeProvider;

  private RuntimeComponentFactory() {
    Clock eventClock = System::currentTimeMillis;
    Clock uptimeClock = SystemClock::elapsedRealtime;
    Scheduler scheduler =
        (transportContext, eventRecord, callback) -> {
          database.persist(eventRecord);
          callback.onSchedule(null);
        };
    // The in-memory store needs nothing set up.
    Initializer initializer = () -> { };
    // Each part is passed as a supplier, so TransportRuntimeFactory fetches it when it builds; all
    // of them use this instance's database.
    runtimeProvider =
        ScopedProvider.of(
            TransportRuntimeFactory.create(
                () -> eventClock,
                () -> uptimeClock,
                () -> scheduler,
                () -> database,
                () -> initializer));
  }

  static TransportRuntimeComponent.Builder builder() {
    return new Builder();
  }

  @Override
  TransportRuntime getRuntime() {
    // The provider is raw, so its result needs a cast.
    return (TransportRuntime) runtimeProvider.get();
  }

  @Override
  Database getDatabase() {
    return database;
  }

  private static final class Builder implements TransportRuntimeComponent.Builder {
    @Override
    public TransportRuntimeComponent.Builder setApplicationContext(Context applicationContext) {
      // The in-memory store keeps nothing of the context.
      return this;
    }

    @Override
    public TransportRuntimeComponent build() {
      // Each build makes a new factory with its own Database, so two built components do not share
      // stored events.
      return new RuntimeComponentFactory();
    }
  }
}
