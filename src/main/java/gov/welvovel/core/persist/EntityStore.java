package gov.welvovel.core.persist;

import gov.welvovel.api.persist.IPersistable;
import gov.welvovel.api.persist.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.persistence.EntityNotFoundException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceException;

import org.apache.log4j.Logger;

/**
 * A mini-entity store which implements persistence without the use of a
 * database. Each entity is kept at the offset in the list that equals its ID.
 * Access to the entities collection is guarded by a read/write lock.
 * 
 */
public class EntityStore<T extends IPersistable> {
	
	private static final Logger logger = Logger.getLogger(EntityStore.class);
	
	//Use an arraylist to fill up the collection by assigning each entity its own numeric offset within the list - calculate the
	//entity id by invoking entities.size() each time
	protected final List<T> entities = new ArrayList<T>();
	protected final ReadWriteLock lock = new ReentrantReadWriteLock();
	protected final Lock readLock = lock.readLock();
	protected final Lock writeLock = lock.writeLock();
	
	/**
	 * Negative, out-of-range and deleted ids all give false instead of throwing.
	 */
	public boolean exists(int id) {
		readLock.lock();
		try {
			return id >= 0 && id < entities.size() && entities.get(id) != null;
		}finally {
			readLock.unlock();
		}
	}
	
	/** Retrieve an entity by matching the ID of the entity. */
	public T find(int id) throws EntityNotFoundException {
		if (id == -1 || id >= entities.size())
			throw new EntityNotFoundException("No entity with ID=" + id);
		
		readLock.lock();
		try{
			T entity = entities.get(id);
			if (entity == null)
				throw new EntityNotFoundException("No entity with ID=" + id);
			return entity;
		}finally {
			readLock.unlock();
		}
	}

	/** Find all entities */
	public List<T> findAll() {
		readLock.lock();
		try{
			return Collections.unmodifiableList(new ArrayList<T>(entities));
		}finally {
			readLock.unlock();
		}
	}
	
	/** Find if any entity matches the given matcher */
	public boolean anyMatching(EntityMatcher<T> matcher) {
		readLock.lock();
		try{
			for (T entity : entities) {
				if (entity != null && matcher.matches(entity))
					return true;
			}
			
			return false;
		}finally {
			readLock.unlock();
		}
	}
	
	/** Find all entities that match the given matcher */
	public List<T> findMatching(EntityMatcher<T> matcher) {
		List<T> results = new ArrayList<T>();
		
		readLock.lock();
		try{
			for (T entity : entities) {
				if (entity != null && matcher.matches(entity))
					results.add(entity);
			}
		}finally {
			readLock.unlock();
		}
		
		return results;
	}
	
	/**
	 * Find the first entity that matches the given matcher, or null if none
	 * matches
	 */
	public T findUnique(EntityMatcher<T> matcher) throws NonUniqueResultException {
		final MatchingVisitor<T> matchingVisitor = new MatchingVisitor<T>(matcher);
		apply(matchingVisitor);
		
		return matchingVisitor.getResult();
	}

	/**
	 * Apply the given visitor to all entities in this data store. Although
	 * iteration would normally be preferred over the visitor pattern, using the
	 * visitor closes and releases the read lock at the earliest possible time
	 */
	public void apply(EntityVisitor<T> visitor) {
		readLock.lock();
		try{
			for (T entity : entities) {
				if (entity != null && !visitor.visit(entity))
					return;
			}
		}finally {
			readLock.unlock();
		}
	}

	/**
	 * Persist the given entity. If it is the first time this instance is being
	 * persisted, an ID is assigned. For entities which implement Lifecycle,
	 * onSave() or onUpdate() is called. Exceptions thrown within those
	 * methods are propagated.
	 */
	public void save(T entity) {
		writeLock.lock();
		
		final Lifecycle lifecycle = (entity instanceof Lifecycle ? (Lifecycle)entity : null);
		try {
			if (entity.getId() == -1) {
				// A new id is the current list size, counting deleted slots. With slots 0 to 2
				// taken, the next id is 3, so deleted ids are never reused.
				int id = entities.size();
				
				if (logger.isDebugEnabled())
					logger.debug("NEW save @id " + id + " entity: " + entity.getClass() + ": " + entity);
				
				entity.setId(id);
				
				entities.add(id, entity);
				
				// Persisted instance.  Now notify the lifecycle if possible
				if (lifecycle != null)
					lifecycle.onSave();
				
				// Runs after onSave, so a callback that changes the id or the list fails the save.
				// The entity stays stored even when this throws.
				final int lastElementIndex = entities.size() - 1;
				final T referenceEntity = entities.get(lastElementIndex);
				if (lastElementIndex != id || referenceEntity != entity || referenceEntity.getId() != id)
					throw new PersistenceException("EntityStore invariant test failed");
			}else{
				if (logger.isDebugEnabled())
					logger.debug("Update @id " + entity.getId() + " entity: " + entity.getClass() + ": " + entity);
				
				// Replaces whatever is in that slot, and a deleted slot is filled again. An id at
				// or past the list size throws IndexOutOfBoundsException.
				entities.set(entity.getId(), entity);
				
				// Entity was updated.  Now notify the lifecycle if possible
				if (lifecycle != null)
					lifecycle.onUpdate();
			}
		}finally {
			writeLock.unlock();
		}
	}
	
	/**
	 * Add an entity which has already been assigned an Id.  An entity added with an ID must not have an Id of -1
	 * @param entity the entity to be saved
	 */
	public void addWithId(T entity) {
		writeLock.lock();
		
		try {
			final int id = entity.getId();
			
			if (id == -1)
				throw new PersistenceException("Can't call addWithId with a NULL Id on: " + entity);
			
			if (logger.isDebugEnabled())
				logger.debug("ADD @id " + id + " entity: " + entity.getClass() + ": " + entity);
			
			//Add elements if necessary (fill with blanks)
			for (int i = entities.size(); i <= id; i++) {
				entities.add(null);
			}
			
			// An entity already in this slot is replaced with no lifecycle callback.
			entities.set(id, entity);
		}finally {
			writeLock.unlock();
		}
	}

	/**
	 * Delete the given entity. Since delete just wipes out that element in the
	 * array of entities and there is no removal, you can count on deleted
	 * entities retaining their IDs.
	 */
	public T delete(T entity) throws PersistenceException {
 		return delete(entity.getId());
	}
	
	/**
	 * Delete the given entity. Since delete just wipes out that element in the
	 * array of entities and there is no removal, you can count on deleted
	 * entities retaining their IDs. The removed entity is returned.
	 */
	public T delete(int id) {
		// Bad ids throw PersistenceException here, not EntityNotFoundException as in find.
		if (id == -1 || id < 0 || id >= entities.size())
			throw new PersistenceException("Invalid entity id: " + id);
		
		writeLock.lock();
		try{
			// The slot is nulled, not removed, so every later entity keeps index equal to id.
			// Deleting an empty slot returns null and skips onDelete.
			T oldEntity = entities.set(id, null); //Null out any old entity at this location
			if (oldEntity instanceof Lifecycle) {
				((Lifecycle)oldEntity).onDelete();
			}
			
			return oldEntity;
		}finally{
			writeLock.unlock();
		}
	}
	

	
	/**
	 * A utility class used for finding the first entity that matches a given
	 * entity matcher
	 */
	private class MatchingVisitor<T> extends EntityVisitor<T> {
		private T result = null;
		private final EntityMatcher<T> matcher;
		
		MatchingVisitor(EntityMatcher<T> matcher) {
			this.matcher = matcher;
		}

		@Override
		public boolean visit(T entity) {
			// apply passes only non-null entities, so the matcher never sees null.
			if (matcher.matches(entity)) {
				result = entity;
				return false; //Stop search at the first match
			}
			
			return true;
		}

		/** 
		 * @return the entity that matches
		 */
		public T getResult() {
			return result;
		}
	}

}
