/*
 * Wraps one Android Parcel and adds paired write and read helpers for nullable boxed values,
 * parcelables, sets and bit sets, along with a cache-aware encoding for CachedParcelable entities.
 * Most other methods forward unchanged to the wrapped parcel. Every nullable helper writes a
 * presence byte followed by the value, so reads must call the matching helpers in the same order
 * as the writes. writeCachable picks one of three layouts: a single zero int for null, pid plus id
 * for an entity that is already cached, or pid plus a marker plus the entity's own fields. In the
 * last case it then hands the entity to ParcelCache when caching is on. The static obtain returns
 * a bare Parcel, which callers wrap with the constructor.
 */
package gov.welvovel.commons.utils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import gov.welvovel.api.CachedParcelable;
import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;

import java.io.FileDescriptor;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ParcelHelper
{
	private static final Logger logger = Logger.getLogger( ParcelHelper.class );
	
	/**
	 * Written alone, in the slot where the pid would go, when writeCachable gets null, so a null
	 * entity takes exactly one int.
	 */
	public static final int PID_FOR_NULL = 0;

	/** Uncached and not caching remote entity */
	public static final int DO_NOT_CACHE = 0x80000001;
	/** Uncached, but want to cache remote entity */
	public static final int NOT_CACHED = 0x80000000;

	/**
	 * Every instance helper reads or writes through this one parcel, so they all share and advance
	 * its single data position.
	 */
	private final Parcel parcel;

	/**
	 * The parcel is neither copied nor obtained here; the caller keeps ownership, including the
	 * recycle call.
	 */
	public ParcelHelper( Parcel parcel )
	{
		this.parcel = parcel;
	}

	/**
	 * Reads from the given parcel through the creator's getInstance, not from the wrapped parcel,
	 * so the caller chooses which parcel is read.
	 */
	public <I extends CachedParcelable, T extends CachedParcelable.CachedCreator<I>> I getCachable( T creator, Class<I> klass, Parcel in )
	{
		return creator.getInstance( klass, in );
	}

	/**
	 * Caching is on only when ParcelCache.hasRemotePid reports true; with it off, every entity is
	 * written in full with the DO_NOT_CACHE marker.
	 */
	public <T extends CachedParcelable> void writeCachable( T cached, int flags )
	{
		if( cached == null )
		{
			parcel.writeInt( PID_FOR_NULL );
		}
		else
		{
			// Read once, so the branch test, the doNotCache argument and the later cache call all
			// see the same answer within this call.
			boolean enableCaching = ParcelCache.hasRemotePid();
			// An entity already cached is written as pid + id only
			if( enableCaching && ParcelCache.isCached( cached ) )
			{
				if( logger.isTraceEnabled() )
					logger.trace( "Writing cached entity id=" + cached.getId() + " cls=" + cached.getClass() );

				// The short form is two ints, the current process pid and the entity id; none of
				// the entity's own fields are written.
				parcel.writeInt( android.os.Process.myPid() );
				parcel.writeInt( cached.getId() );
			}
			else
			{
				// doNotCache is the inverse of enableCaching, so the marker written tells the
				// reader whether this side is caching the entity.
				writeUncached( cached, flags, !enableCaching );

				// The entity is cached only after its full fields are written, so a later
				// writeCachable of it can take the pid-and-id branch if ParcelCache.isCached then
				// reports it.
				if( enableCaching )
					ParcelCache.cache( cached );
			}
		}
	}

	private <T extends CachedParcelable> void writeUncached( T cached, int flags, boolean doNotCache )
	{
		// Header: pid, then a marker telling the reader whether to cache the entity
		parcel.writeInt( android.os.Process.myPid() );
		// NOT_CACHED is Integer.MIN_VALUE and DO_NOT_CACHE is one above it; either marker sits in
		// the same int slot that holds the id in the short form.
		parcel.writeInt( doNotCache ? DO_NOT_CACHE : NOT_CACHED );
		// The entity's fields follow the two-int header, so the reader must consume the header
		// before handing the parcel to the entity's own reading code.
		cached.realWriteToParcel( parcel, flags );
	}

	/**
	 * A boolean takes one byte, 1 for true and 0 for false.
	 */
	public void writeBoolean( boolean value )
	{
		writeByte( (byte)(value ? 1 : 0 ) );
	}

	/**
	 * Any nonzero byte reads as true, not just 1.
	 */
	public boolean readBoolean()
	{
		return readByte() != 0;
	}

	/**
	 * Layout is a presence byte, 1 or 0, followed by the string only when present;
	 * readNullableString must be used to read it back.
	 */
	public void writeNullableString( String value )
	{
		if( value != null )
		{
			writeByte( (byte)1 );
			writeString( value );
		}
		else
			writeByte( (byte)0 );
	}

	public String readNullableString()
	{
		byte flag = readByte();
		// Any nonzero flag is taken as present, and the value is then read, so a missing value
		// after a nonzero flag shifts every later read.
		return flag == 0 ? null : readString();
	}

	public void writeNullableBoolean( Boolean value )
	{
		if( value != null )
		{
			writeByte( (byte)1 );
			// Two bytes for a non-null value: presence 1, then 1 or 0 for the value;
			// readNullableBoolean reads the second byte through readBoolean.
			writeByte( value ? (byte)1 : 0 );
		}
		else
			writeByte( (byte)0 );
	}

	public Boolean readNullableBoolean()
	{
		byte flag = readByte();
		return flag == 0 ? null : readBoolean();
	}

	public void writeNullableInteger( Integer value )
	{
		if( value != null )
		{
			writeByte( (byte)1 );
			// The Integer is unboxed into a four-byte int after the presence byte; the read side
			// boxes it back through the conditional.
			writeInt( value );
		}
		else
			writeByte( (byte)0 );

	}

	public Integer readNullableInteger()
	{
		byte flag = readByte();
		return flag == 0 ? null : readInt();
	}

	public void writeNullableLong( Long value )
	{
		if( value != null )
		{
			writeByte( (byte)1 );
			writeLong( value );
		}
		else
			writeByte( (byte)0 );
	}

	public Long readNullableLong()
	{
		byte flag = readByte();
		return flag == 0 ? null : readLong();
	}

	public void writeNullableFloat( Float value )
	{
		if( value != null )
		{
			writeByte( (byte)1 );
			writeFloat( value );
		}
		else
			writeByte( (byte)0 );
	}

	public Float readNullableFloat()
	{
		byte flag = readByte();
		return flag == 0 ? null : readFloat();
	}

	public void writeNullableDouble( Double value )
	{
		if( value != null )
		{
			writeByte( (byte)1 );
			writeDouble( value );
		}
		else
			writeByte( (byte)0 );
	}

	public Double readNullableDouble()
	{
		byte flag = readByte();
		return flag == 0 ? null : readDouble();
	}

	/**
	 * The flags are passed on to writeParcelable unchanged, after a presence byte.
	 */
	public void writeNullableParcelable( Parcelable value, int parcelableFlags )
	{
		if( value != null )
		{
			writeByte( (byte)1 );
			writeParcelable( value, parcelableFlags );
		}
		else
			writeByte( (byte)0 );
	}

	/**
	 * The class loader is used only when the flag is nonzero; for a zero flag, nothing past the
	 * flag byte is read.
	 */
	public <T extends Parcelable> T readNullableParcelable( ClassLoader cl )
	{
		byte flag = readByte();
		return flag == 0 ? null : readParcelable( cl );
	}
	
	@SuppressWarnings("unchecked")
	public <I, R extends IRemoteAPI<I>> I readRemoteParcelable()
	{
		// Reads with this helper's own class loader, not the caller's; a null result makes the
		// getLocalInterface call below throw NullPointerException.
		R remote = (R)readParcelable( getClass().getClassLoader() );
		I local = remote.getLocalInterface();
		// Logged at debug only when the returned interface is not itself an IRemoteAPI.
		if( logger.isDebugEnabled() && !(local instanceof IRemoteAPI) )
			logger.debug( "Found local interface: " + local );
		return local;
	}

	/**
	 * Copies into an ArrayList and writes it as a list, so the order on the wire is the set's
	 * iteration order.
	 */
	public <T> void writeSet( Set<T> s )
	{
		writeList( new ArrayList<T>( s ) );
	}

	/**
	 * Reads into a temporary list and then adds every element to the caller's set, which is not
	 * cleared first; duplicates collapse according to the set's own equality.
	 */
	public <T> void readSet( Set<T> s, ClassLoader classLoader )
	{
		List<T> l = new ArrayList<T>();
		readList( l, classLoader );
		s.addAll( l );
	}

	/**
	 * Writes only the indices of set bits as an int array sized by cardinality; for example, bits
	 * 1 and 4 set give [1, 4].
	 */
	public void writeBitSet( BitSet bitset )
	{
		int count = bitset.cardinality();
		int[] entries = new int[count];
		int index = -1;
		int i = 0;
		// Starting at -1 makes the first search begin at bit 0; nextSetBit returns -1 past the
		// last set bit, which ends the loop.
		while( (index = bitset.nextSetBit( index + 1 )) >= 0 )
			entries[i++] = index;

		parcel.writeIntArray( entries );
	}
	
	public BitSet readBitSet()
	{
		// A null array read back yields an empty BitSet rather than null.
		int[] entries = parcel.createIntArray();
		BitSet bitset = new BitSet();
		if( entries != null )
		{
			for( int i : entries )
				bitset.set( i );
		}
		return bitset;
	}

	
	
	/**
	 * Returns a bare Parcel from the platform pool, not a ParcelHelper; wrap it with the
	 * constructor to use the helpers above.
	 */
	public static Parcel obtain()
	{
	  return Parcel.obtain();
	}
	
	
	/**
	 * From here on, each method forwards to the matching Parcel method on the wrapped parcel and
	 * moves the same shared data position as the helpers above.
	 */
	public long[] createLongArray()
	{
	  return parcel.createLongArray();
	}

	public void setDataCapacity( int size )
	{
	    parcel.setDataCapacity( size );
	}

	public void appendFrom( Parcel p, int offset, int length )
	{
	    parcel.appendFrom( p, offset, length );
	}

	public <T> ArrayList<T> createTypedArrayList( Parcelable.Creator<T> c )
	{
	    return parcel.createTypedArrayList( c );
	}

	public void readFloatArray( float[] val )
	{
	    parcel.readFloatArray( val );
	}

	public void readBinderArray( IBinder[] val )
	{
	    parcel.readBinderArray( val );
	}

	public void writeMap( Map val )
	{
	    parcel.writeMap( val );
	}

	public void writeString( String val )
	{
	    parcel.writeString( val );
	}

	public byte[] createByteArray()
	{
	    return parcel.createByteArray();
	}

	public int dataPosition()
	{
	    return parcel.dataPosition();
	}

	public void writeException( Exception e )
	{
	    parcel.writeException( e );
	}

	public ArrayList<String> createStringArrayList()
	{
	    return parcel.createStringArrayList();
	}

	public void writeIntArray( int[] val )
	{
	    parcel.writeIntArray( val );
	}

	public <T extends Parcelable> void writeTypedList( List<T> value )
	{
	    parcel.writeTypedList( value );
	}

	public void readBinderList( List<IBinder> list )
	{
	    parcel.readBinderList( list );
	}

	public byte[] marshall()
	{
	    return parcel.marshall();
	}

	public ArrayList<IBinder> createBinderArrayList()
	{
	    return parcel.createBinderArrayList();
	}

	public SparseBooleanArray readSparseBooleanArray()
	{
	    return parcel.readSparseBooleanArray();
	}

	public int dataCapacity()
	{
	    return parcel.dataCapacity();
	}

	public Bundle readBundle( ClassLoader loader )
	{
	    return parcel.readBundle( loader );
	}

	public void writeSparseArray( SparseArray<Object> val )
	{
	    parcel.writeSparseArray( val );
	}

	public int[] createIntArray()
	{
	    return parcel.createIntArray();
	}

	/**
	 * Reading counterpart of writeInterfaceToken; the token must be the next item in the parcel
	 * for this check to pass.
	 */
	public void enforceInterface( String interfaceName )
	{
	    parcel.enforceInterface( interfaceName );
	}

	public IBinder[] createBinderArray()
	{
	    return parcel.createBinderArray();
	}

	public void readLongArray( long[] val )
	{
	    parcel.readLongArray( val );
	}

	public IBinder readStrongBinder()
	{
	    return parcel.readStrongBinder();
	}

	public long readLong()
	{
	    return parcel.readLong();
	}

	public void readByteArray( byte[] val )
	{
	    parcel.readByteArray( val );
	}

	public SparseArray readSparseArray( ClassLoader loader )
	{
	    return parcel.readSparseArray( loader );
	}

	public <T> T[] createTypedArray( Parcelable.Creator<T> c )
	{
	    return parcel.createTypedArray( c );
	}

	public ParcelFileDescriptor readFileDescriptor()
	{
	    return parcel.readFileDescriptor();
	}

	/**
	 * Usually the first write of a transaction so that enforceInterface on the receiving side can
	 * check it.
	 */
	public void writeInterfaceToken( String interfaceName )
	{
	    parcel.writeInterfaceToken( interfaceName );
	}

	public String readString()
	{
	    return parcel.readString();
	}

	public void writeBinderList( List<IBinder> val )
	{
	    parcel.writeBinderList( val );
	}

	public HashMap readHashMap( ClassLoader loader )
	{
	    return parcel.readHashMap( loader );
	}

	public void writeValue( Object v )
	{
	    parcel.writeValue( v );
	}

	public void readMap( Map outVal, ClassLoader loader )
	{
	    parcel.readMap( outVal, loader );
	}

	/**
	 * Hands the wrapped parcel back to the platform pool; the helper must not be used after this
	 * call.
	 */
	public void recycle()
	{
	    parcel.recycle();
	}

	public void unmarshall( byte[] data, int offest, int length )
	{
	    parcel.unmarshall( data, offest, length );
	}

	public void readDoubleArray( double[] val )
	{
	    parcel.readDoubleArray( val );
	}

	public void setDataSize( int size )
	{
	    parcel.setDataSize( size );
	}

	public void writeCharArray( char[] val )
	{
	    parcel.writeCharArray( val );
	}

	public void writeDouble( double val )
	{
	    parcel.writeDouble( val );
	}

	public void writeDoubleArray( double[] val )
	{
	    parcel.writeDoubleArray( val );
	}

	public void writeBundle( Bundle val )
	{
	    parcel.writeBundle( val );
	}

	public void writeSerializable( Serializable s )
	{
	    parcel.writeSerializable( s );
	}

	public void writeStrongBinder( IBinder val )
	{
	    parcel.writeStrongBinder( val );
	}

	public void readStringList( List<String> list )
	{
	    parcel.readStringList( list );
	}

	public <T extends Parcelable> void writeParcelableArray( T[] value, int parcelableFlags )
	{
	    parcel.writeParcelableArray( value, parcelableFlags );
	}

	public int readInt()
	{
	    return parcel.readInt();
	}

	public void writeBooleanArray( boolean[] val )
	{
	    parcel.writeBooleanArray( val );
	}

	public void writeBinderArray( IBinder[] val )
	{
	    parcel.writeBinderArray( val );
	}

	public void writeFloat( float val )
	{
	    parcel.writeFloat( val );
	}

	public char[] createCharArray()
	{
	    return parcel.createCharArray();
	}

	public double[] createDoubleArray()
	{
	    return parcel.createDoubleArray();
	}

	public void writeStringArray( String[] val )
	{
	    parcel.writeStringArray( val );
	}

	/**
	 * Needed to rewind, for example to 0, before reading back data written to the same parcel,
	 * since writes leave the position at the end.
	 */
	public void setDataPosition( int pos )
	{
	    parcel.setDataPosition( pos );
	}

	/**
	 * Pairs with readException on the reading side, which consumes the header written here or by
	 * writeException.
	 */
	public void writeNoException()
	{
	    parcel.writeNoException();
	}

	public boolean[] createBooleanArray()
	{
	    return parcel.createBooleanArray();
	}

	public void readStringArray( String[] val )
	{
	    parcel.readStringArray( val );
	}

	public float readFloat()
	{
	    return parcel.readFloat();
	}

	public void writeLong( long val )
	{
	    parcel.writeLong( val );
	}

	public <T extends Parcelable> void writeTypedArray( T[] val, int parcelableFlags )
	{
	    parcel.writeTypedArray( val, parcelableFlags );
	}

	public Object[] readArray( ClassLoader loader )
	{
	    return parcel.readArray( loader );
	}

	public boolean hasFileDescriptors()
	{
	    return parcel.hasFileDescriptors();
	}

	public void writeParcelable( Parcelable p, int parcelableFlags )
	{
	    parcel.writeParcelable( p, parcelableFlags );
	}

	public void writeByteArray( byte[] b, int offset, int len )
	{
	    parcel.writeByteArray( b, offset, len );
	}

	public void readCharArray( char[] val )
	{
	    parcel.readCharArray( val );
	}

	public void writeInt( int val )
	{
	    parcel.writeInt( val );
	}

	public ArrayList readArrayList( ClassLoader loader )
	{
	    return parcel.readArrayList( loader );
	}

	public float[] createFloatArray()
	{
	    return parcel.createFloatArray();
	}

	public <T> void readTypedList( List<T> list, Parcelable.Creator<T> c )
	{
	    parcel.readTypedList( list, c );
	}

	public Object readValue( ClassLoader loader )
	{
	    return parcel.readValue( loader );
	}

	public byte readByte()
	{
	    return parcel.readByte();
	}

	public String[] createStringArray()
	{
	    return parcel.createStringArray();
	}

	public void readBooleanArray( boolean[] val )
	{
	    parcel.readBooleanArray( val );
	}

	/**
	 * Throws if the parcel holds an exception written by writeException; otherwise it consumes the
	 * no-exception header and returns.
	 */
	public void readException()
	{
	    parcel.readException();
	}

	public Serializable readSerializable()
	{
	    return parcel.readSerializable();
	}

	public void writeByteArray( byte[] b )
	{
	    parcel.writeByteArray( b );
	}

	public void readList( List outVal, ClassLoader loader )
	{
	    parcel.readList( outVal, loader );
	}

	public void writeArray( Object[] val )
	{
	    parcel.writeArray( val );
	}

	public void readException( int code, String msg )
	{
	    parcel.readException( code, msg );
	}

	public void writeList( List val )
	{
	    parcel.writeList( val );
	}

	public int dataAvail()
	{
	    return parcel.dataAvail();
	}

	/**
	 * The return type is inferred at the call site, so a mismatched parcelable fails with
	 * ClassCastException where the result is assigned, not here.
	 */
	public <T extends Parcelable> T  readParcelable( ClassLoader loader )
	{
	    return parcel.readParcelable( loader );
	}

	public <T> void readTypedArray( T[] val, Parcelable.Creator<T> c )
	{
	    parcel.readTypedArray( val, c );
	}

	public void readIntArray( int[] val )
	{
	    parcel.readIntArray( val );
	}

	public void writeByte( byte val )
	{
	    parcel.writeByte( val );
	}

	public void writeFloatArray( float[] val )
	{
	    parcel.writeFloatArray( val );
	}

	public Parcelable[] readParcelableArray( ClassLoader loader )
	{
	    return parcel.readParcelableArray( loader );
	}

	public Bundle readBundle()
	{
	    return parcel.readBundle();
	}

	public void writeLongArray( long[] val )
	{
	    parcel.writeLongArray( val );
	}

	public void writeStringList( List<String> val )
	{
	    parcel.writeStringList( val );
	}

	public int dataSize()
	{
	    return parcel.dataSize();
	}

	public void writeFileDescriptor( FileDescriptor val )
	{
	    parcel.writeFileDescriptor( val );
	}

	public void writeSparseBooleanArray( SparseBooleanArray val )
	{
	    parcel.writeSparseBooleanArray( val );
	}

	public double readDouble()
	{
	    return parcel.readDouble();
	}

	public void writeStrongInterface( IInterface val )
	{
	    // Writes the interface's binder, so the reading side gets it back through
	    // readStrongBinder.
	    parcel.writeStrongInterface( val );
	}

	

}
