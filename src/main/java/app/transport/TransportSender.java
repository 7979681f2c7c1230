/*
 * Sender for one named transport. It wraps each event with the fixed context, name, encoding and
 * transformer into a TransportJob and hands it to the Transport given at construction. send is
 * sendWithCallback with a callback that discards the result.
 */
package app.transport;

import app.transport.api.Callback;
import app.transport.api.Encoding;
import app.transport.api.Event;
import app.transport.api.Sender;
import app.transport.api.Transformer;

final class TransportSender implements Sender {

  private final TransportContext context;
  private final String transportName;
  private final Encoding encoding;
  private final Transformer<?, byte[]> transformer;
  private final Transport transportRuntime;

  TransportSender(
      TransportContext context,
      String transportName,
      Encoding encoding,
      Transformer<?, byte[]> transformer,
      Transport transportRuntime) {
    this.context = context;
    this.transportName = transportName;
    this.encoding = encoding;
    this.transformer = transformer;
    this.transportRuntime = transportRuntime;
  }

  @Override
  public void send(Event event) {
    // Failures are ignored.
    sendWithCallback(event, (Exception exception) -> { });
  }

  @Override
  public void sendWithCallback(Event event, Callback callback) {
    // The context is the one the factory supplied, with its stored priority; the runtime swaps in
    // the event's priority when it schedules the job.
    transportRuntime.send(
        TransportJob.builder()
            .setTransportContext(context)
            .setEvent(event)
            .setTransportName(transportName)
            .setTransformer(transformer)
            .setEncoding(encoding)
            .build(),
        callback);
  }

  TransportContext getContext() {
    return context;
  }
}
