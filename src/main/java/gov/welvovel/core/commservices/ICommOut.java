/*
 * Writable side of a comm path, bound to an output stream by startCommOut and released by
 * stopCommOut.
 */
package gov.welvovel.core.commservices;

import gov.welvovel.api.plugin.commservices.IWritableCommService;

import java.io.OutputStream;

public interface ICommOut extends IWritableCommService {
    public void startCommOut(OutputStream output);

    public void stopCommOut();
}
