/*
 * Lists four marker shapes, each in a plain and an oriented form.
 */
package gov.welvovel.api.globe.render;

public enum BasicMarkerShape {
    SPHERE,
    ORIENTED_SPHERE,
    ORIENTED_CONE,
    CONE,
    ORIENTED_CYLINDER,
    CYLINDER,
    ORIENTED_CUBE,
    CUBE
}
