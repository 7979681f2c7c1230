/*
 * Provider-style factory for TransportRuntime. It keeps one Provider per constructor dependency,
 * and each get call draws a value from every provider and builds a new runtime through
 * newInstance. create and the constructor are two equivalent ways to assemble the factory.
 * newInstance builds a runtime directly from ready dependencies.
 */
package app.transport;

import app.provider.SingletonProvider;
import javax.inject.Provider;
import app.transport.jobs.EventStore;
import app.transport.jobs.Initializer;
import app.transport.scheduling.Scheduler;
import app.transport.time.Clock;

public final class TransportRuntimeFactory implements SingletonProvider {
  /**
   * There are two separate clock providers: the first feeds the event-time clock and the second
   * the uptime clock, matching TransportRuntime's parameter order.
   */
  private final Provider<Clock> eventClockProvider;

  private final Provider<Clock> uptimeClockProvider;

  private final Provider<Scheduler> schedulingProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<Initializer> initializerProvider;

  public TransportRuntimeFactory(
      Provider<Clock> eventClockProvider,
      Provider<Clock> uptimeClockProvider,
      Provider<Scheduler> schedulingProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<Initializer> initializerProvider) {
    this.eventClockProvider = eventClockProvider;
    this.uptimeClockProvider = uptimeClockProvider;
    this.schedulingProvider = schedulingProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public TransportRuntime get() {
    // Providers are asked in constructor-argument order. Building the runtime also runs the
    // initializer it receives.
    return newInstance(eventClockProvider.get(), uptimeClockProvider.get(), schedulingProvider.get(), eventStoreProvider.get(),
        initializerProvider.get());
  }

  public static TransportRuntimeFactory create(
      Provider<Clock> eventClockProvider,
      Provider<Clock> uptimeClockProvider,
      Provider<Scheduler> schedulingProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<Initializer> initializerProvider) {
    return new TransportRuntimeFactory(
        eventClockProvider,
        uptimeClockProvider,
        schedulingProvider,
        eventStoreProvider,
        initializerProvider);
  }

  public static TransportRuntime newInstance(
      Clock eventClock, Clock uptimeClock,
      Scheduler scheduling,
      EventStore eventStore,
      Initializer initializer) {
    return new TransportRuntime(
        eventClock, uptimeClock, scheduling, eventStore, initializer);
  }
}
