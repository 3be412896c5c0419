package gov.welvovel.api.ping;

parcelable IPingListener.Remote;
