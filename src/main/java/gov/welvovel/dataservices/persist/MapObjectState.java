/*
 * Persists a map object's state as a single State value whose ordinals are combined as bit flags.
 * setState reports whether the value actually changed.
 */
package gov.welvovel.dataservices.persist;

import gov.welvovel.api.persist.IMapObjectState;
import gov.welvovel.api.persist.State;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class MapObjectState implements IMapObjectState
{
    @Id @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Integer id;

	private State state = State.NORMAL;
	
	@Override
	public State getState()
	{
		return state;
	}

	/*
	 * Returns whether state has changed
	 */
	@Override
	public boolean setState(State newState)
	{
		State oldState = state;
		// UNSUPPRESSED clears SUPPRESSED's bits, NORMAL resets outright, and any other state ORs
		// its ordinal in. For instance, with a current ordinal of 3 and SUPPRESSED at 2, 3 & ~2
		// leaves 1. The result indexes State.values(), so it must land on an existing ordinal.
		if (newState == State.UNSUPPRESSED)
		{
			state = State.values()[state.ordinal() & ~State.SUPPRESSED.ordinal()];
		}
		else if (newState == State.NORMAL)
		{
			state = State.NORMAL;
		}
		else
		{
			state = State.values()[state.ordinal() | newState.ordinal()];
		}
		return state != oldState;
	}

	@Override
	public int getId()
	{
		// An unsaved row has a null id, which is reported as NULL_ID.
		return id == null ? NULL_ID : id;
	}

	@Override
	public void setId(int id)
	{
		this.id = id;
	}
	
	@Override
	public String toString()
	{
		return state.toString();
	}
}
