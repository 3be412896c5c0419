package gov.welvovel.api.query;

parcelable IQueryService.Remote;
