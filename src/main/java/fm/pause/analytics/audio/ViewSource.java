/*
 * Enumerates two view sources, a grid and a details view.
 */
package fm.pause.analytics.audio;

public enum ViewSource
{
    GRID,
    DETAILS
}
