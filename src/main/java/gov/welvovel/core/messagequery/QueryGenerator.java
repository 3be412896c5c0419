/*
 * Builds query text and its named parameters from an IQueryConstraints object, for counting
 * matching rows, fetching whole rows, or fetching chosen fields. Each public HQL getter rebuilds
 * the statement from scratch through finalizeQuery or finalizeQueryForFields. Those methods clear
 * and refill the shared parameter list and value-loader list, so getQueryParameters and
 * getFieldValueLoaders must be read after the getter whose statement they belong to. Without field
 * constraints or extended fields the query reads only the mappoint table aliased rdm. Otherwise it
 * holds one select per qualifying structure version, joined by "union all", with a placeholder
 * token later replaced by the select clause.
 */
package gov.welvovel.core.messagequery;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.persist.QueryParameter;
import gov.welvovel.api.query.ComparisonType;
import gov.welvovel.api.query.ConflictingConstraintException;
import gov.welvovel.api.query.CoreField;
import gov.welvovel.api.query.FieldSelector;
import gov.welvovel.api.query.IQueryConstraints;
import gov.welvovel.api.query.InvalidFieldSelectorException;
import gov.welvovel.api.query.QueryExecutionException;
import gov.welvovel.commons.utils.StringUtils;
import gov.welvovel.dataservices.messagequery.CoreFieldConstraint;
import gov.welvovel.dataservices.messagequery.FieldConstraint;
import gov.welvovel.dataservices.persist.DataField;

import java.sql.Time;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class QueryGenerator {
	private static final Logger logger = Logger.getLogger(QueryGenerator.class);
	/**
	 * The statement without order by or limit, kept so the count query covers every match rather
	 * than a single page.
	 */
	private String hqlCountQuery;
	private String hqlQuery;
	/**
	 * Name of the structure whose versioned tables are queried; set while finalizing and read by
	 * generateSqlForStructureFields.
	 */
	private String fieldStructureName = null;
	/**
	 * Named parameters in the order their conditions were appended; cleared at the start of every
	 * finalize.
	 */
	private final List<QueryParameter> hqlParameters = new ArrayList<QueryParameter>();
	/**
	 * One loader per selected column, core fields first and then extended fields, matching the
	 * select order.
	 */
	private final List<FieldValueLoader> fieldValueLoaders = new ArrayList<FieldValueLoader>();
	private final IQueryConstraints queryConstraints;
	/**
	 * Computed once at construction from the persist service's map point table, each column
	 * qualified by the rdm alias.
	 */
	private final String reifyColumns;

	/**
	 * String.replace substitutes every occurrence, so in a union each branch's copy of this token
	 * gets the same select clause.
	 */
	private static final String SELECT_CLAUSE = "$$SELECT$$";


	public QueryGenerator(IQueryConstraints queryConstraints) {
		this.queryConstraints = queryConstraints;
		reifyColumns = StringUtils.join(",", "rdm.",
				Raptor.getServiceManager().getPersistService().getMapPointTable().getReifyColumns());
	}


	/**
	 * This method returns the generated HQL for a query that only counts the matching rows instead of
	 * selecting the values of all fields.
	 * <p>
	 * When the query is a union over several structure versions, the per-table counts are summed up.
	 */
	public String getHQLForCount() {
		// Rebuilds both statements; only hqlCountQuery is used here, so LIMIT and OFFSET never
		// reduce the count.
		finalizeQuery();

		String hql = insertSelectClause(hqlCountQuery, "select count(distinct rdm.rowid) as cnt ");
		// A union yields one cnt row per branch, so the outer query adds them, e.g. versions with
		// 3 and 5 matches give 8.
		if (hqlCountQuery.contains("union all")) {
			hql = "select sum(cnt) as cnt from ( " + hql + " ) as count_result";
		}

		if (logger.isDebugEnabled())
			logger.debug("count HQL: " + hqlCountQuery);
		return hql;
	}


	/**
	 * This method returns the generated HQL for a query that selects the reified columns of each
	 * matching row.
	 */
	public String getHQLForMessages() {
		finalizeQuery();
		// distinct removes rows repeated across union branches or by joins.
		String selectClause = "select distinct " + reifyColumns;
		String hql = insertSelectClause(hqlQuery, selectClause);

		if (logger.isDebugEnabled())
			logger.debug("message HQL: " + hql);
		return hql;
	}


	/**
	 * This method returns the generated HQL for a query that selects the core and extended fields
	 * chosen by the given fieldSelector.
	 * <p>
	 * The core fields come first, followed by the extended fields, in the order of the fieldSelector.
	 * The matching value loaders are available from {@link #getFieldValueLoaders()}.
	 */
	public String getHQLForFields(FieldSelector fieldSelector) throws ConflictingConstraintException, InvalidFieldSelectorException {
		// The field statement carries its own explicit select, so no placeholder replacement is
		// needed here.
		finalizeQueryForFields(fieldSelector);

		if (logger.isDebugEnabled())
			logger.debug("message HQL: " + hqlQuery);
		return hqlQuery;
	}


	/**
	 * This method returns the generated HQL for a query that selects the reified columns of each
	 * matching row, for use by a message iterator.
	 */
	public String getHQLForMessageIterator() {
		// Produces the same text as getHQLForMessages.
		finalizeQuery();
		String selectClause = "select distinct " + reifyColumns;
		String hql = insertSelectClause(hqlQuery, selectClause);

		if (logger.isDebugEnabled())
			logger.debug("message HQL: " + hql);
		return hql;
	}


	/**
	 * Returns an array snapshot of the parameters from the most recent finalize.
	 */
	public QueryParameter[] getQueryParameters() {
		return hqlParameters.toArray(new QueryParameter[hqlParameters.size()]);
	}


	/**
	 * Returns the live list, which is emptied and refilled by the next HQL getter call.
	 */
	public List<FieldValueLoader> getFieldValueLoaders() {
		return fieldValueLoaders;
	}


	private String insertSelectClause(String sql, String selectClause) {
		return sql.replace(SELECT_CLAUSE, selectClause);
	}


	/**
	 * Clearing first keeps parameters from stacking up when several getters are called on the same
	 * generator.
	 */
	private void finalizeQuery() {
		hqlParameters.clear();
		fieldValueLoaders.clear();
		fieldStructureName = null;
		StringBuilder hql = new StringBuilder();

		hql.append(SELECT_CLAUSE);
		// Field constraints force the per-version union path; otherwise a single query over the
		// mappoint table suffices.
		if (queryConstraints.getFieldConstraints().isEmpty()) {
			generateSqlForCoreFields(hql);
		} else {
			fieldStructureName = queryConstraints.getFieldStructureName();
			try {
				// A null selector is passed, so the exception path at the end of
				// generateSqlForStructureFields cannot trigger; the catch only satisfies the
				// checked signature.
				generateSqlForStructureFields(hql, null);
			} catch (InvalidFieldSelectorException e) {
				logger.error("This should never happen!", e);
				throw new QueryExecutionException("Internal Error", e);
			}
		}

		// Captured before ordering and paging are appended.
		hqlCountQuery = hql.toString();

		hql.append(getOrderByClause());
		hql.append(getLimitClause());

		hqlQuery = hql.toString();
		if (logger.isDebugEnabled())
			logger.debug("Finalized WHERE HQL: " + hqlQuery);
	}


	private void finalizeQueryForFields(FieldSelector fieldSelector) throws ConflictingConstraintException, InvalidFieldSelectorException {
		hqlParameters.clear();
		fieldValueLoaders.clear();
		StringBuilder hql = new StringBuilder();
		boolean hasExtendedFields = fieldSelector.hasExtendedFields();
		String fieldSelectorStructure = fieldSelector.getStructure();

		// With no extended fields and no field constraints, every selected column lives in the
		// mappoint table.
		if (!hasExtendedFields && queryConstraints.getFieldConstraints().isEmpty()) {
			hql.append("select ");
			addCoreFieldsSelection(hql, fieldSelector);

			// Loaders are added in the same core-field order as the select list just written.
			buildCoreFieldSelectionTypes(fieldSelector);

			generateSqlForCoreFields(hql);
		} else {
			fieldStructureName = queryConstraints.getFieldStructureName();
			// When both the constraints and the selector name a structure, they must agree,
			// because the union joins only one structure's tables.
			if (hasExtendedFields && fieldStructureName != null) {
				if (!fieldSelectorStructure.equals(fieldStructureName)) {
					throw new ConflictingConstraintException(
							"Field selector and field constraints specified on two different structures: '"
									+ fieldStructureName + "' and '" + fieldSelectorStructure + "'");
				}
			}
			// With extended fields but no field constraints, the selector's structure decides
			// which tables are queried.
			if (hasExtendedFields && fieldStructureName == null) {
				fieldStructureName = fieldSelectorStructure;
			}
			generateSqlForStructureFields(hql, fieldSelector);
		}

		hqlCountQuery = hql.toString();

		hql.append(getOrderByClause());
		hql.append(getLimitClause());

		hqlQuery = hql.toString();
		if (logger.isDebugEnabled())
			logger.debug("Finalized WHERE HQL: " + hqlQuery);
	}


	private void addCoreFieldsSelection(StringBuilder hql, FieldSelector fieldSelector) {
		boolean first = true;
		for (CoreField coreField : fieldSelector.getCoreFields()) {
			if (!first)
				hql.append(',');
			first = false;

			// The id core field is stored in the rowid column; the quoted alias keeps the field's
			// own name, e.g. rdm.rowid as "id".
			String s = (coreField == CoreField.id ? "rowid" : coreField.toString());
			hql.append("rdm.").append(s).append(" as \"").append(coreField).append('"');
		}
	}


	/**
	 * Appends the mappoint source and the shared core-field conditions to a statement whose select
	 * part is already written.
	 */
	private void generateSqlForCoreFields(StringBuilder hql) {
		hql.append("\n from MapPoint rdm");
		hql.append("\n where 1=1"); //so that we don't need to figure out whether the next condition should start with 'and' or 'where'
		hql.append(getAdditionalConstraints());
	}


	/**
	 * Returns condition text and, as a side effect, appends the matching parameters, so each call
	 * adds another copy of them.
	 */
	private String getAdditionalConstraints() {
		StringBuilder hql = new StringBuilder();

		BitSet mopIds = queryConstraints.getMopIds();
		if (!mopIds.isEmpty()) {
			hql.append("\n  and rdm.mapobjectproxy_id in (:mops)");
			hqlParameters.add(new QueryParameter("mops", mopIds));
		}

		Set<Integer> messageIdSet = queryConstraints.getMessageIdSet();
		if (!messageIdSet.isEmpty()) {
			hql.append("\n  and rdm.rowid in (:ids)");
			hqlParameters.add(new QueryParameter("ids", messageIdSet));
		}

		if (queryConstraints.hasDeviceDateRange()) {
			// Rows without a device time (hasTime false) never match a device date range.
			hql.append("\n  and (rdm.hasTime=true and rdm.time >= :deviceMinDate)");
			hql.append("\n  and (rdm.hasTime=true and rdm.time <= :deviceMaxDate)");
			hqlParameters.add(new QueryParameter("deviceMinDate", queryConstraints.getDeviceMinDate()));
			hqlParameters.add(new QueryParameter("deviceMaxDate", queryConstraints.getDeviceMaxDate()));
		}

		if (queryConstraints.hasReceiveDateRange()) {
			hql.append("\n  and rdm.receiveTime >= :receiveMinDate");
			hql.append("\n  and rdm.receiveTime <= :receiveMaxDate");
			hqlParameters.add(new QueryParameter("receiveMinDate", queryConstraints.getReceiveMinDate()));
			hqlParameters.add(new QueryParameter("receiveMaxDate", queryConstraints.getReceiveMaxDate()));
		}

		// Keeps only rows received at or before the replay moment.
		if (queryConstraints.hasReplayTime()) {
			hql.append("\n  and rdm.receiveTime <= :replayTime");
			hqlParameters.add(new QueryParameter("replayTime", queryConstraints.getReplayTime()));
		}

		List<Integer> weekDays = queryConstraints.getWeekDays();
		// Null means no weekday filter; a non-null list, even an empty one, adds the clause.
		if (weekDays != null) {
			hql.append(" and extract(dow from rdm.relevantTime) in (:weekDays)");
			hqlParameters.add(new QueryParameter("weekDays", weekDays));
		}

		// Only the hour of each bound decides whether the window wraps past midnight, using the
		// default time zone. 22:00 to 02:00 gives minHour 22 > 2, so two ranges are ORed. 10:45 to
		// 10:15 has equal hours and takes the plain branch.
		if (queryConstraints.hasTimeBucketRange()) {
			Time minBucketTime = queryConstraints.getMinBucketTime();
			Time maxBucketTime = queryConstraints.getMaxBucketTime();
			Calendar cal = Calendar.getInstance();

			cal.setTime(minBucketTime);
			int minHour = cal.get(Calendar.HOUR_OF_DAY);

			cal.setTime(maxBucketTime);
			int maxHour = cal.get(Calendar.HOUR_OF_DAY);

			if (minHour > maxHour) {
				/*
				 * The difference between minBucketTime and maxBucketTime spans the end of the day.
				 * We need to write a condition that accounts for this.
				 */
				hql.append(" and ((cast(relevanttime as time) >= :minBucketTime");
				hql.append("       and cast(relevanttime as time) <= '23:59:59')");
				hql.append("   or (cast(relevanttime as time) >= '00:00:00'");
				hql.append("       and cast(relevanttime as time) <= :maxBucketTime))");
			} else {
				hql.append(" and cast(relevanttime as time) >= :minBucketTime");
				hql.append(" and cast(relevanttime as time) <= :maxBucketTime");
			}
			// Both bound parameters are bound in either branch, since each form references both
			// names.
			hqlParameters.add(new QueryParameter("minBucketTime", minBucketTime));
			hqlParameters.add(new QueryParameter("maxBucketTime", maxBucketTime));
		}

		if (queryConstraints.hasLocationRange()) {
			generateHqlForLocation(hql);
		}

		if (!queryConstraints.getCoreFieldConstraints().isEmpty()) {
			generateHqlForCoreFieldConstraints(hql);
		}

		Set<String> structureNameSet = queryConstraints.getStructureSet();
		// Collects the hash of every version of each named structure, e.g. two names with two
		// versions each yield four hashes.
		if (!structureNameSet.isEmpty()) {
			Map<String, Set<IGenericStructure>> messageStructureMap = queryConstraints.getMessageStructureMap();
			List<String> hashes = new ArrayList<String>(structureNameSet.size());
			for (String structureName : structureNameSet) {
				for (IGenericStructure structure : messageStructureMap.get(structureName)) {
					hashes.add(structure.getHashValue());
				}
			}
			hql.append("\n  and rdm.structure_hash in (:structureHashes)");
			hqlParameters.add(new QueryParameter("structureHashes", hashes));
		}

		return hql.toString();
	}


	private String getOrderByClause() {
		StringBuilder hql = new StringBuilder();

		// A null sort field leaves the statement unordered; any sort order other than ASCENDING,
		// including null, sorts descending.
		IQueryConstraints.SortOn sortOn = queryConstraints.getSortOn();
		if (sortOn != null) {
			String ordering;
			if (queryConstraints.getSortOrder() == IQueryConstraints.SortOrder.ASCENDING)
				ordering = " asc";
			else
				ordering = " desc";

			switch (sortOn) {
			case DEVICE_DATE:
				hql.append(" order by rdm.time").append(ordering);
				break;
			case RECEIVE_DATE:
				hql.append(" order by rdm.receiveTime").append(ordering);
				break;
			// Location sorts by latitude, then breaks ties by longitude in the same direction.
			case LOCATION:
				hql.append(" order by rdm.latitude").append(ordering);
				hql.append(", rdm.longitude").append(ordering);
				break;
			default:
				// The assertion fires only with assertions enabled; otherwise an unknown value
				// yields no order by.
				assert false : "Unknown SortOn: " + sortOn;
			}
		}

		return hql.toString();
	}


	private String getLimitClause() {
		StringBuilder s = new StringBuilder();

		int maxMessageCount = queryConstraints.getMaxMessageCount();
		// Zero or a negative value means no limit; the offset follows the same rule and is
		// appended independently.
		if (maxMessageCount > 0) {
			s.append(" LIMIT ").append(maxMessageCount);
		}
		int startMessageCount = queryConstraints.getStartMessageCount();
		if (startMessageCount > 0) {
			s.append(" OFFSET ").append(startMessageCount);
		}

		return s.toString();
	}


	private void generateHqlForLocation(StringBuilder hql) {
		ILocation minLocation = queryConstraints.getMinLocation();
		ILocation maxLocation = queryConstraints.getMaxLocation();
		double minLat = minLocation.getLatitude();
		double minLon = minLocation.getLongitude();
		double maxLat = maxLocation.getLatitude();
		double maxLon = maxLocation.getLongitude();

		// Strict mode treats minLon > maxLon as a box crossing the ±180 meridian. For example, 170
		// and -170 match [170,180] or [-180,-170].
		if (queryConstraints.isStrictCoordinates()) {
			if (minLon > maxLon) {
				hql.append(" and ((rdm.longitude >= :minLon");
				hql.append(" and rdm.longitude <= 180.0)");
				hqlParameters.add(new QueryParameter("minLon", minLon));
				hql.append(" or (rdm.longitude <= :maxLon");
				hql.append(" and rdm.longitude >= -180.0))");
				hqlParameters.add(new QueryParameter("maxLon", maxLon));
			} else {
				hql.append(" and rdm.longitude >= :minLon");
				hqlParameters.add(new QueryParameter("minLon", minLon));
				hql.append(" and rdm.longitude <= :maxLon");
				hqlParameters.add(new QueryParameter("maxLon", maxLon));
			}
		} else {
			hql.append(" and rdm.longitude >= :minLon");
			hql.append(" and rdm.longitude <= :maxLon");
			hqlParameters.add(new QueryParameter("minLon", Math.min(minLon, maxLon)));
			hqlParameters.add(new QueryParameter("maxLon", Math.max(minLon, maxLon)));
		}

		hql.append(" and rdm.latitude >= :minLat");
		hql.append(" and rdm.latitude <= :maxLat");
		// Latitude bounds are always swapped into ascending order, so corner order does not
		// matter.
		hqlParameters.add(new QueryParameter("minLat", Math.min(minLat, maxLat)));
		hqlParameters.add(new QueryParameter("maxLat", Math.max(minLat, maxLat)));

		//Only constrain elevation when both bounds specify one.
		if (minLocation.hasElevation() && maxLocation.hasElevation()) {
			double minElev = minLocation.getElevation();
			double maxElev = maxLocation.getElevation();
			hql.append(" and rdm.elevation >= :minElevation");
			hql.append(" and rdm.elevation <= :maxElevation");
			hqlParameters.add(new QueryParameter("minElevation", Math.min(minElev, maxElev)));
			hqlParameters.add(new QueryParameter("maxElevation", Math.max(minElev, maxElev)));
		}
	}


	/**
	 * This method iterates through all versions of the field structure and appends one select per version
	 * that contains all constrained (and, with a fieldSelector, all selected) fields, joined by "union all".
	 * Each select joins the structure's table with the mappoint table and carries the field constraints
	 * and the additional core constraints. Versions missing any of those fields are skipped.
	 */
	private void generateSqlForStructureFields(StringBuilder sql, FieldSelector fieldSelector) throws InvalidFieldSelectorException {
		// Counts only the versions actually added to the union, so aliases run T0, T1 and so on
		// without gaps.
		int tableCount = 0;
		boolean usingFieldSelector = (fieldSelector != null);
		List<String> selectedExtendedFields = (usingFieldSelector ? fieldSelector.getExtendedFields() : null);

		IGenericStructure structureWithAllFields = null;
		Map<String, List<FieldConstraint>> fieldConstraints = queryConstraints.getFieldConstraints();
		Collection<List<FieldConstraint>> constraintSets = fieldConstraints.values();
		// Computed once, before the loop, so core parameters are added once and every branch
		// reuses the same text and names.
		String additionalConstraints = getAdditionalConstraints();

		for (IGenericStructure structure : queryConstraints.getMessageStructureMap().get(fieldStructureName)) {
			Map<String, String> dbMap = structure.getDBMap();

			Collection<String> structureKeys = structure.getKeys();
			// A version lacking any constrained field could not express the conditions, so it is
			// left out of the union.
			boolean hasAllConstraints = structureKeys.containsAll(fieldConstraints.keySet());
			boolean hasAllFields = (!usingFieldSelector || structureKeys.containsAll(selectedExtendedFields));
			if (hasAllConstraints && hasAllFields) {
				String alias = "T" + tableCount++;
				String selectByTable = null;
				if (usingFieldSelector) {
					// The first qualifying version supplies the field types for the extended value
					// loaders.
					if (structureWithAllFields == null)
						structureWithAllFields = structure;
					selectByTable = generateSelectForFields(fieldSelector, alias, dbMap);
				}

				// The first branch needs no select here when there is no selector, because
				// finalizeQuery already wrote the placeholder; later branches each need their own.
				if (tableCount > 1) {
					//SQL wants us to duplicate the select clause in each union
					sql.append("\nunion all\n");
					if (selectByTable == null)
						selectByTable = SELECT_CLAUSE;
					sql.append(selectByTable);
				} else if (selectByTable != null) {
					//Should only happen for FieldSelector queries, which always provide selectByTable
					sql.append(selectByTable);
				}

				// Each structure version has its own table named from its hash, joined back to
				// mappoint rows by rowid.
				sql.append("\n from ").append("S").append(structure.getHashValue()).append(" ").append(alias);
				sql.append("\nleft join mappoint rdm on ").append(alias).append(".rowid=rdm.rowid");
				sql.append("\n where ").append("1=1"); //so that we don't need to figure out whether the next condition should start with 'and' or 'where'

				int fieldCount = 0;
				// Parameter names depend only on the constraint list's position and the value's
				// index within it. For example, the second list's first value is FV_1_0, so every
				// branch uses the same names and values.
				for (List<FieldConstraint> fcset : constraintSets) {
					int valueCount = 0;
					for (FieldConstraint fc : fcset) {
						String colname = dbMap.get(fc.getFieldName());

						sql.append("\n    and ").append(alias).append(".").append(colname).append(" ").append(fc.getComparator().getSymbol());
						// Null checks compare against nothing, so they bind no parameter.
						if (!fc.getComparator().equals(ComparisonType.ISNULL) && !fc.getComparator().equals(ComparisonType.ISNOTNULL)) {
							String sqlValueParamName = "FV_" + fieldCount + "_" + valueCount++;
							sql.append(" :").append(sqlValueParamName);
							hqlParameters.add(new QueryParameter(sqlValueParamName, fc.getValue()));
						}
					}
					fieldCount++;
				}

				sql.append(additionalConstraints);
			} else if (logger.isDebugEnabled()) {
				logger.debug("Skipped structure due to missing fields: " + structure.getMessageType() + ":" + structure.getVersion());
			}
		}
		// A selector asking for extended fields that no version fully contains cannot be answered,
		// so this fails instead of returning an empty statement.
		if (usingFieldSelector && fieldSelector.hasExtendedFields() && structureWithAllFields == null) {
			throw new InvalidFieldSelectorException("Failed to find version of structure '" + fieldStructureName
					+ " that contains requested fields: " + selectedExtendedFields);
		}

		// Loaders are built after the loop, core fields first and then extended fields, to match
		// the column order written by generateSelectForFields.
		if (usingFieldSelector) {
			buildCoreFieldSelectionTypes(fieldSelector);
			buildExtendedFieldSelectionTypes(structureWithAllFields, fieldSelector);
		}
	}


	private void buildCoreFieldSelectionTypes(FieldSelector fieldSelector) {
		for (CoreField coreField : fieldSelector.getCoreFields()) {
			fieldValueLoaders.add(new FieldValueLoader(coreField.name(), coreField.getValueType()));
		}
	}


	private void buildExtendedFieldSelectionTypes(IGenericStructure structure, FieldSelector fieldSelector) {
		for (String fieldName : fieldSelector.getExtendedFields()) {
			IDataField dataField = structure.getField(fieldName);
			fieldValueLoaders.add(new FieldValueLoader(fieldName, getValueTypeForField(dataField.getFieldType())));
		}
	}


	/**
	 * Maps a field type code to the Java type used to read it. DATE values are read as long, and
	 * any unlisted code falls back to byte[].
	 */
	private Class getValueTypeForField(int fieldType) {
		Class c;
		switch (fieldType) {
		case IDataType.STRING:
			c = String.class;
			break;
		case IDataType.BOOLEAN:
			c = boolean.class;
			break;
		case IDataType.INT:
			c = int.class;
			break;
		case IDataType.FLOAT:
			c = float.class;
			break;
		case IDataType.SHORT:
			c = short.class;
			break;
		case IDataType.LONG:
			c = long.class;
			break;
		case IDataType.DOUBLE:
			c = double.class;
			break;
		case IDataType.DATE:
			c = long.class;
			break;
		default:
			c = byte[].class;
			break;
		}
		return c;
	}


	/**
	 * Builds one union branch's select list. Core fields come from the rdm table and extended
	 * fields from this branch's table alias. Each extended column is aliased with the name from
	 * DataField.neutralizeFieldName, e.g. T1.<column> as "<neutralized name>".
	 */
	private String generateSelectForFields(FieldSelector fieldSelector, String tableAlias, Map<String, String> dbMap) {
		String aliasPlusDot = (tableAlias + ".");
		StringBuilder select = new StringBuilder("select ");

		if (fieldSelector.hasCoreFields()) {
			addCoreFieldsSelection(select, fieldSelector);
		}

		if (fieldSelector.hasExtendedFields()) {
			// The comma separates the last core column from the first extended column.
			if (fieldSelector.hasCoreFields())
				select.append(',');

			boolean first = true;
			for (String fieldName : fieldSelector.getExtendedFields()) {
				if (!first)
					select.append(',');
				first = false;

				String columnName = dbMap.get(fieldName);
				String aliasName = DataField.neutralizeFieldName(-1, fieldName);
				select.append(aliasPlusDot).append(columnName).append(" as \"").append(aliasName).append('"');
			}
		}

		return select.toString();
	}


	/**
	 * Parameter names are the field name plus a counter that restarts for each constraint list.
	 * For example, two constraints on field x bind x_value0 and x_value1. Null checks still
	 * advance the counter but bind nothing.
	 */
	private void generateHqlForCoreFieldConstraints(StringBuilder hql) {
		for (List<CoreFieldConstraint> fcset : queryConstraints.getCoreFieldConstraints().values()) {
			int valueCount = 0;
			for (CoreFieldConstraint fc : fcset) {
				String fieldName = fc.getFieldName();
				String hqlValueParamName = (fieldName + "_value" + valueCount++);

				hql.append(" and rdm.").append(fieldName).append(" ").append(fc.getComparator().getSymbol());
				if (!fc.getComparator().equals(ComparisonType.ISNULL) && !fc.getComparator().equals(ComparisonType.ISNOTNULL)) {
					hql.append(" :").append(hqlValueParamName);
					hqlParameters.add(new QueryParameter(hqlValueParamName, fc.getValue()));
				}
			}
		}
	}
}
