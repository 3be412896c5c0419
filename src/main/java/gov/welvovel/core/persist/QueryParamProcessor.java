package gov.welvovel.core.persist;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import gov.welvovel.api.persist.QueryParameter;
import gov.welvovel.api.persist.SQLBindingException;
import gov.welvovel.commons.utils.StringUtils;

import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Handles processing of query parameters, producing a set of unnamed question-
 * mark ("?") parameters ready for binding.  Only those QueryParameter objects
 * representing query parameters whose name appears in the input SQL statement
 * are used.
 */
public class QueryParamProcessor
{
	private static final Logger logger = Logger.getLogger(QueryParamProcessor.class);
	
	/**
	 * Any colon followed by word characters counts, including one inside a quoted literal.
	 */
	private static final Pattern PARAM_PATTERN = Pattern.compile(":\\w+");
	
	public SQLiteStatement compileAndBind(SQLiteDatabase db, String sql, QueryParameter... params)
		throws SQLBindingException 
	{
		boolean hasParams = params != null && params.length > 0;
		
		if (hasParams ) {
			QueryParamProcessor processor = new QueryParamProcessor();
			sql = processor.process(sql, params);
		}
		
		SQLiteStatement stmt = db.compileStatement(sql);
		
		if (hasParams) 
			bind(stmt, params);
		
		return stmt;
	}
	
	/**
	 * QueryParameter must have their index values set
	 */
	private void bind(SQLiteStatement stmt, QueryParameter... params) {
		for (QueryParameter param : params) {
			if (!param.isBindable())
				continue;
			
			int index = param.index;
			Object value = param.value;
			if (index <= 0)
				continue;
			
			if (value instanceof Enum)
				stmt.bindString(index, ((Enum<?>) value).name());
			else
				DatabaseUtils.bindObjectToProgram(stmt, index, value);
		} 
	}
	
	public String process(String statement, QueryParameter... queryParameters) throws SQLBindingException {
		return process(statement, 1, queryParameters);
	}
	
	/**
	 * @return The updated statement with parameters replaced by the '?' character
	 */
	public String process(String statement, int ordinalIndexOfFirstParam,  
			QueryParameter... queryParameters) throws SQLBindingException 
	{
		/* Map query parameters by name. */
		Map<String,QueryParameter> queryParametersMap = new HashMap<String,QueryParameter>(queryParameters.length);
		for (QueryParameter qp : queryParameters)
			queryParametersMap.put(qp.name, qp);
		
		Matcher matcher = PARAM_PATTERN.matcher(statement);
		int qpliIndex = ordinalIndexOfFirstParam;
		StringBuffer newStatement = new StringBuffer();
		while (matcher.find()) {
			// The parameter name always starts with a colon, so get rid of it
			String qpName = statement.substring(matcher.start() + 1, matcher.end());
			QueryParameter qp = queryParametersMap.get(qpName);
			if (qp == null) {
				String message = "Unknown query parameter: '" + qpName + "'"; 
				logger.warn(message);
				throw new SQLBindingException(message);
			} else {
				String parameterReplacement;
				if (qp.value instanceof BitSet) {
					// SQLite does not support binding of BitSet or Collection directly
					qp.setNotBindable();
					parameterReplacement = QueryUtils.getIdListForBinding((BitSet) qp.value);
				} else if (qp.value instanceof Collection<?>) {
					// SQLite does not support binding of BitSet or Collection directly
					qp.setNotBindable();
					parameterReplacement = makeListReplacement((Collection<?>) qp.value);
				} else if (qp.index >= ordinalIndexOfFirstParam && qp.index < qpliIndex) {
					// A name used again in this statement reuses its number
					parameterReplacement = "?" + qp.index;
				} else {
					qp.setIndex(qpliIndex);
					parameterReplacement = "?" + qpliIndex;
					qpliIndex++;
				}
				// Quoting stops '$' or '\' in inlined values from being read as group references.
				matcher.appendReplacement(newStatement, Matcher.quoteReplacement(parameterReplacement));
			}
		}
		matcher.appendTail(newStatement);
		return newStatement.toString();
	}
	
	/**
	 * Get all values in order as strings
	 */
	public String[] getParamsAsStrings(QueryParameter ... params) {
		int max = 0;
		for(QueryParameter p : params)
			max = Math.max(p.index, max);
		
		String values[] = new String[max];
		for (QueryParameter param : params) {
			if (!param.isBindable())
				continue;
			int index = param.index;
			Object value = param.value;
			if (index <= 0)
				continue;
			index--;
			if (value instanceof Boolean)
				values[index] = ((Boolean)value) ? "1" : "0";
			else if (value instanceof Enum)
				values[index] = ((Enum<?>)value).name();
			else
				values[index] = String.valueOf(value);
		}
		return values;
	}

	/**
	 * Only the first element's type decides whether every value is quoted.
	 */
	private String makeListReplacement(Collection<?> values) {
		Iterator<?> valueIterator = values.iterator();
		if (valueIterator.hasNext() && valueIterator.next() instanceof String)
			return joinQuoted(values);
		else
			return StringUtils.join(values);
	}

	private String joinQuoted(Collection<?> values) {
		StringBuilder stringBuilder = new StringBuilder();

		boolean firstItem = true;
		for (Object value : values) {
			if (!firstItem)
				stringBuilder.append(',');
			firstItem = false;
			// Double embedded quotes so the value stays a single SQL literal
			stringBuilder.append('\'').append(String.valueOf(value).replace("'", "''")).append('\'');
		}
		return stringBuilder.toString();
	}
}
