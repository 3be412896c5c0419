/*
 * Carries a Throwable across a Parcel as plain data: class name, message, stack frames and,
 * recursively, its cause. readFromException captures a live throwable, writeToParcel and
 * readFromParcel move those fields in matching order, and createException rebuilds a local
 * Exception from them. A null class name marks an empty holder that writes nothing, and an empty
 * parcel reads back as one.
 */
package gov.welvovel.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ExceptionParcelable implements Parcelable
{
    public ExceptionParcelable()
    {
        exceptionClass = null;
        message = null;
        cause = null;
        stackTrace = null;
    }

    public ExceptionParcelable(Throwable exception)
    {
        readFromException(exception);
    }

    private ExceptionParcelable(Parcel in)
    {
        readFromParcel(in);
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if (containsException())
        {
            dest.writeString(exceptionClass);
            dest.writeString(message);
            // The frame count goes first so the reader knows how many class, method, file and line
            // groups follow; stackTrace must be non-null here.
            dest.writeInt(stackTrace.length);
            for (StackTraceElement element : stackTrace)
            {
                dest.writeString(element.getClassName());
                dest.writeString(element.getMethodName());
                dest.writeString(element.getFileName());
                dest.writeInt(element.getLineNumber());
            }
            if (cause != null)
            {
                // The cause goes last because the reader detects it only by data left in the
                // parcel.
                dest.writeParcelable(cause, 0);
            }
        }
    }

    public void readFromParcel(Parcel source)
    {
        // An empty parcel means the writer held no exception, and all fields keep their values.
        if (source.dataAvail() > 0)
        {
            exceptionClass = source.readString();
            message = source.readString();
            int size = source.readInt();
            stackTrace = new StackTraceElement[size];
            for (int i=0; i<size; i++)
            {
                stackTrace[i] = new StackTraceElement(source.readString(), source.readString(), source.readString(), source.readInt());
            }
            if (source.dataAvail() > 0)
            {
                cause = (ExceptionParcelable)source.readParcelable(ExceptionParcelable.class.getClassLoader());
            }
        }
    }

    public void readFromException(Throwable exception)
    {
        exceptionClass = exception.getClass().getName();
        message = exception.getMessage();

        if (exception.getCause() != null)
            cause = new ExceptionParcelable(exception.getCause());

        this.stackTrace = exception.getStackTrace();
    }

    public boolean containsException()
    {
        return exceptionClass != null;
    }

    public final String getSimpleExceptionType()
    {
        // Strips the package: "java.io.IOException" has its last dot at index 7, so substring(8)
        // gives "IOException"; with no dot, -1 + 1 = 0 keeps the whole name. Requires
        // containsException() to be true.
        return exceptionClass.substring(exceptionClass.lastIndexOf(".") + 1);
    }

    public final String getExceptionType()
    {
        return exceptionClass;
    }

    public Exception createException()
    {
        Exception e = null;
        try
        {
            Class<?> loadedClass = Class.forName(exceptionClass);
            // only instantiate real Exception types; anything else uses the fallback below
            if (Exception.class.isAssignableFrom(loadedClass))
            {
                Class<Exception> exceptionType = (Class<Exception>)loadedClass;
                // A non-empty message uses the (String) constructor, otherwise the no-argument
                // one; a type lacking the chosen constructor throws NoSuchMethodException and ends
                // in the fallback.
                if (message != null && message.length() > 0)
                {
                    Constructor<Exception> ctor = exceptionType.getConstructor(String.class);
                    e = ctor.newInstance(message);
                }
                else
                {
                    Constructor<Exception> ctor = exceptionType.getConstructor();
                    e = ctor.newInstance();
                }
            }
        }
        catch (ClassNotFoundException ex)
        {
            // Each reflection failure is only printed; e stays null and the fallback below takes
            // over.
            ex.printStackTrace();
        }
        catch (NoSuchMethodException ex)
        {
            ex.printStackTrace();
        }
        catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
        }
        catch (InstantiationException ex)
        {
            ex.printStackTrace();
        }
        catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
        }
        catch (InvocationTargetException ex)
        {
            ex.printStackTrace();
        }

        if (e == null) // fallback in case this class isn't available here, but the message is still useful
            e = new Exception(message);

        // Causes are rebuilt by recursion, and the sent frames replace the trace captured here, so
        // the result points where the error arose in the sending process.
        if (cause != null)
            e.initCause(cause.createException());
        e.setStackTrace(stackTrace);
        return e;
    }

    /**
     * Fully qualified class name; null marks an empty holder.
     */
    private String exceptionClass;
    private String message;
    private ExceptionParcelable cause;
    private StackTraceElement[] stackTrace;

    /**
     * Required by Parcelable; creates instances through the private Parcel constructor.
     */
    public static final Creator<ExceptionParcelable> CREATOR = new Creator<ExceptionParcelable>()
    {
        @Override
        public ExceptionParcelable createFromParcel(Parcel source)
        {
            return new ExceptionParcelable(source);
        }

        @Override
        public ExceptionParcelable[] newArray(int size)
        {
            return new ExceptionParcelable[size];
        }
    };
}
