package app.transport;

import app.transport.api.Encoding;

import java.util.Set;

/** A destination that names the encodings it accepts. */
public interface EncodedDestination extends TransportDestination {
  Set<Encoding> getEncodings();
}
