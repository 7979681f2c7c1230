package app.transport;

import android.content.Context;

import app.transport.storage.Database;

import java.io.Closeable;
import java.io.IOException;

/** Component that provides the {@link TransportRuntime}. */
abstract class TransportRuntimeComponent implements Closeable {

  /** Exposes the event client that is ready to use to send events. */
  abstract TransportRuntime getRuntime();

  interface Builder {
    Builder setApplicationContext(Context applicationContext);

    TransportRuntimeComponent build();
  }

  @Override
  public void close() throws IOException {
    getDatabase().close();
  }


  abstract Database getDatabase();
}
