package app.provider;

import javax.inject.Provider;

/**
 * Marker type that adds nothing to Provider.
 */
public interface SingletonProvider extends Provider {}
