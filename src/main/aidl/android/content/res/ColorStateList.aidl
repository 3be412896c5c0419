package android.content.res;

parcelable ColorStateList;
