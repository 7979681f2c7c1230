/*
 * Holds a sent event's transport name, code, encoded payload, two timestamps and opaque product
 * and context data. It is built only through Builder and read only through getters. Builder fields
 * start unset: object fields are null and both times are 0 unless set, and build checks none of
 * them. The record copies the builder's values at build time, so later setter calls on the same
 * builder do not change it.
 */
package app.transport;

/** What the scheduler keeps of a sent event. */
public final class EventRecord {
  private final String transportName;
  /**
   * Boxed, so a record can carry no code at all.
   */
  private final Integer code;
  private final EncodedPayload payload;
  private final long eventMillis;
  private final long uptimeMillis;
  private final Object productData;
  private final Object eventContext;

  private EventRecord(Builder builder) {
    this.transportName = builder.transportName;
    this.code = builder.code;
    this.payload = builder.payload;
    this.eventMillis = builder.eventMillis;
    this.uptimeMillis = builder.uptimeMillis;
    this.productData = builder.productData;
    this.eventContext = builder.eventContext;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getTransportName() {
    return transportName;
  }

  public Integer getCode() {
    return code;
  }

  public EncodedPayload getPayload() {
    return payload;
  }

  public long getEventMillis() {
    return eventMillis;
  }

  public long getUptimeMillis() {
    return uptimeMillis;
  }

  public Object getProductData() {
    return productData;
  }

  public Object getEventContext() {
    return eventContext;
  }

  /**
   * Each setter returns the builder for chaining. One builder can make several records, each with
   * the values set so far.
   */
  public static final class Builder {
    private String transportName;
    private Integer code;
    private EncodedPayload payload;
    private long eventMillis;
    private long uptimeMillis;
    private Object productData;
    private Object eventContext;

    public Builder setTransportName(String transportName) {
      this.transportName = transportName;
      return this;
    }

    public Builder setCode(Integer code) {
      this.code = code;
      return this;
    }

    public Builder setPayload(EncodedPayload payload) {
      this.payload = payload;
      return this;
    }

    public Builder setEventMillis(long eventMillis) {
      this.eventMillis = eventMillis;
      return this;
    }

    public Builder setUptimeMillis(long uptimeMillis) {
      this.uptimeMillis = uptimeMillis;
      return this;
    }

    public Builder setProductData(Object productData) {
      this.productData = productData;
      return this;
    }

    public Builder setEventContext(Object eventContext) {
      this.eventContext = eventContext;
      return this;
    }

    public EventRecord build() {
      return new EventRecord(this);
    }
  }
}
