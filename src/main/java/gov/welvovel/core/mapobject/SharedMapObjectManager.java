/*
 * Keeps a set of allowed directed shares, each pairing a source object with a target object and
 * each object identified by device family, type and id. registerShare, unregisterShare and
 * isShared each build a fresh relationship from the six strings and look it up by value, so
 * callers never hold the stored instances. The set lives only in memory: onLoadState restores
 * nothing, onClearState empties it, and onShutdown leaves it as is.
 */
package gov.welvovel.core.mapobject;

import gov.welvovel.api.mapobject.ISharedMapObjectManager;
import gov.welvovel.api.platform.IProgressMonitor;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.log4j.Logger;

public class SharedMapObjectManager  implements ISharedMapObjectManager
{
   private static final Logger logger = Logger.getLogger(SharedMapObjectManager.class);
   
   /**
    * Copy-on-write set, so lookups can run during changes from other threads without locking. It
    * finds members with equals, not hashCode, and its add skips an element that is already
    * present.
    */
   private Set<MapObjectRelationship> authorizedRelationshipSet = new CopyOnWriteArraySet<MapObjectRelationship>();
   
   /**
    * Builds a throwaway key used only to compare by value against the stored set.
    */
   private MapObjectRelationship buildRelationship(
      String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId, 
      String targetDeviceFamily, String targetDeviceType, String targetDeviceId)
   {
      MapObject source = new MapObject(sourceDeviceFamily, sourceDeviceType, sourceDeviceId);
      MapObject target = new MapObject(targetDeviceFamily, targetDeviceType, targetDeviceId);
      
      MapObjectRelationship relationship  =  new MapObjectRelationship(source, target);
      
      if (logger.isDebugEnabled())
      {
         logger.debug(relationship.toString());
      }
      
      return relationship; 
   }
   
   @Override
   public void registerShare(
      String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId, 
      String targetDeviceFamily, String targetDeviceType, String targetDeviceId)
   {
      // The membership test comes before building and storing, so registering the same six strings
      // twice leaves one entry and logs once.
      if (!isShared(sourceDeviceFamily, sourceDeviceType, sourceDeviceId, targetDeviceFamily, targetDeviceType, targetDeviceId))
      {
         MapObjectRelationship relationship = buildRelationship(sourceDeviceFamily, sourceDeviceType, sourceDeviceId, targetDeviceFamily, targetDeviceType, targetDeviceId);
         
         if (logger.isDebugEnabled())
         {
            logger.debug("Relationship has been registered.");
         }
         
         authorizedRelationshipSet.add(relationship);
      }
   }
   
   @Override
   public void unregisterShare(
      String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId, 
      String targetDeviceFamily, String targetDeviceType, String targetDeviceId)
   {
      if (isShared(sourceDeviceFamily, sourceDeviceType, sourceDeviceId, targetDeviceFamily, targetDeviceType, targetDeviceId))
      {
         
         // A new instance equal by value to the stored one, which is enough for remove to find it.
         MapObjectRelationship relationship = buildRelationship(sourceDeviceFamily, sourceDeviceType, sourceDeviceId, targetDeviceFamily, targetDeviceType, targetDeviceId);
         
         if (logger.isDebugEnabled())
         {
            logger.debug("Relationship unregistered");
         }
         
         authorizedRelationshipSet.remove(relationship);
      }
   }
   
   @Override
   public boolean isShared(
      String sourceDeviceFamily, String sourceDeviceType, String sourceDeviceId, 
      String targetDeviceFamily, String targetDeviceType, String targetDeviceId)
   {
      MapObjectRelationship relationship = buildRelationship(sourceDeviceFamily, sourceDeviceType, sourceDeviceId, targetDeviceFamily, targetDeviceType, targetDeviceId);
      
      // A linear scan using MapObjectRelationship.equals, so direction matters: A sharing to B
      // does not mean B shares to A.
      boolean exists = authorizedRelationshipSet.contains(relationship);
      
      if (logger.isDebugEnabled())
      {
         logger.debug("Relationship Exists? " + exists);
      }
      
      return exists;
   }
   
   
   /**
    * Nothing is restored at load, so the set starts empty until registerShare is called.
    */
   @Override
   public void onLoadState(IProgressMonitor progressMonitor)
   {
   }


   @Override
   public void onClearState(IProgressMonitor progressMonitor)
   {
      if (logger.isDebugEnabled())
      {
         logger.debug("Authorized Relationship Set Cleared");
      }
      
      // Drops every share at once; isShared returns false for all pairs afterwards.
      authorizedRelationshipSet.clear();
   }
   
   
   @Override
   public void onShutdown(IProgressMonitor progressMonitor)
   {
   }
   
   
   /**
    * Directed pair of objects whose equality is source-with-source and target-with-target, never
    * crossed.
    */
   private static class MapObjectRelationship
   {
      private MapObject source;
      private MapObject target;
      
      public MapObjectRelationship(MapObject source, MapObject target)
      {
         this.source = source;
         this.target = target;
      }
      
      public MapObject getSource()
      {
         return source;
      }
      
      public MapObject getTarget()
      {
         return target;
      }
      
      @Override
      public int hashCode()
      {
         // Hashes the two objects' text forms joined together. Equal relationships have equal
         // text, so this stays consistent with equals.
         return (source.toString() + target.toString()).hashCode();
      }
      
      @Override
      public boolean equals(Object o)
      {
         boolean isEqual = false;
         
         if (o instanceof MapObjectRelationship)
         {
            MapObjectRelationship obj = (MapObjectRelationship)o;
            
            // Both source and target must match; swapping them gives a different relationship.
            if (obj.getSource().equals(this.getSource()) && obj.getTarget().equals(this.getTarget()))
            {
               isEqual = true;
            }
            else
            {
               isEqual = false;
            }
         }
         
         return isEqual;
      }
      
      @Override
      public String toString()
      {
         return "Source " + getSource().toString() + " can send to target " + getTarget().toString();
      }
   }
   
   
   /**
    * Value object for one device; all three strings take part in equality, so each must be
    * non-null when compared.
    */
   private static class MapObject
   {
      private String deviceFamily;
      private String deviceType;
      private String deviceId;
      
      public MapObject(String deviceFamily, String deviceType, String deviceId)
      {
         this.deviceFamily = deviceFamily;
         this.deviceType = deviceType;
         this.deviceId = deviceId;
      }
      
      public String getDeviceFamily()
      {
         return deviceFamily;
      }
      
      public String getDeviceType()
      {
         return deviceType;
      }
      
      public String getDeviceId()
      {
         return deviceId;
      }
      
      @Override
      public int hashCode()
      {
         // Plain concatenation can give equal hashes for different objects, for example
         // "ab","","c" and "a","b","c" both hash "abc". equals still tells them apart.
         return (deviceFamily + deviceType + deviceId).hashCode();
      }
      
      @Override
      public boolean equals(Object o)
      {
         boolean isEqual = false;
         
         if (o instanceof MapObject)
         {
            MapObject obj = (MapObject)o;
            
            // Calls equals on the other object's fields, so a null field there would throw instead
            // of returning false.
            if (obj.getDeviceFamily().equals(this.getDeviceFamily()) && obj.getDeviceType().equals(this.getDeviceType())  && obj.getDeviceId().equals(this.getDeviceId()))
            {
               isEqual = true;
            }
            else
            {
               isEqual = false;
            }
         }
         
         return isEqual;
      }
      
      @Override
      public String toString()
      {
         // For example "air","radio","7" gives "air:radio:7", which is also what the
         // relationship's hash and log text are built from.
         return deviceFamily + ":" + deviceType + ":" + deviceId;
      }
   }
}
