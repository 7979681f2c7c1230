package app.transport.api;

/**
 * Event priority; DEFAULT is the only level.
 */
public enum Priority {
  DEFAULT
}
