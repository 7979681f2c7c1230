package app.transport.jobs;

/** Runs once when the runtime is made. */
public interface Initializer {
  void initialize();
}
