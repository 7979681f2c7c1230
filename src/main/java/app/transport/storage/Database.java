/*
 * Keeps every persisted EventRecord in memory in arrival order, with each method synchronized on
 * the instance. loadAll returns a snapshot, and close empties the list.
 */
package app.transport.storage;

import app.transport.EventRecord;
import app.transport.jobs.EventStore;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the scheduled events in memory. */
public final class Database implements EventStore, Closeable {
  private final List<EventRecord> records = new ArrayList<>();

  public synchronized void persist(EventRecord record) {
    records.add(record);
  }

  public synchronized List<EventRecord> loadAll() {
    return Collections.unmodifiableList(new ArrayList<>(records));
  }

  @Override
  public synchronized void close() {
    records.clear();
  }
}
