package gov.welvovel.ui.widget;

parcelable Series;
