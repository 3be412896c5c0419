package gov.welvovel.api.ping;

parcelable IPingEvent;
