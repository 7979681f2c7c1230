package app.transport;

import app.transport.api.Callback;

/** Takes the jobs that senders hand on. */
interface Transport {
  void send(TransportJob transportJob, Callback callback);
}
