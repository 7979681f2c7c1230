package app.transport;

import app.provider.SingletonProvider;
import javax.inject.Provider;
import app.transport.jobs.EventStore;
import app.transport.jobs.Initializer;
import app.transport.scheduling.Scheduler;
import app.transport.time.Clock;

public final class TransportRuntimeFactory implements SingletonProvider {
  private final Provider eventClockProvider;

  private final Provider uptimeClockProvider;

  private final Provider schedulingProvider;

  private final Provider configProvider;

  private final Provider initializerProvider;

  public TransportRuntimeFactory(
      Provider eventClockProvider,
      Provider uptimeClockProvider,
      Provider schedulingProvider,
      Provider configProvider,
      Provider initializerProvider) {
    this.eventClockProvider = eventClockProvider;
    this.uptimeClockProvider = uptimeClockProvider;
    this.schedulingProvider = schedulingProvider;
    this.configProvider = configProvider;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public TransportRuntime get() {
    return newInstance((Clock) eventClockProvider.get(), (Clock) uptimeClockProvider.get(), (Scheduler) schedulingProvider.get(), (EventStore) configProvider.get(),
        (Initializer) initializerProvider.get());
  }

  public static TransportRuntimeFactory create(
      Provider eventClockProvider,
      Provider uptimeClockProvider,
      Provider schedulingProvider,
      Provider configProvider,
      Provider initializerProvider) {
    return new TransportRuntimeFactory(
        eventClockProvider,
        uptimeClockProvider,
        schedulingProvider,
        configProvider,
        initializerProvider);
  }

  public static TransportRuntime newInstance(
      Clock eventClock, Clock uptimeClock,
      Scheduler scheduling,
      EventStore config,
      Initializer initializer) {
    return new TransportRuntime(
        eventClock, uptimeClock, scheduling, config, initializer);
  }
}
