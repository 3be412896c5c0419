/*
 * Runs count, message and field queries against the map point table. Each turns the caller's
 * constraints into query text and parameters through QueryGenerator. Failures during execution are
 * rethrown as QueryExecutionException. Subclasses only supply the empty constraints that callers
 * fill in and pass back.
 */
package gov.welvovel.core.messagequery;

import android.database.Cursor;

import gov.welvovel.Raptor;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.persist.QueryParameter;
import gov.welvovel.api.query.ConflictingConstraintException;
import gov.welvovel.api.query.FieldQueryResult;
import gov.welvovel.api.query.FieldSelector;
import gov.welvovel.api.query.IQueryConstraints;
import gov.welvovel.api.query.IQueryService;
import gov.welvovel.api.query.InvalidFieldSelectorException;
import gov.welvovel.api.query.QueryExecutionException;
import gov.welvovel.core.persist.schema.MapPointTable;
import gov.welvovel.dataservices.messagequery.QueryConstraints;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class AQueryService implements IQueryService
{
   private static final Logger logger = Logger.getLogger(AQueryService.class);
   
   
   @Override
   public long count(IQueryConstraints constraints) throws QueryExecutionException
   {
      // Any other IQueryConstraints implementation is rejected with IllegalArgumentException
      // before the try, so that error is not wrapped.
      QueryConstraints qc = getConstraints(constraints);
      
      QueryGenerator sqlGen = new QueryGenerator(qc);
      
      Long count;
      try
      {
         String sql = sqlGen.getHQLForCount();
         
         QueryParameter[] params = sqlGen.getQueryParameters();
         
         // count and query reach the table through the project session, whereas queryForFields
         // goes through the service manager.
         count = Raptor.getProjectSession().getPersistService().getMapPointTable().count(sql, params);
      }
      catch (Exception e)
      {
         throw new QueryExecutionException("Failed to get count", e);
      }
      
      return count;
   }
   
   @Override
   public List<IRaptorDataMessage> query(IQueryConstraints constraints) throws QueryExecutionException
   {
	   QueryConstraints qc = getConstraints(constraints);
      
	   QueryGenerator sqlGen = new QueryGenerator(qc);
      
	   // Generated outside the try, so failures while building the text propagate unwrapped.
	   String sql = sqlGen.getHQLForMessages();
      
	   List<IRaptorDataMessage> list;
      try
      {
         QueryParameter[] params = sqlGen.getQueryParameters();
         
         list = Raptor.getProjectSession().getPersistService().getMapPointTable().findMatching(sql, params);

      }
      catch (Exception e)
      {
         throw new QueryExecutionException("Failed to get messages", e);
      }
      
      return list;
   }
   
   @Override
   public List<FieldQueryResult> queryForFields(IQueryConstraints constraints, FieldSelector fieldSelector) throws QueryExecutionException, InvalidFieldSelectorException, ConflictingConstraintException
   {
      QueryConstraints qc = getConstraints(constraints);
      
      // Extended field names only make sense against a structure, so this check runs before any
      // query text is built.
      if (fieldSelector.hasExtendedFields() && fieldSelector.getStructure() == null)
         throw new InvalidFieldSelectorException("A structure must be specified along with extended field names");
      
      QueryGenerator sqlGen = new QueryGenerator(qc);
      
      // Built outside the try, so a ConflictingConstraintException from generation reaches the
      // caller directly.
      String hql = sqlGen.getHQLForFields(fieldSelector);
      
      try
      {
         QueryParameter[] params = sqlGen.getQueryParameters();
         // Loader order must match the selected column order, because each loader reads the column
         // at its own position.
         List<FieldValueLoader> loaders = sqlGen.getFieldValueLoaders();
         
         MapPointTable mpTable = Raptor.getServiceManager().getPersistService().getMapPointTable();
         
         Cursor cursor = mpTable.queryForCursor(hql, params);
         
         List<FieldQueryResult> results = new ArrayList<FieldQueryResult>(cursor.getCount());
         
         try
         {
            // On an empty cursor isAfterLast is already true after moveToFirst, so the loop adds
            // nothing and an empty list is returned.
            cursor.moveToFirst();
            
            while(!cursor.isAfterLast()) {
               results.add(loadValuesFromCursor(cursor, loaders));
                  
               cursor.moveToNext();
            }
            
         }
         finally 
         {
            // Closed in finally so the cursor is released even when loading a row throws.
            cursor.close();
         }
         
         return results;
      }
      catch (Exception e)
      {
         throw new QueryExecutionException("Failed to query for fields", e);
      }
   }
   
   /**
    * Pairs the i-th loader with column i. For example, loaders for "time" and "lat" read column 0
    * and column 1 into a map keyed by those names.
    */
   private FieldQueryResult loadValuesFromCursor(Cursor cursor, List<FieldValueLoader> loaders) {
      FieldQueryResult values = new FieldQueryResult();
      
      int index = 0;
      for(FieldValueLoader loader : loaders) {
        Object val = loader.getValue(cursor, index);
        values.put(loader.getFieldName(), val);
        index++;
      }
      
      return values;
   }
   
   private QueryConstraints getConstraints(IQueryConstraints constraints) throws IllegalArgumentException
   {
      if (!(constraints instanceof QueryConstraints))
         throw new IllegalArgumentException("constraints object was not created by this service");
      
      return (QueryConstraints)constraints;
   }

   @Override
   public abstract IQueryConstraints createEmptyConstraints();
}
