/*
 * Holds what a sender hands to a Transport: the destination context, transport name, event,
 * encoding and a transformer for the event's payload. The payload is not encoded when the job is
 * built. Instead, getPayload runs the transformer again on each call. The builder checks nothing,
 * so a job missing its event or transformer fails only when getPayload runs.
 */
package app.transport;

import app.transport.api.Encoding;
import app.transport.api.Event;
import app.transport.api.Transformer;

/** An event on its way to the runtime, with how to encode it. */
final class TransportJob {
  private final TransportContext transportContext;
  private final String transportName;
  private final Event<?> event;
  /**
   * Wildcard types let a job hold any payload type; only getPayload ties the transformer to the
   * event.
   */
  private final Transformer<?, byte[]> transformer;
  private final Encoding encoding;

  private TransportJob(Builder builder) {
    this.transportContext = builder.transportContext;
    this.transportName = builder.transportName;
    this.event = builder.event;
    this.transformer = builder.transformer;
    this.encoding = builder.encoding;
  }

  static Builder builder() {
    return new Builder();
  }

  TransportContext getTransportContext() {
    return transportContext;
  }

  String getTransportName() {
    return transportName;
  }

  Event<?> getEvent() {
    return event;
  }

  Encoding getEncoding() {
    return encoding;
  }

  /** The event's payload as the transformer encodes it. */
  @SuppressWarnings("unchecked")
  byte[] getPayload() {
    // The unchecked cast holds only if the transformer accepts the event's payload type; a
    // mismatch surfaces inside apply, not here.
    return ((Transformer<Object, byte[]>) transformer).apply(event.getPayload());
  }

  static final class Builder {
    private TransportContext transportContext;
    private String transportName;
    private Event<?> event;
    private Transformer<?, byte[]> transformer;
    private Encoding encoding;

    Builder setTransportContext(TransportContext transportContext) {
      this.transportContext = transportContext;
      return this;
    }

    Builder setTransportName(String transportName) {
      this.transportName = transportName;
      return this;
    }

    Builder setEvent(Event<?> event) {
      this.event = event;
      return this;
    }

    Builder setTransformer(Transformer<?, byte[]> transformer) {
      this.transformer = transformer;
      return this;
    }

    Builder setEncoding(Encoding encoding) {
      this.encoding = encoding;
      return this;
    }

    TransportJob build() {
      return new TransportJob(this);
    }
  }
}
