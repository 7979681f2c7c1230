package app.transport;

import app.transport.api.Priority;

/**
 * The value that TransportContext.Builder produces: a backend name, extras bytes and a priority,
 * held as given. The builder starts with all three null, and build checks none of them, so unset
 * fields come back null. Extras is kept by reference, not copied. Setters return the builder for
 * chaining, and build can run again to make another value.
 */
final class TransportContextValue extends TransportContext {

  private final String backendName;
  private final byte[] extras;
  private final Priority priority;

  private TransportContextValue(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  @Override
  public String backendName() {
    return backendName;
  }

  @Override
  public byte[] extras() {
    return extras;
  }

  @Override
  public Priority priority() {
    return priority;
  }

  static final class Builder extends TransportContext.Builder {
    private String backendName;
    private byte[] extras;
    private Priority priority;

    @Override
    public TransportContext build() {
      return new TransportContextValue(backendName, extras, priority);
    }

    @Override
    public TransportContext.Builder setBackendName(String backendName) {
      this.backendName = backendName;
      return this;
    }

    @Override
    public TransportContext.Builder setPriority(Priority priority) {
      this.priority = priority;
      return this;
    }

    @Override
    public TransportContext.Builder setExtras(byte[] extras) {
      this.extras = extras;
      return this;
    }
  }
}
