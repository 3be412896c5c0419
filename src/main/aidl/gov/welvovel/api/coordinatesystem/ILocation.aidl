package gov.welvovel.api.coordinatesystem;

parcelable ILocation;
