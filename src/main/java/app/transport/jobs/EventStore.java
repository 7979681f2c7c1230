package app.transport.jobs;

/** Where the runtime's events are kept. */
public interface EventStore {}
