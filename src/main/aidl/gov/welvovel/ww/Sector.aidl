package gov.welvovel.ww;

parcelable Sector;
