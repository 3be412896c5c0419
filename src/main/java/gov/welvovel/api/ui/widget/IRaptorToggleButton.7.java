package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;

import org.apache.log4j.Logger;

/**
 * Toggle-button API. It declares nothing beyond IRaptorCompoundButton, and its Remote proxy
 * carries the text-view calls.
 */
public interface IRaptorToggleButton extends IRaptorCompoundButton {

    /**
     * Client-side proxy that forwards each call to the remote text view and tags it with the host
     * process id through ParcelCache. Failures are logged, not thrown: int getters return -1,
     * boolean getters return false, and setters return silently. Every method is final, so a
     * subclass cannot skip the pid handling around a call.
     */
    class Remote implements Parcelable, IRaptorToggleButton, IRemoteAPI<IRaptorToggleButton>, RaptorView,
            RaptorCompoundButton, RaptorTextView {

        /**
         * All calls go through this proxy, and it must be set before any method is used. A null
         * here raises NullPointerException, which is not caught because only RemoteException is
         * handled, although the finally block still clears the pid.
         */
        private IRemoteRaptorTextView remoteIRaptorTextView;

        /**
         * One logger is shared by every proxy method. Each method writes a debug line before its
         * call and an error line with the exception when the call fails.
         */
        private static final Logger logger = Logger.getLogger(IRaptorToggleButton.Remote.class);

        /**
         * Each forwarding method follows the same order: debug log, set the host pid, make the
         * remote call, clear the pid in finally. Keep that order when adding methods, so the pid
         * is in place for the call and never outlives it.
         */
        public final int getTotalPaddingRight(){
            logger.debug("remote call to getTotalPaddingRight()");
            try{
                // The pid is set inside the try and just before the remote call so that it covers
                // exactly that call; if getHostPID or the call throws, the finally block still
                // clears it.
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingRight();
            }catch (RemoteException e){
                logger.error("Remote call failed for getTotalPaddingRight()",e);
            }finally{
                // Clearing in finally runs on a normal return, after a caught RemoteException, and
                // when an unchecked exception escapes, so the pid set for this call is reset
                // before the method exits by any path.
                ParcelCache.clearRemotePid();
            }
            // Reached only after a RemoteException. -1 is the failure value for every int getter
            // here, so callers must read -1 as "no answer" rather than as a padding size.
            return -1;
        }
        public final int getTotalPaddingStart(){
            logger.debug("remote call to getTotalPaddingStart()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingStart();
            }catch (RemoteException e){
                logger.error("Remote call failed for getTotalPaddingStart()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        public final int getTotalPaddingTop(){
            logger.debug("remote call to getTotalPaddingTop()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.getTotalPaddingTop();
            }catch (RemoteException e){
                logger.error("Remote call failed for getTotalPaddingTop()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        public final boolean hasOverlappingRendering(){
            logger.debug("remote call to hasOverlappingRendering()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.hasOverlappingRendering();
            }catch (RemoteException e){
                logger.error("Remote call failed for hasOverlappingRendering()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            // false is also the failure value for every boolean getter, so a failed call cannot be
            // told apart from a real false except by the "Remote call failed" entry in the log.
            return false;
        }
        public final boolean hasSelection(){
            logger.debug("remote call to hasSelection()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.hasSelection();
            }catch (RemoteException e){
                logger.error("Remote call failed for hasSelection()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isCursorVisible(){
            logger.debug("remote call to isCursorVisible()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isCursorVisible();
            }catch (RemoteException e){
                logger.error("Remote call failed for isCursorVisible()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isInputMethodTarget(){
            logger.debug("remote call to isInputMethodTarget()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isInputMethodTarget();
            }catch (RemoteException e){
                logger.error("Remote call failed for isInputMethodTarget()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isSuggestionsEnabled(){
            logger.debug("remote call to isSuggestionsEnabled()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isSuggestionsEnabled();
            }catch (RemoteException e){
                logger.error("Remote call failed for isSuggestionsEnabled()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        public final boolean isTextSelectable(){
            logger.debug("remote call to isTextSelectable()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.isTextSelectable();
            }catch (RemoteException e){
                logger.error("Remote call failed for isTextSelectable()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        /**
         * -1 on failure lies outside the range of a text length, so callers can treat a negative
         * result as a failed call.
         */
        public final int length(){
            logger.debug("remote call to length()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.length();
            }catch (RemoteException e){
                logger.error("Remote call failed for length()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return -1;
        }
        /**
         * false means either that the cursor did not move or that the remote call failed.
         */
        public final boolean moveCursorToVisibleOffset(){
            logger.debug("remote call to moveCursorToVisibleOffset()");
            try{
                ParcelCache.setRemotePid(getHostPID());
                return remoteIRaptorTextView.moveCursorToVisibleOffset();
            }catch (RemoteException e){
                logger.error("Remote call failed for moveCursorToVisibleOffset()",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
            return false;
        }
        /**
         * Unlike the other setters, this one converts its argument before the pid is set. A null
         * watcher is forwarded as null rather than wrapped.
         */
        public final void removeTextChangedListener(IRaptorTextWatcher watcher){
            logger.debug("remote call to removeTextChangedListener(IRaptorTextWatcher)");
            try{
                IRaptorTextWatcher.Remote remoteWatcher = (watcher == null) ? null : IRaptorTextWatcher.Remote.getInstance(watcher);
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.removeTextChangedListener(remoteWatcher);
            }catch (RemoteException e){
                logger.error("Remote call failed for removeTextChangedListener(IRaptorTextWatcher)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setAllCaps(boolean allcaps){
            logger.debug("remote call to setAllCaps(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setAllCaps(allcaps);
            }catch (RemoteException e){
                logger.error("Remote call failed for setAllCaps(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setAutoLinkMask(int mask){
            logger.debug("remote call to setAutoLinkMask(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setAutoLinkMask(mask);
            }catch (RemoteException e){
                logger.error("Remote call failed for setAutoLinkMask(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setCompoundDrawablePadding(int pad){
            logger.debug("remote call to setCompoundDrawablePadding(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablePadding(pad);
            }catch (RemoteException e){
                logger.error("Remote call failed for setCompoundDrawablePadding(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * The arguments go across in start, top, end, bottom order, the same order in which they
         * arrive. Unlike the method below, this one uses start and end instead of left and right.
         */
        public final void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom){
            logger.debug("remote call to setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(start,top,end,bottom);
            }catch (RemoteException e){
                logger.error("Remote call failed for setCompoundDrawablesRelativeWithIntrinsicBounds(int, int, int, int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom){
            logger.debug("remote call to setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
            }catch (RemoteException e){
                logger.error("Remote call failed for setCompoundDrawablesWithIntrinsicBounds(int, int, int, int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setCursorVisible(boolean visible){
            logger.debug("remote call to setCursorVisible(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setCursorVisible(visible);
            }catch (RemoteException e){
                logger.error("Remote call failed for setCursorVisible(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setEllipsize(TextUtils.TruncateAt where){
            logger.debug("remote call to setEllipsize(TextUtils.TruncateAt)");
            try{
                // The enum crosses the call as its constant name, so TruncateAt.END is sent as
                // "END" and null stays null. Renaming a constant changes the string the remote
                // side receives; the order of the constants does not matter.
                String temp = (where == null)?null:where.name();
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setEllipsize(temp);
            }catch (RemoteException e){
                logger.error("Remote call failed for setEllipsize(TextUtils.TruncateAt)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setEms(int ems){
            logger.debug("remote call to setEms(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setEms(ems);
            }catch (RemoteException e){
                logger.error("Remote call failed for setEms(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setError(CharSequence error){
            logger.debug("remote call to setError(CharSequence)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setError(error);
            }catch (RemoteException e){
                logger.error("Remote call failed for setError(CharSequence)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setExtractedText(ExtractedText text){
            logger.debug("remote call to setExtractedText(ExtractedText)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setExtractedText(text);
            }catch (RemoteException e){
                logger.error("Remote call failed for setExtractedText(ExtractedText)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setFreezesText(boolean freezesText){
            logger.debug("remote call to setFreezesText(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setFreezesText(freezesText);
            }catch (RemoteException e){
                logger.error("Remote call failed for setFreezesText(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setGravity(int gravity){
            logger.debug("remote call to setGravity(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setGravity(gravity);
            }catch (RemoteException e){
                logger.error("Remote call failed for setGravity(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHeight(int pixels){
            logger.debug("remote call to setHeight(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHeight(pixels);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHeight(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHighlightColor(int color){
            logger.debug("remote call to setHighlightColor(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHighlightColor(color);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHighlightColor(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHint(CharSequence hint){
            logger.debug("remote call to setHint(CharSequence)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHint(hint);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHint(CharSequence)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * This int overload forwards the resource id unchanged to the separately named remote
         * method setHintById. Both of its log lines use that remote name, not setHint(int).
         */
        public final void setHint(int resid){
            logger.debug("remote call to setHintById(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintById(resid);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHintById(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHintTextColor(ColorStateList colors){
            logger.debug("remote call to setHintTextColor(ColorStateList)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintTextColor(colors);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHintTextColor(ColorStateList)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * The int is forwarded unchanged to setHintTextColorById, and both log lines use that
         * name, so search the log for it rather than for setHintTextColor(int).
         */
        public final void setHintTextColor(int color){
            logger.debug("remote call to setHintTextColorById(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHintTextColorById(color);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHintTextColorById(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setHorizontallyScrolling(boolean whether){
            logger.debug("remote call to setHorizontallyScrolling(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setHorizontallyScrolling(whether);
            }catch (RemoteException e){
                logger.error("Remote call failed for setHorizontallyScrolling(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setImeOptions(int imeOptions){
            logger.debug("remote call to setImeOptions(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setImeOptions(imeOptions);
            }catch (RemoteException e){
                logger.error("Remote call failed for setImeOptions(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setIncludeFontPadding(boolean includepad){
            logger.debug("remote call to setIncludeFontPadding(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setIncludeFontPadding(includepad);
            }catch (RemoteException e){
                logger.error("Remote call failed for setIncludeFontPadding(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setInputType(int type){
            logger.debug("remote call to setInputType(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setInputType(type);
            }catch (RemoteException e){
                logger.error("Remote call failed for setInputType(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setLineSpacing(float add, float mult){
            logger.debug("remote call to setLineSpacing(float, float)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLineSpacing(add,mult);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLineSpacing(float, float)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setLines(int lines){
            logger.debug("remote call to setLines(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLines(lines);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLines(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setLinkTextColor(ColorStateList colors){
            logger.debug("remote call to setLinkTextColor(ColorStateList)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinkTextColor(colors);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLinkTextColor(ColorStateList)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        /**
         * The int is forwarded unchanged to setLinkTextColorById, and both log lines carry that
         * name rather than setLinkTextColor(int).
         */
        public final void setLinkTextColor(int color){
            logger.debug("remote call to setLinkTextColorById(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinkTextColorById(color);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLinkTextColorById(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setLinksClickable(boolean whether){
            logger.debug("remote call to setLinksClickable(boolean)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setLinksClickable(whether);
            }catch (RemoteException e){
                logger.error("Remote call failed for setLinksClickable(boolean)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMarqueeRepeatLimit(int marqueeLimit){
            logger.debug("remote call to setMarqueeRepeatLimit(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMarqueeRepeatLimit(marqueeLimit);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMarqueeRepeatLimit(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMaxEms(int maxems){
            logger.debug("remote call to setMaxEms(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxEms(maxems);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMaxEms(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMaxHeight(int maxHeight){
            logger.debug("remote call to setMaxHeight(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxHeight(maxHeight);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMaxHeight(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMaxLines(int maxlines){
            logger.debug("remote call to setMaxLines(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxLines(maxlines);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMaxLines(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMaxWidth(int maxpixels){
            logger.debug("remote call to setMaxWidth(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMaxWidth(maxpixels);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMaxWidth(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
        public final void setMinEms(int minems){
            logger.debug("remote call to setMinEms(int)");
            try{
                ParcelCache.setRemotePid(getHostPID());
                remoteIRaptorTextView.setMinEms(minems);
            }catch (RemoteException e){
                logger.error("Remote call failed for setMinEms(int)",e);
            }finally{
                ParcelCache.clearRemotePid();
            }
        }
    }
}
