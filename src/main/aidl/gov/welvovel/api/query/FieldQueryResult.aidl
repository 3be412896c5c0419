package gov.welvovel.api.query;

parcelable FieldQueryResult;
