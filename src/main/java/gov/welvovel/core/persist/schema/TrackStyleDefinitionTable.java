/*
 * Stores track style definitions, one row per style with its shape, glyph, opacity, size and
 * threshold settings, and finds them by unique key or by family through the base-class query
 * helpers. A full update is refused with a logged error.
 */
package gov.welvovel.core.persist.schema;

import gov.welvovel.api.tracks.ITrackStyleDefinition;
import gov.welvovel.dataservices.persist.TrackStyleDefinition;

import java.util.List;

import org.apache.log4j.Logger;

public class TrackStyleDefinitionTable extends ATable<ITrackStyleDefinition, TrackStyleDefinition>
{
    private static final Logger logger = Logger.getLogger(TrackStyleDefinitionTable.class);

    public static final String TABLENAME = "trackstyledefinition";

    /**
     * visible defaults to 1 when an insert leaves it out. glyphResource is stored as a blob.
     */
    private static final String[] COLUMN_DEFINITIONS = {
        "family text",
        "type text",
        "uniqueKey text",
        "displayName text",
        "visible integer default 1",
        "trackShape text",
        "trackShapeConstantColor integer",
        "trackShapeConstantOpacity real",
        "trackShapeConstantSize integer",
        "linkTrackShapeToHeading integer",
        "glyphResource blob",
        "glyphVerticalAlignment text",
        "glyphVerticalOffset real",
        "linkGlyphToHeading integer",
        "linkGlyphOpacityToTrackOpacity integer",
        "glyphConstantOpacity real",
        "linkGlyphSizeToTrackSize integer",
        "glyphConstantSize integer",
        "snapToSurface integer",
        "fadedOverTimeFlag integer",
        "timeThreshold integer",
        "elevationThreshold real",
        "showHeading integer",
        "groupability text",
        "bucketMode text",
        "isUserDefined integer"
    };

    public TrackStyleDefinitionTable()
    {
        super(TABLENAME, TrackStyleDefinition.class);
    }

    @Override
    protected String[] getColumnDefinitions()
    {
        return COLUMN_DEFINITIONS;
    }

    @Override
    protected void doUpdate(ITrackStyleDefinition entity)
    {
        logger.error("We don't do full TSD updates!");
    }
    
    public ITrackStyleDefinition findByUniqueKey(String key) {
      // The key is bound to uniqueKey=? rather than written into the SQL, and the result is
      // declared as a single definition.
      return find("uniqueKey=?", new String[] { key });
    }

    public List<ITrackStyleDefinition> findByFamily(String family) {
      // Returns every definition whose family column equals the bound value.
      return findMatching("family=?", new String[] { family });
    }

}
