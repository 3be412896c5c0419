package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.widget.IRemoteRaptorButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

public interface IRaptorButton extends IRaptorTextView {
    /**
     * Client-side proxy for a button that lives in another process. Every setter forwards one call
     * through the text-view binder interface and tags the parcel cache with the host pid for
     * exactly that call. Because remote failures are logged rather than thrown, all setters here
     * return normally whether or not the remote view changed.
     */
    static class Remote implements Parcelable, IRaptorButton, IRemoteAPI<IRaptorButton>, RaptorView, RaptorTextView  {

        /**
         * Java overloads map to distinct remote names because AIDL interfaces cannot overload a
         * method name. The int form goes to setHintById. The log text uses the remote name, not
         * the Java signature.
         */
        @Override
        public final void setHint(
                int resid
                ){
            // The debug line is written before anything else, so it appears even when the call
            // later fails or throws.
            logger.debug( "remote call to " + "setHintById(int)" );

            // The field is read once into a local, so the whole call uses a single stub reference.
            // Only RemoteException is caught below. A null stub makes the stub call throw
            // NullPointerException out of this method, and the finally block still clears the pid.
            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // The pid is set immediately before the stub call and not earlier. Any argument
                // conversion in other setters happens first, so the pid covers only the binder
                // transaction itself.
                ParcelCache.setRemotePid( getHostPID() );
                stub.setHintById(resid);
            } catch (RemoteException e) {
                // The failure is swallowed here. The caller sees a normal return and gets no sign
                // that the hint was not applied. The same holds for every setter in this class.
                logger.error( "Remote call failed for " + "setHintById(int)", e);
            } finally {
                // The finally block clears the pid on every way out: after success, after a logged
                // RemoteException, and after any unchecked exception. The pid therefore never
                // stays set once this method has returned or thrown.
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setHintTextColor(
                ColorStateList colors
                ){
            logger.debug( "remote call to " + "setHintTextColor(ColorStateList)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setHintTextColor(colors);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setHintTextColor(ColorStateList)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * The int overload is routed to setHintTextColorById, not setHintTextColor, which keeps it
         * apart from the ColorStateList overload on the remote side.
         */
        @Override
        public final void setHintTextColor(
                int color
                ){
            logger.debug( "remote call to " + "setHintTextColorById(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setHintTextColorById(color);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setHintTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setHorizontallyScrolling(
                boolean whether
                ){
            logger.debug( "remote call to " + "setHorizontallyScrolling(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setHorizontallyScrolling(whether);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setHorizontallyScrolling(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setImeOptions(
                int imeOptions
                ){
            logger.debug( "remote call to " + "setImeOptions(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setImeOptions(imeOptions);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setImeOptions(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setIncludeFontPadding(
                boolean includepad
                ){
            logger.debug( "remote call to " + "setIncludeFontPadding(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setIncludeFontPadding(includepad);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setIncludeFontPadding(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setInputType(
                int type
                ){
            logger.debug( "remote call to " + "setInputType(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setInputType(type);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setInputType(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLineSpacing(
                float add,
                float mult
                ){
            logger.debug( "remote call to " + "setLineSpacing(float, float)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLineSpacing(add, mult);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLineSpacing(float, float)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLines(
                int lines
                ){
            logger.debug( "remote call to " + "setLines(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLines(lines);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLinkTextColor(
                ColorStateList colors
                ){
            logger.debug( "remote call to " + "setLinkTextColor(ColorStateList)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLinkTextColor(colors);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLinkTextColor(ColorStateList)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * The int overload is routed to setLinkTextColorById so it does not collide with the
         * ColorStateList overload.
         */
        @Override
        public final void setLinkTextColor(
                int color
                ){
            logger.debug( "remote call to " + "setLinkTextColorById(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLinkTextColorById(color);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLinkTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setLinksClickable(
                boolean whether
                ){
            logger.debug( "remote call to " + "setLinksClickable(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setLinksClickable(whether);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setLinksClickable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMarqueeRepeatLimit(
                int marqueeLimit
                ){
            logger.debug( "remote call to " + "setMarqueeRepeatLimit(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMarqueeRepeatLimit(marqueeLimit);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMarqueeRepeatLimit(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMaxEms(
                int maxems
                ){
            logger.debug( "remote call to " + "setMaxEms(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMaxEms(maxems);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMaxEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMaxHeight(
                int maxHeight
                ){
            logger.debug( "remote call to " + "setMaxHeight(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMaxHeight(maxHeight);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMaxHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMaxLines(
                int maxlines
                ){
            logger.debug( "remote call to " + "setMaxLines(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMaxLines(maxlines);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMaxLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMaxWidth(
                int maxpixels
                ){
            logger.debug( "remote call to " + "setMaxWidth(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMaxWidth(maxpixels);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMaxWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMinEms(
                int minems
                ){
            logger.debug( "remote call to " + "setMinEms(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMinEms(minems);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMinEms(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMinHeight(
                int minHeight
                ){
            logger.debug( "remote call to " + "setMinHeight(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMinHeight(minHeight);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMinHeight(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMinLines(
                int minlines
                ){
            logger.debug( "remote call to " + "setMinLines(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMinLines(minlines);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMinLines(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setMinWidth(
                int minpixels
                ){
            logger.debug( "remote call to " + "setMinWidth(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setMinWidth(minpixels);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setMinWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * Wraps the plain listener in its Remote form so it can cross the binder. Each call passes
         * the result of getInstance, or null.
         */
        @Override
        public final void setOnEditorActionListener(
                IRaptorOnEditorActionListener l
                ){
            logger.debug( "remote call to " + "setOnEditorActionListener(IRaptorOnEditorActionListener)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // The listener is wrapped before the pid is set, so wrapping happens outside the
                // pid window. A null listener is sent as null without calling getInstance. If
                // getInstance throws, the stub is never called, but the finally block still clears
                // the pid.
                IRaptorOnEditorActionListener.Remote arg0 = l==null?null:IRaptorOnEditorActionListener.Remote.getInstance(l);
                ParcelCache.setRemotePid( getHostPID() );
                stub.setOnEditorActionListener(arg0);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setOnEditorActionListener(IRaptorOnEditorActionListener)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setPaintFlags(
                int flags
                ){
            logger.debug( "remote call to " + "setPaintFlags(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setPaintFlags(flags);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setPaintFlags(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setPrivateImeOptions(
                String type
                ){
            logger.debug( "remote call to " + "setPrivateImeOptions(String)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setPrivateImeOptions(type);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setPrivateImeOptions(String)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setRawInputType(
                int type
                ){
            logger.debug( "remote call to " + "setRawInputType(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setRawInputType(type);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setRawInputType(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setSelectAllOnFocus(
                boolean selectAllOnFocus
                ){
            logger.debug( "remote call to " + "setSelectAllOnFocus(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setSelectAllOnFocus(selectAllOnFocus);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setSelectAllOnFocus(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setShadowLayer(
                float radius,
                float dx,
                float dy,
                int color
                ){
            logger.debug( "remote call to " + "setShadowLayer(float, float, float, int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setShadowLayer(radius, dx, dy, color);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setShadowLayer(float, float, float, int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * The no-argument form keeps the name setSingleLine remotely. The boolean overload below
         * uses a different remote name.
         */
        @Override
        public final void setSingleLine(
                ){
            logger.debug( "remote call to " + "setSingleLine()" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setSingleLine();
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setSingleLine()", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * Routed to setSingleLineWithBoolean so the remote interface can carry both forms without
         * overloading.
         */
        @Override
        public final void setSingleLine(
                boolean singleLine
                ){
            logger.debug( "remote call to " + "setSingleLineWithBoolean(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setSingleLineWithBoolean(singleLine);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setSingleLineWithBoolean(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * The int form is routed to setTextById and kept apart from setText(CharSequence), which
         * keeps the plain name.
         */
        @Override
        public final void setText(
                int resid
                ){
            logger.debug( "remote call to " + "setTextById(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextById(resid);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * Routed to setTextAtPosition, which takes the array together with its start and len.
         */
        @Override
        public final void setText(
                char[] text,
                int start,
                int len
                ){
            logger.debug( "remote call to " + "setTextAtPosition(char[], int, int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                // The array, start and len are forwarded as given. No range check happens on this
                // side, so any bounds error can only surface in the stub call.
                stub.setTextAtPosition(text, start, len);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextAtPosition(char[], int, int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * Combines a resource id with a buffer type. It is routed to
         * setTextByResourceWithBufferType, with the type converted to a string first.
         */
        @Override
        public final void setText(
                int resid,
                TextView.BufferType type
                ){
            logger.debug( "remote call to " + "setTextByResourceWithBufferType(int, TextView.BufferType)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // BufferType crosses the binder as its constant name string, for example NORMAL as
                // "NORMAL". A null type is sent as a null string. Renaming an enum constant
                // changes what is sent.
                String arg1 = type==null?null:type.name();
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextByResourceWithBufferType(resid, arg1);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextByResourceWithBufferType(int, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setText(
                CharSequence text
                ){
            logger.debug( "remote call to " + "setText(CharSequence)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setText(text);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setText(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * Routed to setTextWithBufferType. The CharSequence travels as is, and only the type is
         * converted.
         */
        @Override
        public final void setText(
                CharSequence text,
                TextView.BufferType type
                ){
            logger.debug( "remote call to " + "setTextWithBufferType(CharSequence, TextView.BufferType)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // Same name-string conversion as the resource-id variant. A null type stays null,
                // and the text is passed through unchanged.
                String arg1 = type==null?null:type.name();
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextWithBufferType(text, arg1);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextWithBufferType(CharSequence, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextColor(
                ColorStateList colors
                ){
            logger.debug( "remote call to " + "setTextColor(ColorStateList)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextColor(colors);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextColor(ColorStateList)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * The int overload goes to setTextColorById. The ColorStateList overload above keeps the
         * plain setTextColor name.
         */
        @Override
        public final void setTextColor(
                int color
                ){
            logger.debug( "remote call to " + "setTextColorById(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextColorById(color);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextColorById(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextIsSelectable(
                boolean selectable
                ){
            logger.debug( "remote call to " + "setTextIsSelectable(boolean)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextIsSelectable(selectable);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextIsSelectable(boolean)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextKeepState(
                CharSequence text
                ){
            logger.debug( "remote call to " + "setTextKeepState(CharSequence)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextKeepState(text);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextKeepState(CharSequence)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * Routed to setTextKeepStateWithBufferType, with the same type-to-string conversion as the
         * other BufferType setters.
         */
        @Override
        public final void setTextKeepState(
                CharSequence text,
                TextView.BufferType type
                ){
            logger.debug( "remote call to " + "setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // Same name-string conversion. The text and the converted type go to the stub in
                // one call, so both are applied under the same pid.
                String arg1 = type==null?null:type.name();
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextKeepStateWithBufferType(text, arg1);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * The locale goes through a wrapper, while the other setters pass their arguments
         * directly.
         */
        @Override
        public final void setTextLocale(
                Locale locale
                ){
            logger.debug( "remote call to " + "setTextLocale(Locale)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                // Locale is wrapped in SerializableParcelable so it can be written to a parcel. A
                // null locale is sent as null without creating a wrapper.
                SerializableParcelable arg0 = locale==null?null:new SerializableParcelable( locale );
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextLocale(arg0);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextLocale(Locale)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setTextScaleX(
                float size
                ){
            logger.debug( "remote call to " + "setTextScaleX(float)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextScaleX(size);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextScaleX(float)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * The single-float form keeps the name setTextSize remotely and sends no unit.
         */
        @Override
        public final void setTextSize(
                float size
                ){
            logger.debug( "remote call to " + "setTextSize(float)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextSize(size);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextSize(float)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * The two-argument form is routed to setTextSizeWithUnits. The unit comes first, then the
         * size, in the same order as the Java parameters.
         */
        @Override
        public final void setTextSize(
                int unit,
                float size
                ){
            logger.debug( "remote call to " + "setTextSizeWithUnits(int, float)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setTextSizeWithUnits(unit, size);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setTextSizeWithUnits(int, float)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        @Override
        public final void setWidth(
                int pixels
                ){
            logger.debug( "remote call to " + "setWidth(int)" );

            IRemoteRaptorTextView stub = remoteIRaptorTextView;
            try {
                ParcelCache.setRemotePid( getHostPID() );
                stub.setWidth(pixels);
            } catch (RemoteException e) {
                logger.error( "Remote call failed for " + "setWidth(int)", e);
            } finally {
                ParcelCache.clearRemotePid();            }

        }

        /**
         * One logger is shared by all instances. Every setter logs at debug level on entry and at
         * error level on a RemoteException.
         */
        private final static Logger logger = Logger.getLogger( IRaptorButton.Remote.class );

        /**
         * All setters in this class go through this text-view interface and never through
         * IRemoteRaptorButton.
         */
        private IRemoteRaptorTextView remoteIRaptorTextView;

        /**
         * Binder-side object that exposes a local IRaptorButton as an IRemoteRaptorButton. It is
         * static, so it holds the Remote only through the field passed in.
         */
        private static final class IRemoteRaptorButtonStub extends IRemoteRaptorButton.Stub {

            public IRemoteRaptorButtonStub( IRaptorButton rpcInterface, Remote remoteContainer ){
                this.rpcInterface = rpcInterface;
                this.remoteContainer = remoteContainer;
            }

            /**
             * Returns the same instance given to the constructor.
             */
            public IRaptorButton getLocalInterface() {
                return rpcInterface;
            }

            private final IRaptorButton rpcInterface;
            private final Remote remoteContainer;

        }
    }

    /**
     * Builds a Remote from a parcel. Implementations must read values in the same order they were
     * written, because a Parcel carries no field names.
     */
    interface IRaptorButtonUnmarshaller {
        public IRaptorButton.Remote newInstance(Parcel in);
    }

}
