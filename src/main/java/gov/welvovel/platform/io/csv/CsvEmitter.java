/*
 * Turns data messages into CSV rows through an ordered list of CsvMapping entries, each pairing a
 * source field name (from) with a column header (to). initializeMapping fills the list from a
 * structure, and writeHeader writes one row of the to names. write then writes one row per
 * message, so both must use the same list for cells to line up under their headers. Standard
 * fields come from fixed message getters, with elevation and speed scaled by UnitsFormat, and
 * other names are rendered by their structure data type.
 */
package gov.welvovel.platform.io.csv;

import au.com.bytecode.opencsv.CSVWriter;

import gov.welvovel.api.messages.IDataField;
import gov.welvovel.api.messages.IDataType;
import gov.welvovel.api.messages.IGenericStructure;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.commons.security.EncodingUtils;
import gov.welvovel.platform.io.DefaultEmitter;
import gov.welvovel.platform.utils.UnitsFormat;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class CsvEmitter extends DefaultEmitter
{	
    private static Logger logger = Logger.getLogger(CsvEmitter.class);

    /**
     * The same three-character delimiter as DELIMITER, escaped for regex use, where | and * would
     * otherwise act as operators.
     */
    public static final String DELIMITER_REGEX = "\\|\\*\\|";
    public static final String DELIMITER = "|*|";

    /**
     * Formats DATE and DATE_ARRAY fields. No time zone is set, so it uses the JVM default, and ZZZ
     * writes the zone as a numeric offset.
     */
    public static final SimpleDateFormat CSVDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");

    /**
     * The column order of the header and of every row follows the order of this list.
     */
    private List<CsvMapping> mapping = new ArrayList<CsvMapping> ();

    private SimpleDateFormat dateFormat;
    private UnitsFormat unitsFormat;

    public CsvEmitter()
    {
	// By default the time and receive_time columns are rendered in UTC with this pattern, until
	// setDateFormat replaces it.
	String datePattern = "yyyy-MM-dd HH:mm:ss z";
	String timeZone = "UTC";

	dateFormat = new SimpleDateFormat();
	dateFormat.applyPattern(datePattern);
	dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));

	unitsFormat = new UnitsFormat();
    }

    public void setUnitsFormat (UnitsFormat unitsFormat) {
	this.unitsFormat = unitsFormat;
    }

    /**
     * Keeps the caller's list itself, so a later initializeMapping clears and refills that same
     * list.
     */
    public void setMapping(List<CsvMapping> mapping) {
	this.mapping = mapping;
    }

    public List<CsvMapping> getMapping() {
	return mapping;
    }

    /**
     * Replaces the mapping with 15 standard columns, then one column per structure field in the
     * order getFields returns them, each using the field name as both source and header. A field
     * named like a standard one, such as speed, gives a second column that write fills from the
     * standard getter. The event column that write understands is not added here.
     */
    public void initializeMapping(IRaptorDataStructure structure)
    {
	Collection<IDataField> fields = structure.getFields();
	mapping.clear();

	// First, add the mappings for each of the standard fields.
	mapping.add(new CsvMapping ("type", "type"));
	mapping.add(new CsvMapping ("version", "version"));
	mapping.add(new CsvMapping ("id", "id"));
	mapping.add(new CsvMapping ("key", "key"));

	mapping.add(new CsvMapping ("latitude", "latitude"));
	mapping.add(new CsvMapping ("longitude", "longitude"));
	mapping.add(new CsvMapping ("elevation", "elevation"));
	mapping.add(new CsvMapping ("manually_generated_location", "manually_generated_location"));

	mapping.add(new CsvMapping ("pitch", "pitch"));
	mapping.add(new CsvMapping ("heading", "heading"));
	mapping.add(new CsvMapping ("roll", "roll"));

	mapping.add(new CsvMapping ("speed", "speed"));
	mapping.add(new CsvMapping ("motion", "motion"));

	mapping.add(new CsvMapping ("time", "time"));
	mapping.add(new CsvMapping ("receive_time", "receive_time"));

	// Next, add all of the dynamic fields...
	String name = null;
	for (IDataField field : fields)
	{
	    name = field.getFieldName();
	    mapping.add(new CsvMapping (name, name));
	}
    }


    @Override
    public void writeHeader(Writer out) throws IOException
    {
	String[] line = new String[mapping.size()];
	// A new CSVWriter wraps out on each call and is flushed but not closed, so the caller's Writer
	// stays open for the rows that follow.
	CSVWriter writer = new CSVWriter (out);
	String to = null;

	// A null header name leaves that cell null rather than shifting the later columns, so
	// positions still match what write produces.
	for (int i = 0; i < mapping.size(); i++)
	{
	    to = mapping.get(i).to;

	    if (to != null)
	    {
		// Adjust the position data based on what units the user has selected.
		if (mapping.get(i).to.equals("elevation"))
		    to = to + " (" + unitsFormat.getAltitudeUnitsSymbol() + ")";

		else if (mapping.get(i).to.equals("speed"))
		    to = to + " (" + unitsFormat.getSpeedSymbol() + ")";

		line[i] = to;
	    }
	}
	writer.writeNext(line);
	writer.flush();
    }

    @Override	
    public void write(IRaptorDataMessage msg, Writer out) throws IOException
    {
	logger.trace("Writing message");
	CSVWriter writer = new CSVWriter (out);
	String[] line = new String[mapping.size()];
	int i = 0;
	// i advances for every mapping, so cell i always lines up with header column i.
	for (CsvMapping m : mapping)
	{
	    String field = m.from;

	    // Standard names are matched on from. Elevation and speed are multiplied by the
	    // UnitsFormat multipliers, so an elevation of 100.0 with a multiplier of 2.0 is written as
	    // 200.0. Any name that is not matched falls through to getField.
	    if (field.equals("type"))
		line[i] = msg.getMessageType();

	    else if (field.equals("version"))
		line[i] = msg.getVersion();

	    else if (field.equals("id"))
		line[i] = msg.getUnitID();

	    else if (field.equals("key"))
		line[i] = msg.getUniqueKey();

	    else if (field.equals("latitude"))
		line[i] = String.valueOf(msg.getLatitude());

	    else if (field.equals("longitude"))
		line[i] = String.valueOf(msg.getLongitude());

	    else if (field.equals("elevation"))
		line[i] = String.valueOf( msg.getElevation() * unitsFormat.getAltitudeUnitsMultiplier());

	    else if (field.equals("manually_generated_location"))
		line[i] = String.valueOf(msg.isManuallyGeneratedLocation());

	    else if (field.equals("pitch"))
		line[i] = String.valueOf(msg.getPitch());

	    else if (field.equals("heading"))
		line[i] = String.valueOf(msg.getHeading());

	    else if (field.equals("roll"))
		line[i] =  String.valueOf(msg.getRoll());

	    else if (field.equals("speed"))
		line[i] =  String.valueOf( msg.getSpeed() * unitsFormat.getSpeedMultiplier());

	    else if (field.equals("motion"))
		line[i] = String.valueOf(msg.hasMotion());

	    else if (field.equals("event"))
	    {
		// A null event name becomes an empty cell rather than null.
		if (msg.getEventName() == null)
		    line[i] = "";
		else
		    line[i] = msg.getEventName();
	    }

	    else if (field.equals("time"))
	    {
		// A time of 0 is treated as unset and written as an empty cell; any other value is
		// rendered from epoch milliseconds by dateFormat.
		long time = msg.getRelevantTime();
		if (time != 0)
		    line[i] = dateFormat.format(new Date(time));
		else
		    line[i] = "";
	    }

	    else if (field.equals("receive_time"))
	    {
		if (msg.getReceiveTime() != 0)
		    line[i] = dateFormat.format(new Date(msg.getReceiveTime()));
		else
		    line[i] = "";
	    }
	    else
		line[i] = getField(field, msg, msg.getStructure());

	    i++;
	}
	writer.writeNext(line);
	writer.flush();
    }

    /**
     * Looks up the field's declared type in the structure and reads the value with the matching
     * typed getter. The field must exist in the structure, because the lookup result is
     * dereferenced directly. A null byte array, date or any array becomes an empty string. A
     * STRING field returns whatever getString gives, and an unknown type returns null after a
     * warning.
     */
    private String getField(String field, IRaptorDataMessage msg, IGenericStructure structure)
    {
	String string = null;
	IDataField f = structure.getField(field);
	switch (f.getFieldType())
	{
	case IDataType.INT: // int
	    string = String.valueOf(msg.getInt(field));
	    break;
	case IDataType.FLOAT: // float
	    string = String.valueOf(msg.getFloat(field));
	    break;
	case IDataType.DOUBLE: // double
	    string = String.valueOf(msg.getDouble(field));
	    break;
	case IDataType.BOOLEAN: // boolean
	    string = String.valueOf(msg.getBoolean(field));
	    break;
	case IDataType.BYTE_ARRAY: // binary
	    // Bytes are rendered as hex by EncodingUtils. A null array logs a warning and leaves the
	    // empty string.
	    byte[] msgBytes = msg.getByteArray(field);
	    string = "";
	    if (msgBytes != null)
		string = EncodingUtils.bytesToHex(msgBytes);
	    else
		logger.warn("Return empty string for field " + field + ": null byte array detected.");
	    break;
	case IDataType.DATE: // date
	    Date d = msg.getDate(field);
	    string = "";
	    if (d != null)
		string = CSVDateFormatter.format(d);
	    break;
	case IDataType.STRING: // string
	    string = msg.getString(field);
	    break;
	case IDataType.INT_ARRAY: // int array
	    // Elements are joined with DELIMITER, with none after the last, so {1, 2, 3} becomes
	    // 1|*|2|*|3 and an empty array gives an empty cell.
	    int[] ivalues = msg.getIntArray(field);
	    StringBuffer ibuf = new StringBuffer();
	    if (ivalues != null)
	    {
		for (int i = 0; i < ivalues.length; i++)
		{
		    ibuf.append(ivalues[i]);
		    if (i+1 < ivalues.length)
			ibuf.append(DELIMITER);
		}
	    }
	    string = ibuf.toString();
	    break;
	case IDataType.FLOAT_ARRAY: // float array
	    float[] fvalues = msg.getFloatArray(field);
	    StringBuffer fbuf = new StringBuffer();
	    if (fvalues != null)
	    {
		for (int i = 0; i < fvalues.length;i++)
		{
		    fbuf.append(fvalues[i]);
		    if (i+1 < fvalues.length)
			fbuf.append(DELIMITER);
		}
	    }
	    string = fbuf.toString();
	    break;
	case IDataType.DOUBLE_ARRAY: // double array
	    double[] dvalues = msg.getDoubleArray(field);
	    StringBuffer dbuf = new StringBuffer();
	    if (dvalues != null)
	    {
		for (int i = 0; i < dvalues.length;i++)
		{
		    dbuf.append(dvalues[i]);
		    if (i+1 < dvalues.length)
			dbuf.append(DELIMITER);
		}
	    }
	    string = dbuf.toString();
	    break;

	case IDataType.BOOLEAN_ARRAY: // boolean array
	    boolean[] bvalues = msg.getBooleanArray(field);
	    StringBuffer bbuf = new StringBuffer();
	    if (bvalues != null)
	    {
		for (int i = 0; i < bvalues.length;i++)
		{
		    bbuf.append(bvalues[i]);
		    if (i+1 < bvalues.length)
			bbuf.append(DELIMITER);
		}
	    }
	    string = bbuf.toString();
	    break;
	case IDataType.SHORT: // short
	    string = String.valueOf(msg.getShort(field));
	    break;
	case IDataType.SHORT_ARRAY: // short array
	    short[] svalues = msg.getShortArray(field);
	    StringBuffer sbuf = new StringBuffer();
	    if (svalues != null)
	    {
		for (int i = 0; i < svalues.length; i++)
		{
		    sbuf.append(svalues[i]);
		    if (i+1 < svalues.length)
			sbuf.append(DELIMITER);
		}
	    }
	    string = sbuf.toString();
	    break;
	case IDataType.LONG: // long
	    string = String.valueOf(msg.getLong(field));
	    break;
	case IDataType.LONG_ARRAY: // long array
	    long[] lvalues = msg.getLongArray(field);
	    StringBuffer lbuf = new StringBuffer();
	    if (lvalues != null)
	    {
		for (int i = 0; i < lvalues.length; i++)
		{
		    lbuf.append(lvalues[i]);
		    if (i+1 < lvalues.length)
			lbuf.append(DELIMITER);
		}
	    }
	    string = lbuf.toString();
	    break;

	case IDataType.DATE_ARRAY: // date array
	    // Each element is formatted by CSVDateFormatter, the same format used for a single DATE
	    // field.
	    Date[] dtvalues = msg.getDateArray(field);
	    StringBuffer dtbuf = new StringBuffer();
	    if (dtvalues != null)
	    {
		for (int i = 0; i < dtvalues.length; i++)
		{
		    dtbuf.append(CSVDateFormatter.format(dtvalues[i]));
		    if (i+1 < dtvalues.length)
			dtbuf.append(DELIMITER);
		}
	    }
	    string = dtbuf.toString();
	    break;
	case IDataType.STRING_ARRAY: // string array

	    String[] values = msg.getStringArray(field);
	    StringBuffer buf = new StringBuffer();
	    if (values != null)
	    {
		for (int i = 0; i < values.length; i++)
		{
		    buf.append(values[i]);

		    if (i+1 < values.length)
			buf.append(DELIMITER);
		}
	    }
	    string = buf.toString();
	    break;
	default:
	    logger.warn("Unknown field type: " + f.getFieldType()); 
	    string = null;		
	}
	return string;
    }

    public SimpleDateFormat getDateFormat() {
	return dateFormat;
    }

    /**
     * Affects only the time and receive_time columns; DATE fields keep using CSVDateFormatter.
     */
    public void setDateFormat(SimpleDateFormat dateFormat) {
	this.dateFormat = dateFormat;
    }


}
