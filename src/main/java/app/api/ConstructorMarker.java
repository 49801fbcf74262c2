package app.api;

/**
 * Marks a synthetic constructor overload; no instance is ever made.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
