package gov.welvovel.api.ping;

parcelable IGeoPingService.Remote;
