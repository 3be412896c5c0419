/*
 * Holds elements in one priority queue per round robin group, kept in a TreeMap by group id, and
 * serves them by visiting the groups in ascending id order so each group in turn gives up its
 * highest ranked element. Offer and its variants add to the element's group, creating the group on
 * first use, and signal one waiting taker. Poll, take and the timed poll ask getNextAvailableQueue
 * for the next non-empty group starting at currentId, remove that group's head and then move
 * currentId to the following key, so after the last group the search wraps to the lowest. Peek
 * uses the same search without advancing, while size, toArray and the iterator walk all groups in
 * key order.
 */
package gov.welvovel.dataservices.utils;

import gov.welvovel.dataservices.channels.filters.IRaptorDataMessagePlaceHolder;

import java.lang.reflect.Array;
import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * Unbounded blocking queue that keeps one priority queue per round robin group and hands out elements by rotating
 * through the groups in key order.
 */
public class RoundRobinPriorityBlockingQueue<E extends IRaptorDataMessagePlaceHolder> extends AbstractQueue<E> implements BlockingQueue<E> {

  private static final Logger logger = Logger.getLogger(RoundRobinPriorityBlockingQueue.class);

  /**
   * Groups are only removed from the map by clear, so emptied groups stay here and the search
   * skips them.
   */
  private NavigableMap<Integer, PriorityQueue<E>> queues = new TreeMap<Integer, PriorityQueue<E>>();
  /**
   * Group id where the next search begins, with null meaning start from the lowest id; it can name
   * an empty group, since it is set to the key after the last served group.
   */
  private Integer currentId = null;

  /**
   * A fair lock grants itself to the longest-waiting thread; notEmpty belongs to it, and the map
   * and currentId are only read or changed while it is held.
   */
  private final ReentrantLock lock = new ReentrantLock(true);

  /** Condition for waiting takes */
  private final Condition notEmpty = lock.newCondition();

  private final PriorityTimeComparator priorityTimeComparator = new PriorityTimeComparator();

  public RoundRobinPriorityBlockingQueue() {
    super();
  }

  public boolean add(E e) {
    return offer(e);
  }

  @Override
  public boolean offer(E e) {

    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      // Creates the group's queue if this is its first element.
      PriorityQueue<E> q = getQueue(e.getRoundRobinGroupId());

      boolean ok = q.offer(e);
      assert ok;
      // When no rotation position is held, the next search starts at the lowest group.
      if (currentId == null) currentId = queues.firstKey();
      // One signal per added element wakes at most one thread blocked in take or the timed poll.
      notEmpty.signal();
    }
    finally {
      lock.unlock();
    }
    return true;
  }

  public void put(E o) {
    offer(o);
  }

  /** Inserts the specified element into this priority queue. As the queue is unbounded this method will never block. */
  public boolean offer(E e, long timeout, TimeUnit unit) {
    return offer(e);
  }

  /**
   * Retrieves and removes the head of this queue, or returns <tt>null</tt> if this queue is empty.
   * 
   * @return the head of this queue, or <tt>null</tt> if this queue is empty.
   */
  public E poll() {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      if (logger.isDebugEnabled()) logger.debug("Poll");
      // A null stopAt lets the search cover every group once, wrapping from the current position
      // to the start.
      PriorityQueue<E> q = getNextAvailableQueue(null);
      if (q != null) {
        if (logger.isDebugEnabled()) logger.debug("Update cId from " + currentId);
        // Advance past the served group; higherKey gives null after the highest id, so the next
        // search starts from the lowest. Example: groups 1, 2, 3 with elements in 1 and 3 and
        // currentId 1: this poll serves 1 and sets 2, the next skips empty 2, serves 3 and sets
        // null, the next starts over at 1.
        currentId = queues.higherKey(currentId);
      }
      if (logger.isDebugEnabled()) logger.debug("after poll, cId = " + currentId);

      return (q == null) ? null : q.poll();
    } 
    finally {
      lock.unlock();
    }
  }

  /**
   * Retrieves and removes the head of this queue, waiting if necessary until an element becomes available.
   * 
   * @return the head of this queue.
   * @throws InterruptedException if interrupted while waiting.
   */
  public E take() throws InterruptedException {
    final ReentrantLock lock = this.lock;
    lock.lockInterruptibly();
    try {
      PriorityQueue<E> q;
      try {
        // The search is repeated after each wake-up because await releases the lock and another
        // thread may take the element first.
        while ((q = getNextAvailableQueue(null)) == null)
          notEmpty.await();
      }
      catch (InterruptedException ie) {
        notEmpty.signal(); // propagate to non-interrupted thread
        throw ie;
      }
      E x = q.poll();
      assert x != null;
      // Same rotation step as in poll.
      currentId = queues.higherKey(currentId);
      return x;
    }
    finally {
      lock.unlock();
    }
  }

  public E poll(long timeout, TimeUnit unit) throws InterruptedException {
    PriorityQueue<E> q;
    // awaitNanos returns the time still left, so the total wait stays within the timeout across
    // repeated wake-ups.
    long nanos = unit.toNanos(timeout);

    final ReentrantLock lock = this.lock;
    lock.lockInterruptibly();
    try {

      for (;;) {
        q = getNextAvailableQueue(null);

        if (q != null) {
          currentId = queues.higherKey(currentId);
          return q.poll();
        }
        // A timeout of zero or less returns null right after one search.
        if (nanos <= 0) return null;

        try {
          nanos = notEmpty.awaitNanos(nanos);
        }
        catch (InterruptedException ie) {
          notEmpty.signal(); // propagate to non-interrupted thread
          throw ie;
        }
      }
    }
    finally {
      lock.unlock();
    }
  }

  public E peek() {
    E result = null;
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      // The search may move currentId to the group holding the returned element but does not
      // advance past it, so a poll with no calls between returns this same element; if all groups
      // are empty it leaves currentId null.
      PriorityQueue<E> q = getNextAvailableQueue(null);
      result = (q != null) ? q.peek() : null;
    }
    finally {
      lock.unlock();
    }
    return result;
  }

  /**
   * Scans from currentId to the highest id for the first non-empty queue, sets currentId to its
   * key and returns it. If none is found, it clears currentId and calls itself with the old
   * position as stopAt, scanning from the lowest id up to but not including stopAt, since the rest
   * was already checked. Recursion goes one level deep, and null is returned with currentId null
   * when every group is empty.
   */
  private PriorityQueue<E> getNextAvailableQueue(Integer stopAt) {
    if (logger.isDebugEnabled()) logger.debug("GNAQ cId = " + currentId);
    PriorityQueue<E> q = null;

    if (currentId != null) {
      Integer oldCurrentId = currentId;

      // tailMap includes the currentId key itself, so the group the position names is checked
      // first.
      SortedMap<Integer, PriorityQueue<E>> tailMap = queues.tailMap(currentId);
      for (Map.Entry<Integer, PriorityQueue<E>> entry : tailMap.entrySet()) {
        PriorityQueue<E> testQ = entry.getValue();

        if (!testQ.isEmpty()) {
          currentId = entry.getKey();
          q = testQ;
          break;
        }
      }

      // recurse to try other queues
      if (q == null) {
        if (logger.isDebugEnabled()) logger.debug("Hit end, recurse");
        currentId = null;
        q = getNextAvailableQueue(oldCurrentId);
      }
    }
    else {
      if (!queues.isEmpty()) {
        for (Map.Entry<Integer, PriorityQueue<E>> entry : queues.entrySet()) {
          Integer key = entry.getKey();
          PriorityQueue<E> testQ = entry.getValue();
          // On a direct call stopAt is null, so this never matches and the whole map is scanned.
          if (key.equals(stopAt)) {
            if (logger.isDebugEnabled()) logger.debug("StopAt: " + key);
            break;
          }

          if (!testQ.isEmpty()) {
            currentId = key;
            q = testQ;
            break;
          }
        }
        if (logger.isDebugEnabled()) logger.debug("cId now = " + currentId);
      }
    }
    if (logger.isDebugEnabled()) logger.debug("GNAQ return Q for " + currentId);
    return q;
  }

  public int size() {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      return getSize();
    }
    finally {
      lock.unlock();
    }
  }

  /**
   * Caller must hold the lock; sums every group's size, empty groups included.
   */
  private int getSize() {
    int size = 0;
    for (PriorityQueue<E> q : queues.values())
      size += q.size();
    return size;
  }

  public int remainingCapacity() {
    return Integer.MAX_VALUE;
  }

  public boolean remove(Object o) {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      // Only the element's own group is searched; an element of another type fails this cast, and
      // an unseen group id adds an empty group through getQueue.
      PriorityQueue<E> q = getQueue(((IRaptorDataMessagePlaceHolder) o).getRoundRobinGroupId());
      return q.remove(o);
    }
    finally {
      lock.unlock();
    }
  }

  public E removeById(int messageId, int groupId) {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      // Looks only in the given group; an unseen groupId adds an empty group to the map.
      PriorityQueue<E> q = getQueue(groupId);
      for (E p : q) {
        if (p.getMessageId() == messageId) {
          // Returning right after the removal keeps the for-each iterator from being used on the
          // changed queue.
          q.remove(p);
          return p;
        }
      }
    }
    finally {
      lock.unlock();
    }
    return null;
  }

  public boolean containsById(int messageId, int groupId) {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      PriorityQueue<E> q = getQueue(groupId);
      for (E p : q) {
        if (p.getMessageId() == messageId) return true;
      }
    }
    finally {
      lock.unlock();
    }
    return false;
  }

  public boolean contains(Object o) {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      PriorityQueue<E> q = getQueue(((IRaptorDataMessagePlaceHolder) o).getRoundRobinGroupId());
      return q.contains(o);
    }
    finally {
      lock.unlock();
    }
  }

  public Object[] toArray() {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {

      Object[] result = new Object[getSize()];
      int i = 0;
      // Elements come out by ascending group id, each group in its PriorityQueue's iteration
      // order, which is not sorted by priority.
      for (PriorityQueue<E> q : queues.values()) {
        for (E elem : q)
          result[i++] = elem;
      }

      return result;
    }
    finally {
      lock.unlock();
    }
  }

  public <T> T[] toArray(T[] a) {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      int size = getSize();

      // A large enough argument array is filled in place; otherwise a new array of the same
      // component type and exact size is made.
      T[] result = (a.length >= size) ? a : (T[]) Array.newInstance(a.getClass().getComponentType(), size);
      int i = 0;
      for (PriorityQueue<E> q : queues.values()) {
        for (E elem : q)
          result[i++] = (T) elem;
      }

      return result;
    }
    finally {
      lock.unlock();
    }
  }

  public String toString() {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      StringBuilder sb = new StringBuilder();
      for (PriorityQueue<E> q : queues.values())
        sb.append(q.toString());
      return sb.toString();
    }
    finally {
      lock.unlock();
    }
  }

  public int drainTo(Collection<? super E> c) {
    throw new UnsupportedOperationException();
  }

  public int drainTo(Collection<? super E> c, int maxElements) {

    throw new UnsupportedOperationException();

  }

  public void clear() {
    final ReentrantLock lock = this.lock;
    lock.lock();
    try {
      for (PriorityQueue<E> q : queues.values())
        q.clear();
      queues.clear();
      // Resetting the position makes the next search start from the lowest id among groups added
      // afterward.
      currentId = null;
    }
    finally {
      lock.unlock();
    }
  }

  public Iterator<E> iterator() {
    // Iterates a snapshot taken under the lock, so later changes to the queue are not seen and
    // stepping through needs no lock.
    return new Itr(toArray());
  }

  // Iterator

  private class Itr implements Iterator<E> {
    /** Index of element to be returned by subsequent call to next. */
    int cursor;

    /** Index of element returned by most recent call to next, or -1 if no such. */
    int lastRet = -1;

    /** The queue elements. */
    final Object[] array;

    /** Constructs an iterator over the given queue elements. */
    Itr(Object[] array) {
      this.array = array;
    }

    public boolean hasNext() {
      return cursor < array.length;
    }

    public E next() {
      if (cursor >= array.length) throw new NoSuchElementException();
      lastRet = cursor;
      return (E) array[cursor++];
    }

    public void remove() {
      if (lastRet < 0) throw new IllegalStateException();
      Object x = array[lastRet];
      lastRet = -1;

      final ReentrantLock lock = RoundRobinPriorityBlockingQueue.this.lock;
      lock.lock();
      try {
        // Traverse underlying queue to find == element,
        // not just a .equals element.
        for (PriorityQueue<E> q : queues.values()) {
          for (Iterator it = q.iterator(); it.hasNext(); ) {
            if (it.next() == x) {
              // Removing through the group's own iterator avoids a second search; currentId is
              // left unchanged.
              it.remove();
              return;
            }
          }
        }
      }
      finally {
        lock.unlock();
      }
    }
  }

  private PriorityQueue<E> getQueue(Integer groupId) {
    PriorityQueue<E> q = queues.get(groupId);
    if (q == null) {
      // Each new group queue starts with room for 50 and orders by priorityTimeComparator.
      q = new PriorityQueue<E>(50, priorityTimeComparator);
      queues.put(groupId, q);
    }
    return q;
  }

  /**
   * The least element under this order heads each group queue: higher priority first, and for
   * equal priority the larger time first. Example: priorities 5 and 3 give -1, so the priority-5
   * element leads; with equal priority and times 100 and 200 compare returns 1, so the time-200
   * element leads. Ties in both fall back to identity hash codes.
   */
  private final class PriorityTimeComparator implements Comparator<E> {
    public int compare(E o1, E o2) {
      int result = 1;
      int p1 = o1.getMessagePriority();
      int p2 = o2.getMessagePriority();

      if (p1 == p2) {
        long time1 = o1.getMessageTime();
        long time2 = o2.getMessageTime();

        if (time1 == time2) result = System.identityHashCode(o1) - System.identityHashCode(o2);
        else if (time1 < time2) result = 1;
        else if (time1 >= time2) result = -1;
      }
      else result = p1 > p2 ? -1 : 1;
      return result;
    }
  }

}
