package gov.welvovel.api.query;

parcelable IQueryConstraints;
