package app.provider;

import app.inject.InstanceProvider;

/**
 * Marker type that adds nothing to InstanceProvider.
 */
public interface SingletonProvider extends InstanceProvider {}
