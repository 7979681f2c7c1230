/*
 * Contract for fetching a Service by a string type key.
 */
package app.di;

public interface ServiceLocator {
    Service get(String type);
}
