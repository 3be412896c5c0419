package gov.welvovel.api.query;

parcelable FieldSelector;
