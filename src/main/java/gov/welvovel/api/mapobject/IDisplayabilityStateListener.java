/*
 * Callback with one argument-free notice that displayability was affected.
 */
package gov.welvovel.api.mapobject;

public interface IDisplayabilityStateListener {

    public void displayabilityAffected();
}
