package app.transport;

import app.provider.SingletonProvider;
import app.inject.ValueProvider;
import app.transport.jobs.EventStore;
import app.transport.jobs.Initializer;
import app.transport.scheduling.Scheduler;
import app.transport.time.Clock;

public final class TransportRuntimeFactory implements SingletonProvider {
  private final ValueProvider eventClockProvider;

  private final ValueProvider uptimeClockProvider;

  private final ValueProvider schedulingProvider;

  private final ValueProvider configProvider;

  private final ValueProvider initializerProvider;

  public TransportRuntimeFactory(
      ValueProvider eventClockProvider,
      ValueProvider uptimeClockProvider,
      ValueProvider schedulingProvider,
      ValueProvider configProvider,
      ValueProvider initializerProvider) {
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
      ValueProvider eventClockProvider,
      ValueProvider uptimeClockProvider,
      ValueProvider schedulingProvider,
      ValueProvider configProvider,
      ValueProvider initializerProvider) {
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
