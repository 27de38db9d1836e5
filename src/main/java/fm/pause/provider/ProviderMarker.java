/*
 * Declares no methods or constants, so implementing it adds no behavior of its own.
 */
package fm.pause.provider;

public interface ProviderMarker {
}
