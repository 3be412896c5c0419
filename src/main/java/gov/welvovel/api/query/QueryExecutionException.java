package gov.welvovel.api.query;

/**
 * Thrown when a query cannot be generated or run. It is unchecked, and crosses a Binder inside an
 * ExceptionParcelable.
 */
public class QueryExecutionException extends RuntimeException
{
	public QueryExecutionException()
	{
		super();
	}

	public QueryExecutionException(String message)
	{
		super(message);
	}

	public QueryExecutionException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
