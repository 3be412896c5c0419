package gov.welvovel.ui.widget;

parcelable SpectraScale;
