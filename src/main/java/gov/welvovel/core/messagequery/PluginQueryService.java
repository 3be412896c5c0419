/*
 * Query service scoped to a fixed group of map object proxies and a replaceable set of known
 * message structures. Every new empty constraints object starts with those proxies and the current
 * structures. The structures field is read and swapped under a private lock.
 */
package gov.welvovel.core.messagequery;

import gov.welvovel.api.messages.IMapObjectProxy;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.query.IQueryConstraints;
import gov.welvovel.dataservices.messagequery.QueryConstraints;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PluginQueryService extends AQueryService
{
   private final Set<IMapObjectProxy> mops = new HashSet<IMapObjectProxy>();
   
   private final Object messageStructuresLock = new Object();

   private Set<IRaptorDataStructure> messageStructures;
   
   public PluginQueryService(List<IMapObjectProxy> mops, Collection<IRaptorDataStructure> messageStructures)
   {
      // The proxy list is collected into a set here, which also drops duplicates.
      this.mops.addAll(mops);
      this.messageStructures = new HashSet<IRaptorDataStructure>(messageStructures);
   }

   @Override
   public IQueryConstraints createEmptyConstraints()
   {
      QueryConstraints qc = new QueryConstraints();
      qc.setMOPs(mops);
      
      // Holds the lock while passing the set along, so a concurrent refresh cannot swap it in the
      // middle of the call.
      synchronized (messageStructuresLock) {
         qc.addKnownMessageStructures(messageStructures);
         return qc;   
      }
   }
   
   public void refreshStructures(Set<IRaptorDataStructure> rdsSet) {
      synchronized (messageStructuresLock) {
         // Swaps in a new copy instead of changing the old set, so a set handed to earlier
         // constraints is not changed by this class.
         this.messageStructures = new HashSet<IRaptorDataStructure>(rdsSet);
      }
   }
}
