/*
 * Read-only source of what a structure needs: the family, type and version strings, metadata,
 * field prototypes keyed by name, and indexes.
 */
package gov.welvovel.api.messages;

import java.util.List;
import java.util.Map;

public interface IStructureBuilder {
    String getFamily();

    String getType();

    String getVersion();

    Map<String, String> getStructureMetadata();

    Map<String, DataFieldPrototype> getDataFieldMap();

    List<IIndexDefinition> getIndexes();
}
