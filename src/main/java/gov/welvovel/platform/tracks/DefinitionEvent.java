/*
 * An event that carries a track style definition, its kind (TrackStyle or ConnectingLine) and an
 * ISmartTrackManager as its source. It can be sent through Android parcels. writeToParcel and the
 * private Parcel constructor must keep the same field order, and CREATOR connects the two for the
 * framework. The definition and kind are set once by a constructor and exposed only through
 * getters.
 */
package gov.welvovel.platform.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;
import gov.welvovel.api.tracks.ISmartTrackManager;
import gov.welvovel.api.tracks.ITrackStyleDefinition;

import java.util.EventObject;

public class DefinitionEvent extends EventObject implements Parcelable
{
  ///////////////////////////////////////////////////////////
  // PARCELABLE
  ///////////////////////////////////////////////////////////  

  public int describeContents()
  {
    // None of the written contents are file descriptors, so no special content flags are reported.
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // The source must be an ISmartTrackManager. The manager and then the definition are written as
    // Remote wrappers, followed by the kind.
    ISmartTrackManager stm = (ISmartTrackManager) getSource();
    parcel.writeParcelable(ISmartTrackManager.Remote.getInstance(stm), flags);
    parcel.writeParcelable(ITrackStyleDefinition.Remote.getInstance(trackStyleDefinition), flags);
    // The kind is written as its ordinal, and the reader indexes DefinitionType.values() with it,
    // so both sides depend on the same constant order.
    parcel.writeInt(definitionType.ordinal());
  }

  public static final Parcelable.Creator<DefinitionEvent> CREATOR = new ACreator< DefinitionEvent>()
  {
    public DefinitionEvent[] newArray(int size)
    {
      return new DefinitionEvent[size];
    }

    public DefinitionEvent createFromParcel(Parcel source)
    {
      // Delegates to the private constructor so that all field decoding stays in one place.
      return new DefinitionEvent(source);
    }
  };

  private DefinitionEvent(Parcel s)
  {
    // Reads in the order writeToParcel wrote: manager first, then definition, then kind.
    super(s.readParcelable(ISmartTrackManager.class.getClassLoader()));
    // Each readParcelable uses the class loader of the interface it expects, and the result is
    // cast back to that interface.
    trackStyleDefinition = (ITrackStyleDefinition) s.readParcelable(ITrackStyleDefinition.class.getClassLoader());
    definitionType = DefinitionType.values()[s.readInt()];
  }
  
  ///////////////////////////////////////////////////////////
  // END PARCELABLE
  ///////////////////////////////////////////////////////////

  public DefinitionEvent(ISmartTrackManager source, ITrackStyleDefinition definition, DefinitionType definitionType)
  {
    super(source);
    this.trackStyleDefinition = definition;
    this.definitionType = definitionType;
  }

  private ITrackStyleDefinition trackStyleDefinition;

  public ITrackStyleDefinition getTrackStyleDefinition()
  {
    return trackStyleDefinition;
  }

  private DefinitionType definitionType;

  public DefinitionType getDefinitionType()
  {
    return definitionType;
  }

  /**
   * Ordinal positions form the parcel encoding: TrackStyle is 0 and ConnectingLine is 1.
   */
  public enum DefinitionType
  {
    TrackStyle, ConnectingLine
  }
}
