package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ui.view.IRaptorView;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * View interface for a text view that extends IRaptorView. The nested Remote class carries its
 * calls across to a remote side.
 */
public interface IRaptorTextView extends IRaptorView
{
    /**
     * Remote is parcelable and implements both the API interface and the RaptorView and
     * RaptorTextView types, so one object can be passed as any of them.
     */
    public static class Remote implements Parcelable, IRaptorTextView, IRemoteAPI<IRaptorTextView>, RaptorView, RaptorTextView
    {
        /**
         * One static logger is shared by every instance. All failures inside the stub methods are
         * reported here instead of being thrown to the caller.
         */
        private static final Logger logger = Logger.getLogger(Remote.class);

        // Calls made off the handler's thread are posted to it, and the caller waits until they have run.
        private static final class IRemoteRaptorTextViewStub extends IRemoteRaptorTextView.Stub
        {
            /**
             * The pools are static, so every stub instance shares them. That is why each params
             * object carries its own rpcInterface for each call. A pool only grows when a caller
             * finds it empty, so its size is bounded by the most calls of that method that were
             * waiting at the same time.
             */
            private static final Stack<SetPrivateImeOptionsParams> setPrivateImeOptionsParamsPool = new Stack<SetPrivateImeOptionsParams>();
            private static final Stack<SetRawInputTypeParams> setRawInputTypeParamsPool = new Stack<SetRawInputTypeParams>();
            private static final Stack<SetSelectAllOnFocusParams> setSelectAllOnFocusParamsPool = new Stack<SetSelectAllOnFocusParams>();
            private static final Stack<SetSelectedParams> setSelectedParamsPool = new Stack<SetSelectedParams>();
            private static final Stack<SetShadowLayerParams> setShadowLayerParamsPool = new Stack<SetShadowLayerParams>();
            private static final Stack<SetSingleLineParams> setSingleLineParamsPool = new Stack<SetSingleLineParams>();
            private static final Stack<SetSingleLineWithBooleanParams> setSingleLineWithBooleanParamsPool = new Stack<SetSingleLineWithBooleanParams>();
            private static final Stack<SetTextByIdParams> setTextByIdParamsPool = new Stack<SetTextByIdParams>();
            private static final Stack<SetTextAtPositionParams> setTextAtPositionParamsPool = new Stack<SetTextAtPositionParams>();
            private static final Stack<SetTextByResourceWithBufferTypeParams> setTextByResourceWithBufferTypeParamsPool = new Stack<SetTextByResourceWithBufferTypeParams>();
            private static final Stack<SetTextParams> setTextParamsPool = new Stack<SetTextParams>();
            private static final Stack<SetTextWithBufferTypeParams> setTextWithBufferTypeParamsPool = new Stack<SetTextWithBufferTypeParams>();
            private static final Stack<SetTextColorParams> setTextColorParamsPool = new Stack<SetTextColorParams>();
            private static final Stack<SetTextColorByIdParams> setTextColorByIdParamsPool = new Stack<SetTextColorByIdParams>();
            private static final Stack<SetTextIsSelectableParams> setTextIsSelectableParamsPool = new Stack<SetTextIsSelectableParams>();
            private static final Stack<SetTextKeepStateParams> setTextKeepStateParamsPool = new Stack<SetTextKeepStateParams>();

            /**
             * Every call ends at this object, either directly or through a params object handed to
             * the handler.
             */
            private final IRaptorTextView rpcInterface;
            /**
             * The handler's thread id is read once, when the stub is built. Every method compares
             * the current thread against it to decide whether to call directly or post.
             */
            private final long mainThread = handler.getLooper().getThread().getId();

            @Override
            public final void setPrivateImeOptions(String type) throws RemoteException
            {
                try
                {
                    // On the handler's own thread the call is made directly. Posting a message and
                    // then waiting would block that thread before it could ever handle the
                    // message.
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setPrivateImeOptions(type);
                    }
                    else
                    {
                        SetPrivateImeOptionsParams params;
                        // Only the pop is done under the pool's lock. Two callers can never take
                        // the same params object, because the stack hands each one out once.
                        synchronized(setPrivateImeOptionsParamsPool)
                        {
                            if (setPrivateImeOptionsParamsPool.isEmpty())
                            {
                                params = new SetPrivateImeOptionsParams();
                            }
                            else
                            {
                                params = setPrivateImeOptionsParamsPool.pop();
                            }
                        }
                        // The params object is filled only after it has left the pool, so no other
                        // caller can see these fields while they are being set.
                        params.rpcInterface = rpcInterface;
                        params.type = type;
                        // The message is sent while this thread holds the params monitor. The
                        // handler cannot take that monitor to notify until wait() releases it, so
                        // a notify done under the same monitor cannot happen before the wait.
                        synchronized(params)
                        {
                            // Each method sends its own message code, 44 through 59 in declaration
                            // order. The code and the params class it carries go together, so they
                            // must change together.
                            handler.sendMessage(handler.obtainMessage(44, params));
                            // wait() throws InterruptedException if the caller is interrupted. The
                            // catch below then logs it, and this params object is never reset or
                            // pushed back.
                            params.wait();
                        }
                        // References are cleared before the object goes back to the pool, so a
                        // pooled object does not keep the view or the string alive.
                        params.rpcInterface = null;
                        params.type = null;
                        setPrivateImeOptionsParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    // Any Throwable is swallowed here, including an interrupted wait. The caller
                    // returns normally and never sees a RemoteException for it.
                    logger.error("setPrivateImeOptions(String) failed", e);
                }
            }

            /**
             * This method has the same direct-or-post pattern as setPrivateImeOptions. Only
             * rpcInterface needs clearing afterwards, because type is a primitive.
             */
            @Override
            public final void setRawInputType(int type) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setRawInputType(type);
                    }
                    else
                    {
                        SetRawInputTypeParams params;
                        synchronized(setRawInputTypeParamsPool)
                        {
                            if (setRawInputTypeParamsPool.isEmpty())
                            {
                                params = new SetRawInputTypeParams();
                            }
                            else
                            {
                                params = setRawInputTypeParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.type = type;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(45, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setRawInputTypeParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setRawInputType(int) failed", e);
                }
            }

            /**
             * This is the same pattern, with a boolean argument and message code 46.
             */
            @Override
            public final void setSelectAllOnFocus(boolean selectAllOnFocus) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setSelectAllOnFocus(selectAllOnFocus);
                    }
                    else
                    {
                        SetSelectAllOnFocusParams params;
                        synchronized(setSelectAllOnFocusParamsPool)
                        {
                            if (setSelectAllOnFocusParamsPool.isEmpty())
                            {
                                params = new SetSelectAllOnFocusParams();
                            }
                            else
                            {
                                params = setSelectAllOnFocusParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.selectAllOnFocus = selectAllOnFocus;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(46, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setSelectAllOnFocusParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setSelectAllOnFocus(boolean) failed", e);
                }
            }

            /**
             * This is the same pattern, with message code 47.
             */
            @Override
            public final void setSelected(boolean selected) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setSelected(selected);
                    }
                    else
                    {
                        SetSelectedParams params;
                        synchronized(setSelectedParamsPool)
                        {
                            if (setSelectedParamsPool.isEmpty())
                            {
                                params = new SetSelectedParams();
                            }
                            else
                            {
                                params = setSelectedParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.selected = selected;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(47, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setSelectedParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setSelected(boolean) failed", e);
                }
            }

            /**
             * All four shadow values travel in one params object, so the handler applies them in a
             * single call, with message code 48.
             */
            @Override
            public final void setShadowLayer(float radius, float dx, float dy, int color) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setShadowLayer(radius, dx, dy, color);
                    }
                    else
                    {
                        SetShadowLayerParams params;
                        synchronized(setShadowLayerParamsPool)
                        {
                            if (setShadowLayerParamsPool.isEmpty())
                            {
                                params = new SetShadowLayerParams();
                            }
                            else
                            {
                                params = setShadowLayerParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        // The primitive fields are left as they are when the object is pooled. The
                        // next caller overwrites all of them before sending.
                        params.radius = radius;
                        params.dx = dx;
                        params.dy = dy;
                        params.color = color;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(48, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setShadowLayerParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setShadowLayer(float, float, float, int) failed", e);
                }
            }

            /**
             * There are no arguments to carry. The params object holds only the target, and it
             * still gives the handler something to notify, with message code 49.
             */
            @Override
            public final void setSingleLine() throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setSingleLine();
                    }
                    else
                    {
                        SetSingleLineParams params;
                        synchronized(setSingleLineParamsPool)
                        {
                            if (setSingleLineParamsPool.isEmpty())
                            {
                                params = new SetSingleLineParams();
                            }
                            else
                            {
                                params = setSingleLineParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(49, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setSingleLineParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setSingleLine() failed", e);
                }
            }

            /**
             * The remote name differs from the call it makes: this ends up in
             * setSingleLine(boolean), not in the no-argument setSingleLine().
             */
            @Override
            public final void setSingleLineWithBoolean(boolean singleLine) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setSingleLine(singleLine);
                    }
                    else
                    {
                        SetSingleLineWithBooleanParams params;
                        synchronized(setSingleLineWithBooleanParamsPool)
                        {
                            if (setSingleLineWithBooleanParamsPool.isEmpty())
                            {
                                params = new SetSingleLineWithBooleanParams();
                            }
                            else
                            {
                                params = setSingleLineWithBooleanParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.singleLine = singleLine;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(50, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setSingleLineWithBooleanParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setSingleLineWithBoolean(boolean) failed", e);
                }
            }

            /**
             * The remote name setTextById maps to setText(int). resid is passed unchanged, with
             * message code 51.
             */
            @Override
            public final void setTextById(int resid) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setText(resid);
                    }
                    else
                    {
                        SetTextByIdParams params;
                        synchronized(setTextByIdParamsPool)
                        {
                            if (setTextByIdParamsPool.isEmpty())
                            {
                                params = new SetTextByIdParams();
                            }
                            else
                            {
                                params = setTextByIdParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.resid = resid;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(51, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextByIdParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextById(int) failed", e);
                }
            }

            /**
             * This maps to setText(char[], int, int). The array reference is handed to the handler
             * as is. The caller is blocked until the call has run, so the caller itself cannot
             * change the array meanwhile.
             */
            @Override
            public final void setTextAtPosition(char[] text, int start, int len) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setText(text, start, len);
                    }
                    else
                    {
                        SetTextAtPositionParams params;
                        synchronized(setTextAtPositionParamsPool)
                        {
                            if (setTextAtPositionParamsPool.isEmpty())
                            {
                                params = new SetTextAtPositionParams();
                            }
                            else
                            {
                                params = setTextAtPositionParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        // Only rpcInterface is cleared afterwards, so a pooled object of this type
                        // still refers to the last array it carried.
                        params.text = text;
                        params.start = start;
                        params.len = len;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(52, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextAtPositionParamsPool.push(params);
                    }
                }
                catch (Throwable e)
                {
                    logger.error("setTextAtPosition(char[], int, int) failed", e);
                }
            }

            /**
             * The buffer type arrives as a String and is turned into TextView.BufferType before
             * any thread check. A null name gives a null BufferType.
             */
            @Override
            public final void setTextByResourceWithBufferType(int resid, String type) throws RemoteException
            {
                TextView.BufferType typeTemp = null;
                if (type != null)
                {
                    // valueOf needs the exact enum constant name. An unknown name throws
                    // IllegalArgumentException here, outside the try, so it reaches the caller
                    // instead of being logged.
                    typeTemp = TextView.BufferType.valueOf(type);
                }
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        // The converted enum is used on both paths, so the name is parsed once, on
                        // the calling thread.
                        rpcInterface.setText(resid, typeTemp);
                    }
                    else
                    {
                        SetTextByResourceWithBufferTypeParams params;
                        synchronized(setTextByResourceWithBufferTypeParamsPool)
                        {
                            if (setTextByResourceWithBufferTypeParamsPool.isEmpty())
                            {
                                params = new SetTextByResourceWithBufferTypeParams();
                            }
                            else
                            {
                                params = setTextByResourceWithBufferTypeParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.resid = resid;
                        params.type = typeTemp;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(53, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        params.type = null;
                        setTextByResourceWithBufferTypeParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextByResourceWithBufferType(int, TextView.BufferType) failed", e);
                }
            }

            /**
             * This is the plain setText(CharSequence) call, with message code 54. The text
             * reference is cleared before pooling.
             */
            @Override
            public final void setText(CharSequence text) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setText(text);
                    }
                    else
                    {
                        SetTextParams params;
                        synchronized(setTextParamsPool)
                        {
                            if (setTextParamsPool.isEmpty())
                            {
                                params = new SetTextParams();
                            }
                            else
                            {
                                params = setTextParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.text = text;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(54, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        params.text = null;
                        setTextParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setText(CharSequence) failed", e);
                }
            }

            /**
             * This follows the same conversion rules as setTextByResourceWithBufferType: a null
             * name gives null, and an unknown name throws before the try. It maps to
             * setText(CharSequence, BufferType) with message code 55.
             */
            @Override
            public final void setTextWithBufferType(CharSequence text, String type) throws RemoteException
            {
                TextView.BufferType typeTemp = null;
                if (type != null)
                {
                    typeTemp = TextView.BufferType.valueOf(type);
                }
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setText(text, typeTemp);
                    }
                    else
                    {
                        SetTextWithBufferTypeParams params;
                        synchronized(setTextWithBufferTypeParamsPool)
                        {
                            if (setTextWithBufferTypeParamsPool.isEmpty())
                            {
                                params = new SetTextWithBufferTypeParams();
                            }
                            else
                            {
                                params = setTextWithBufferTypeParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.text = text;
                        params.type = typeTemp;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(55, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        params.text = null;
                        params.type = null;
                        setTextWithBufferTypeParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextWithBufferType(CharSequence, TextView.BufferType) failed", e);
                }
            }

            /**
             * This is the same pattern, with message code 56. Only rpcInterface is cleared
             * afterwards, so a pooled object keeps the last ColorStateList it carried.
             */
            @Override
            public final void setTextColor(ColorStateList colors) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setTextColor(colors);
                    }
                    else
                    {
                        SetTextColorParams params;
                        synchronized(setTextColorParamsPool)
                        {
                            if (setTextColorParamsPool.isEmpty())
                            {
                                params = new SetTextColorParams();
                            }
                            else
                            {
                                params = setTextColorParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.colors = colors;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(56, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextColorParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextColor(ColorStateList) failed", e);
                }
            }

            /**
             * The remote name setTextColorById maps to setTextColor(int). The int is passed
             * unchanged, with message code 57.
             */
            @Override
            public final void setTextColorById(int color) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setTextColor(color);
                    }
                    else
                    {
                        SetTextColorByIdParams params;
                        synchronized(setTextColorByIdParamsPool)
                        {
                            if (setTextColorByIdParamsPool.isEmpty())
                            {
                                params = new SetTextColorByIdParams();
                            }
                            else
                            {
                                params = setTextColorByIdParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.color = color;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(57, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextColorByIdParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextColorById(int) failed", e);
                }
            }

            /**
             * This is the same pattern, with message code 58.
             */
            @Override
            public final void setTextIsSelectable(boolean selectable) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setTextIsSelectable(selectable);
                    }
                    else
                    {
                        SetTextIsSelectableParams params;
                        synchronized(setTextIsSelectableParamsPool)
                        {
                            if (setTextIsSelectableParamsPool.isEmpty())
                            {
                                params = new SetTextIsSelectableParams();
                            }
                            else
                            {
                                params = setTextIsSelectableParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.selectable = selectable;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(58, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        setTextIsSelectableParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextIsSelectable(boolean) failed", e);
                }
            }

            /**
             * This maps to setTextKeepState(CharSequence), with message code 59. The text
             * reference is cleared before pooling.
             */
            @Override
            public final void setTextKeepState(CharSequence text) throws RemoteException
            {
                try
                {
                    if (Thread.currentThread().getId() == mainThread)
                    {
                        rpcInterface.setTextKeepState(text);
                    }
                    else
                    {
                        SetTextKeepStateParams params;
                        synchronized(setTextKeepStateParamsPool)
                        {
                            if (setTextKeepStateParamsPool.isEmpty())
                            {
                                params = new SetTextKeepStateParams();
                            }
                            else
                            {
                                params = setTextKeepStateParamsPool.pop();
                            }
                        }
                        params.rpcInterface = rpcInterface;
                        params.text = text;
                        synchronized(params)
                        {
                            handler.sendMessage(handler.obtainMessage(59, params));
                            params.wait();
                        }
                        params.rpcInterface = null;
                        params.text = null;
                        setTextKeepStateParamsPool.push(params);
                    }
                }
                catch(Throwable e)
                {
                    logger.error("setTextKeepState(CharSequence) failed", e);
                }
            }

            /**
             * Each params class holds the target and the arguments of one method. An object of it
             * is reused through its pool, and its monitor is what the caller waits on.
             */
            private static final class SetPrivateImeOptionsParams
            {
                public IRaptorTextView rpcInterface;
                public String type;
            }

            private static final class SetRawInputTypeParams
            {
                public IRaptorTextView rpcInterface;
                public int type;
            }

            private static final class SetSelectAllOnFocusParams
            {
                public IRaptorTextView rpcInterface;
                public boolean selectAllOnFocus;
            }

            private static final class SetSelectedParams
            {
                public IRaptorTextView rpcInterface;
                public boolean selected;
            }

            private static final class SetShadowLayerParams
            {
                public IRaptorTextView rpcInterface;
                public float radius;
                public float dx;
                public float dy;
                public int color;
            }

            /**
             * This class has only the target field, because setSingleLine() takes no arguments.
             */
            private static final class SetSingleLineParams
            {
                public IRaptorTextView rpcInterface;
            }

            private static final class SetSingleLineWithBooleanParams
            {
                public IRaptorTextView rpcInterface;
                public boolean singleLine;
            }

            private static final class SetTextByIdParams
            {
                public IRaptorTextView rpcInterface;
                public int resid;
            }

            /**
             * The array is held by reference, together with the start and len values the caller
             * gave.
             */
            private static final class SetTextAtPositionParams
            {
                public IRaptorTextView rpcInterface;
                public char[] text;
                public int start;
                public int len;
            }

            /**
             * This class holds the already converted enum, not the incoming String.
             */
            private static final class SetTextByResourceWithBufferTypeParams
            {
                public IRaptorTextView rpcInterface;
                public int resid;
                public TextView.BufferType type;
            }

            private static final class SetTextParams
            {
                public IRaptorTextView rpcInterface;
                public CharSequence text;
            }

            /**
             * This class holds the already converted enum, not the incoming String.
             */
            private static final class SetTextWithBufferTypeParams
            {
                public IRaptorTextView rpcInterface;
                public CharSequence text;
                public TextView.BufferType type;
            }

            private static final class SetTextColorParams
            {
                public IRaptorTextView rpcInterface;
                public ColorStateList colors;
            }

            private static final class SetTextColorByIdParams
            {
                public IRaptorTextView rpcInterface;
                public int color;
            }

            private static final class SetTextIsSelectableParams
            {
                public IRaptorTextView rpcInterface;
                public boolean selectable;
            }

            private static final class SetTextKeepStateParams
            {
                public IRaptorTextView rpcInterface;
                public CharSequence text;
            }
        }
    }
}
