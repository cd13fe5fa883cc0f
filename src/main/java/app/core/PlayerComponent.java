package app.core;

/**
 * Adds no members to BaseComponent.
 */
public interface PlayerComponent extends BaseComponent {
}
