package gov.welvovel.api.utils;

/**
 * A thread-safe list of listeners, each stored with the class it was registered as.
 * getListenerList returns a snapshot that does not change when listeners are added or removed
 * later, so it can be walked while listeners unregister themselves.
 */
public class EventListenerList
{
	private Object[] listenerList = new Object[0];

	/**
	 * Pairs of class and listener: entry i is the class, entry i + 1 the listener. Must not be
	 * modified.
	 */
	public synchronized Object[] getListenerList()
	{
		return listenerList;
	}

	/**
	 * Adds the listener at the end; a null listener is ignored.
	 */
	public synchronized <T> void add(Class<T> type, T listener)
	{
		if (listener == null)
			return;
		Object[] list = new Object[listenerList.length + 2];
		System.arraycopy(listenerList, 0, list, 0, listenerList.length);
		list[listenerList.length] = type;
		list[listenerList.length + 1] = listener;
		listenerList = list;
	}

	/**
	 * Removes the last registration of this listener under this class, if any.
	 */
	public synchronized <T> void remove(Class<T> type, T listener)
	{
		for (int i = listenerList.length - 2; i >= 0; i -= 2)
		{
			if (listenerList[i] == type && listenerList[i + 1].equals(listener))
			{
				Object[] list = new Object[listenerList.length - 2];
				System.arraycopy(listenerList, 0, list, 0, i);
				System.arraycopy(listenerList, i + 2, list, i, list.length - i);
				listenerList = list;
				return;
			}
		}
	}
}
