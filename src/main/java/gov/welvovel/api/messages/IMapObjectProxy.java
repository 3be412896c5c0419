package gov.welvovel.api.messages;

import android.os.Parcel;

import gov.welvovel.api.ACachedCreator;
import gov.welvovel.api.CachedParcelable;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.IResettable;
import gov.welvovel.dataservices.persist.MapObjectProxy;

/**
 * The MapObjectProxy is the central governing entity for derived MapObjects and their associated data.
 * It is the provenance for a IMapObject; it is both owned and identified by a device family, type and
 * unique identifier. The concept of a "MapObjectProxy" is through its knowledge and representation of
 * all of these factors -- its family, type, parents, unique-id and source.  A device family defines all
 * MapObjects in that family (for example, "UAS", is a family and defines all MapObjects in all "UAS" families),
 * the type is, for the majority of cases, the same as the family but for some devices (e.g. iPhone's) has a
 * different type definition (e.g. family, "survivor", type="iPhone"), it is the MapObjects "type" which is used
 * for describing that MapObject to the end-user.  An example for this would be "survivor" MapObjects reported by
 * an iPhone and a "Dismount" device.  The unique-id is the key for uniquely identifying the MapObject relative to
 * all other MapObjects. This is not restricted to a "family"; it identifies every MapObject in RAPTOR,
 * regardless of its family.  However, for cases where a family needs to indicate uniqueness
 * IMapObjectProxy provides the "OwnerID"; OwnerID identifies the unique ID of the MapObject which is the "owner"
 * of this MapObject.  This could be a survivor flag with a numeric ID associated with each flag enabled or it could
 * be a OwnerID-Driven system where the OwnerID is used by a device to generate IDs.
 * IMapObjectProxy MapObjectUUIDs are governed by rules for their use.  These rules state that if the IMapObjectProxy
 * has a OwnerID, that its unique key is the value of that OwnerID.  In all other cases, the IMapObjectProxy's
 * unique ID is its assigned MapObjectUUID (the MapObjectUUID can also be a string representation of a generic UUID).
 * 
 */
public interface IMapObjectProxy extends CachedParcelable, IPersistable, IResettable {
  /**
   * Supported CachedParcelable Creator
   */
  public static final CachedCreator<IMapObjectProxy> CREATOR = new ACachedCreator<IMapObjectProxy>() {
    @Override
    public IMapObjectProxy[] newArray(int size) {

      return new IMapObjectProxy[size];
    }

    @Override
    public IMapObjectProxy createFromParcel(Parcel in) {
      // Reads go through getInstance keyed on IMapObjectProxy rather than constructing directly;
      // MapObjectProxy is built only in makeInstance.
      return getInstance(IMapObjectProxy.class, in);
    }

    @Override
    public IMapObjectProxy makeInstance(Parcel source) {
      return new MapObjectProxy(source);
    }
  };

  /**
   * Retrieve the family for this IMapObjectProxy
   * @return The family for this IMapObjectProxy
   */
  public String getFamily();

  /**
   * Retrieve the type for this IMapObjectProxy
   * @return the type for this IMapObjectProxy
   */
  public String getType();

  /**
   * Retrieve the sub type for this IMapObjectProxy
   * @return the sub type for this IMapObjectProxy
   */
  public String getSubType();

  /**
   * Retrieve the unique identifier for this IMapObjectProxy
   * @return The unique identifier for this IMapObjectProxy
   */
  public String getUnitID();

  /**
   * Retrieve the name for this IMapObjectProxy
   * @return The name for this IMapObjectProxy; the name is used as the displayed name for
   * the IMapObject associated with this IMapObjectProxy. 
   */
  public String getName();

  /**
   * Retrieve the description for this IMapObjectProxy
   * @return The description for this IMapObjectProxy
   */
  public String getDescription();

  /**
   * Retrieve the mapObjectKey for this IMapObjectProxy
   * @return The mapObjectKey for this IMapObjectProxy
   */
  public String getMapObjectKey();
  
  /**
   * Retrieve the ID of the owner of this IMapObjectProxy
   * @return The owner ID for this IMapObjectProxy
   */
  public String getOwnerID();

  /**
   * Retrieve the IMapEntity associated with this IMapObjectProxy. IMapEntity instances bundle the
   * data definitions and, most importantly, the datam.
   * @return The IMapEntity associated with this IMapObjectProxy
   */
  public IMapEntity getMapEntity();
  /**
   * This getter pairs with setMapobject below; note the lower-case o in that setter's name.
   */
  public IMapObject getMapObject();

  /**
   * This getter pairs with setMapObjectTopic; there is no setTopic.
   */
  public String getTopic();


  /**
   * Under the class rules, an owner ID, when present, is the proxy's unique key. Setting or
   * clearing it through setOwnerID therefore changes which key identifies the proxy, as can
   * setUnitID when no owner ID exists.
   */
  public void setFamily(String family);
  public void setType(String type);
  public void setSubType(String subtype);
  /**
   * This interface has no setter for the name or the map object key.
   */
  public void setUnitID(String unitid);
  public void setOwnerID(String ownerid);
  public void setDescription(String desc);
  public void setMapEntity(IMapEntity me);
  public void setMapobject(IMapObject mo);
  public void setMapObjectTopic(String topic);
}
