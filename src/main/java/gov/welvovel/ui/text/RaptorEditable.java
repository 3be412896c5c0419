/*
 * Wraps an IRaptorEditable so it can be edited and passed through a Parcel. Every editing call
 * forwards to the wrapped object, and append, delete, insert and replace return this so calls can
 * be chained. Writing stores IRaptorEditable.Remote.getInstance(editable); reading takes that
 * Remote back and uses the local implementation when getLocalInterface returns one, else the
 * Remote itself.
 */
package gov.welvovel.ui.text;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ui.text.IRaptorEditable;

public class RaptorEditable implements Parcelable
{
    public static final Parcelable.Creator<RaptorEditable> CREATOR = new Parcelable.Creator<RaptorEditable>()
    {
        public RaptorEditable[] newArray(int size)
        {
            return new RaptorEditable[size];
        }
        
        public RaptorEditable createFromParcel(Parcel source)
        {
            return new RaptorEditable(source);
        }
    };
    
    /**
     * Set once by either constructor and never replaced; it may be a local implementation or a
     * Remote proxy, and callers of this class see no difference between them.
     */
    private final IRaptorEditable editable;
    
    public RaptorEditable(IRaptorEditable editable)
    {
        this.editable = editable;
    }
    
    /**
     * Expects exactly the single Parcelable that writeToParcel stores; that entry must be
     * non-null, because getLocalInterface is called on it directly.
     */
    private RaptorEditable(Parcel source)
    {
        IRaptorEditable.Remote remote = source.readParcelable(IRaptorEditable.Remote.class.getClassLoader());
        // Prefer the in-process implementation when available, otherwise talk through the remote proxy
        IRaptorEditable editable = remote.getLocalInterface();
        this.editable = editable == null ? remote : editable;
    }
    
    /**
     * Returns this, so new RaptorEditable(e).append("a").append('b') applies both appends, in that
     * order, to the same wrapped object.
     */
    public RaptorEditable append(CharSequence text)
    {
        editable.append(text);
        return this;
    }
    
    public RaptorEditable append(CharSequence text, int start, int end)
    {
        editable.append(text, start, end);
        return this;
    }
    
    public RaptorEditable append(char text)
    {
        editable.append(text);
        return this;
    }

    public void clear()
    {
        editable.clear();
    }

    public void clearSpans()
    {
        editable.clearSpans();
    }

    public RaptorEditable delete(int st, int en)
    {
        editable.delete(st, en);
        return this;
    }

    public RaptorEditable insert(int where, CharSequence text, int start, int end)
    {
        editable.insert(where, text, start, end);
        return this;
    }

    public RaptorEditable insert(int where, CharSequence text)
    {
        editable.insert(where, text);
        return this;
    }

    public RaptorEditable replace(int st, int en, CharSequence source, int start, int end)
    {
        editable.replace(st, en, source, start, end);
        return this;
    }

    public RaptorEditable replace(int st, int en, CharSequence text)
    {
        editable.replace(st, en, text);
        return this;
    }
    
    /**
     * Zero means the parcel holds no file descriptors or other special objects that would need a
     * flag.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes one Parcelable with flags 0, matching the single readParcelable in the private
     * constructor; the two must stay in step in both order and count.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(IRaptorEditable.Remote.getInstance(editable), 0);
    }
}
