/*
 * Value type describing where events go: a backend name, optional extras bytes and a priority,
 * built through an abstract builder that TransportContextValue implements. withPriority builds a
 * new context through the same builder instead of changing this one.
 */
package app.transport;

import android.util.Base64;

import app.transport.api.Priority;

/**
 * An event transmission context: a backend name, optional extras and a priority.
 */
public abstract class TransportContext {

  public static Builder builder() {
    // Every builder starts with Priority.DEFAULT, so callers that never set a priority get that
    // value.
    return new TransportContextValue.Builder().setPriority(Priority.DEFAULT);
  }

  public abstract String backendName();

  public abstract byte[] extras();

  public abstract Priority priority();

  public boolean hasExtras() {
    return extras() != null;
  }

  /** Returns a copy of the context but changes priority. */
  public TransportContext withPriority(Priority priority) {
    return TransportContext.builder()
        .setBackendName(backendName())
        .setPriority(priority)
        .setExtras(extras())
        .build();
  }

  @Override
  public final String toString() {
    // Extras appear as single-line Base64, or as an empty string when absent.
    return String.format(
        "TransportContext(%s, %s, %s)",
        backendName(), priority(), extras() == null ? "" : Base64.encodeToString(extras(), Base64.NO_WRAP));
  }

  public abstract static class Builder {
    public abstract TransportContext build();

    public abstract Builder setBackendName(String backendName);

    public abstract Builder setPriority(Priority priority);

    public abstract Builder setExtras(byte[] extras);
  }
}
