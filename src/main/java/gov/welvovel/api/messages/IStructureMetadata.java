/*
 * One key/value metadata entry tied to its owning structure. It can be parcelled, sorted against
 * other entries and reset.
 */
package gov.welvovel.api.messages;

import android.os.Parcelable;

import gov.welvovel.api.persist.IResettable;

public interface IStructureMetadata extends Parcelable, Comparable<IStructureMetadata>, IResettable {

    public IGenericStructure getStructure();

    public String getMetadataKey();

    public String getMetadataValue();

}
