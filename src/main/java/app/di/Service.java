package app.di;

/**
 * A service that a ServiceLocator hands out.
 */
public interface Service {}
