package gov.welvovel.api.persist;

/**
 * Represents a named value to be bound to a parameter of a query.
 *
 */
public class QueryParameter {
	/** Value of 'index' that indicates it is unbound */
	public static final int NOT_BOUND=-1;
	
	/** The parameter name/alias to be bound */
	public final String name;
	
	/** The parameter index in the query */
	public int index;
	
	/** The value to bind to the parameter */
	public final Object value;
	
	/**
	 * Starts unbound. isBindable stays false until setIndex is given a value other than NOT_BOUND.
	 */
	public QueryParameter(String name, Object value) {
		index = NOT_BOUND;
		this.name = name;
		this.value = value;
	}
	
	/**
	 * Passing NOT_BOUND here has the same effect as setNotBindable.
	 */
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setNotBindable() {
		this.index = NOT_BOUND;
	}
	
	public boolean isBindable() {
		return index != NOT_BOUND;
	}
	
	@Override
	public String toString() {
		return "[QueryParameter: name="+name+" index="+index+" value="+value+"]";
	}
}
