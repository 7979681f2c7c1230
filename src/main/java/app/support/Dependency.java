package app.support;

/**
 * A dependency that MainScreen is built with.
 */
public interface Dependency {}
