package app.transport.api;

/** Turns a value of one type into another, e.g. a payload into bytes. */
public interface Transformer<T, U> {
  U apply(T input);
}
