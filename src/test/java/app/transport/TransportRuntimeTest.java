/*
 * Drives the process-wide TransportRuntime from an uninitialized state through factory creation
 * and two sends. It checks which encodings a destination accepts and what record lands in the
 * event store. An EncodedDestination accepts only the encodings it lists, while the plain
 * TransportDestination shown accepts "proto" and refuses "json". Each send runs the payload
 * through the sender's transform. It stores an EventRecord with the code, transport name, wall and
 * uptime clocks, encoded payload, and the event's product data and context.
 */
package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;

import app.transport.api.Encoding;
import app.transport.api.Event;
import app.transport.api.Priority;
import app.transport.api.Sender;
import app.transport.api.TransportFactory;
import app.transport.storage.Database;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TransportRuntimeTest {

  private static final Encoding JSON = Encoding.of("json");

  /**
   * Lists only JSON, so a factory built from it refuses every other encoding.
   */
  private static final class Destination implements EncodedDestination {
    @Override
    public String getName() {
      return "backend";
    }

    @Override
    public byte[] getExtras() {
      return null;
    }

    @Override
    public Set<Encoding> getEncodings() {
      return Collections.singleton(JSON);
    }
  }

  /**
   * Product data and context are derived from the code, so each stored record can be matched to
   * its event.
   */
  private static Event<String> event(int code, String payload) {
    return new Event<String>() {
      @Override
      public Integer getCode() {
        return code;
      }

      @Override
      public String getPayload() {
        return payload;
      }

      @Override
      public Priority getPriority() {
        return Priority.DEFAULT;
      }

      @Override
      public Object getProductData() {
        return "product " + code;
      }

      @Override
      public Object getEventContext() {
        return "context " + code;
      }
    };
  }

  // One method: the runtime is process-wide and can only be initialized once.
  @Test
  public void sendStoresTheRecordAndCallsBack() {
    try {
      // Before initialize there is no instance, and getInstance throws.
      TransportRuntime.getInstance();
      fail();
    } catch (IllegalStateException expected) {
      assertEquals("Not initialized!", expected.getMessage());
    }

    TransportRuntime.initialize(RuntimeEnvironment.getApplication());
    TransportFactory factory = TransportRuntime.getInstance().createFactory(new Destination());
    try {
      // Asking for an encoding the destination does not list fails at create time, and the message
      // names that encoding.
      factory.create("name", String.class, Encoding.of("proto"), s -> new byte[0]);
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("proto"));
    }

    TransportFactory protoOnly =
        TransportRuntime.getInstance()
            .createFactory(
                new TransportDestination() {
                  @Override
                  public String getName() {
                    return "plain";
                  }

                  @Override
                  public byte[] getExtras() {
                    return null;
                  }
                });
    protoOnly.create("name", String.class, Encoding.of("proto"), s -> new byte[0]);
    try {
      protoOnly.create("name", String.class, JSON, s -> new byte[0]);
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("json"));
    }

    Sender sender =
        factory.create("name", String.class, JSON, s -> s.toUpperCase().getBytes(StandardCharsets.UTF_8));
    long wallBefore = System.currentTimeMillis();
    // Read just before sending. The exact-equality check further down relies on the
    // elapsed-realtime clock not moving during the sends, as under Robolectric's paused clock.
    long uptime = SystemClock.elapsedRealtime();
    List<Exception> callbacks = new ArrayList<>();
    sender.sendWithCallback(event(7, "hi"), callbacks::add);
    sender.send(event(8, "ok"));

    // The callback has already run once by the time send returns, with null meaning success.
    assertEquals(1, callbacks.size());
    assertNull(callbacks.get(0));
    List<EventRecord> records =
        ((Database) TransportRuntime.getInstance().getEventStore()).loadAll();
    assertEquals(2, records.size());
    EventRecord record = records.get(0);
    assertEquals(Integer.valueOf(7), record.getCode());
    assertEquals("name", record.getTransportName());
    // The event time is the wall clock read during the send, so it falls between the two readings.
    assertTrue(record.getEventMillis() >= wallBefore
        && record.getEventMillis() <= System.currentTimeMillis());
    assertEquals(uptime, record.getUptimeMillis());
    assertEquals(JSON, record.getPayload().getEncoding());
    assertArrayEquals("HI".getBytes(StandardCharsets.UTF_8), record.getPayload().getBytes());
    assertEquals("product 7", record.getProductData());
    assertEquals("context 7", record.getEventContext());
    assertEquals(Integer.valueOf(8), records.get(1).getCode());
  }
}
