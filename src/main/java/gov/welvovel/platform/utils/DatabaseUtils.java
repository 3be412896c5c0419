/*
 * Supports reflection-based persistence and binary storage. It derives table and column names from
 * javax.persistence annotations and lists a class's persistable fields. getColumnName reads the
 * FieldAndType records that getTypedMappedFields builds. The getBytes overloads pack arrays into
 * big-endian bytes, and the *FromBytes methods unpack the String, boolean and Date layouts. Type
 * codes are mapped from type names by getRaptorType and to java.sql.Types by getJavaType. All
 * methods are static and share only the logger.
 */
package gov.welvovel.platform.utils;

import gov.welvovel.api.messages.IDataType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

public class DatabaseUtils {
	
	private static final Logger logger = Logger.getLogger(DatabaseUtils.class);
	
	public static String getTableName(Class c){
		String tname = null;
		Annotation a = c.getAnnotation(Table.class);
		if(a != null){
			Table table = (Table)a;				
			tname = table.name();				
		}
		if(tname == null || tname.equals("")){
			tname = c.getSimpleName();				
		}		
		return tname;
	}
	
	public static String getColumnName(FieldAndType fieldAndType){
		String cname = null;
		if(fieldAndType.field.isAnnotationPresent(ManyToOne.class)){
			cname = fieldAndType.field.getName() + "_id";
		}		
		Annotation a = fieldAndType.field.getAnnotation(Column.class);		
		if(cname == null && a != null){
			Column column = (Column)a;				
			cname = column.name();				
		}				
		if(cname == null || cname.equals("")){
			cname = fieldAndType.field.getName();
		}						
		return cname;
	}
	
	/**
	 * "java.lang.Integer" and "integer" give INT. Every other name except "java.lang.String" is
	 * logged as an error but still returns STRING. A null name throws NullPointerException.
	 */
	public static int getRaptorType(String typeName){		
		int i = IDataType.STRING;
		if(!typeName.equals(String.class.getCanonicalName())){
			if(typeName.equals(Integer.class.getCanonicalName())) i = IDataType.INT;
			else if(typeName.equals("integer")) i = IDataType.INT;
			else logger.error("Haven't found a type for: " + typeName);
		}
		return i;
	}
	
	public static List<Field> getMappedFields(Class c, boolean recurse){
		List<Field> list = new ArrayList<Field>();
		if(logger.isDebugEnabled()) logger.debug("Introspecting: " + c.getCanonicalName());
		Type superclass = c.getGenericSuperclass();
		if(superclass != null && recurse)
			list.addAll(getMappedFields(c.getSuperclass(),recurse));
		Field[] fields = c.getDeclaredFields();
		for(Field f : fields){
			String name = f.getName();
			int mod = f.getModifiers();
			if((mod & Modifier.STATIC) != 0){
				if(logger.isDebugEnabled()) logger.debug("    Static: " + name);
				continue;
			}						
			if(f.getAnnotation(Transient.class) != null){
				if(logger.isDebugEnabled()) logger.debug("  Transient: " + name);
				continue;
			}						
			if(f.getAnnotation(OneToMany.class) != null){
				if(logger.isDebugEnabled()) logger.debug("  OneToMany: " + name);
				continue;
			}						
			if(f.getAnnotation(ManyToOne.class) != null){
				if(logger.isDebugEnabled()) logger.debug("  ManyToOne: " + name);
				continue;
			}						
			if(f.getAnnotation(OneToOne.class) != null){
				if(logger.isDebugEnabled()) logger.debug("   OneToOne: " + name);
				continue;
			}						
			if(f.getAnnotation(ManyToMany.class) != null){
				if(logger.isDebugEnabled()) logger.debug(" ManyToMany: " + name);
				continue;
			}
			list.add(f);
			if(logger.isDebugEnabled()) logger.debug("  Has Field: " + name);
		}
		return list;
	}		
	
	public static List<FieldAndType> getTypedMappedFields(Class c, boolean recurse){
		return getTypedMappedFields(c, recurse, null);
	}
	
	/**
	 * Unlike getMappedFields, excluded kinds are tagged rather than dropped, and
	 * annotationsOfInterest picks which tags survive: null keeps all, an empty collection keeps
	 * none. The filter is passed unchanged through the superclass recursion.
	 */
	public static List<FieldAndType> getTypedMappedFields(Class c, boolean recurse, Collection<FieldAnnotation> annotationsOfInterest){
		List<FieldAndType> list = new ArrayList<FieldAndType>();
		if(logger.isDebugEnabled()) logger.debug("Introspecting: " + c.getCanonicalName());
		Type superclass = c.getGenericSuperclass();
		if(superclass != null && recurse)
			list.addAll(getTypedMappedFields(c.getSuperclass(),recurse,annotationsOfInterest));
		Field[] fields = c.getDeclaredFields();
		for(Field f : fields){
			String name = f.getName();
			int mod = f.getModifiers();			
			FieldAndType ft = new FieldAndType();
			
			// Statics are discarded whatever the filter. For the rest, the else-if order decides
			// the tag, so a field with both @Transient and @ManyToOne is tagged Transient.
			if((mod & Modifier.STATIC) != 0){
				if(logger.isDebugEnabled()) logger.debug("    Static: " + name);
				ft = null;
			}else if(f.isAnnotationPresent(Transient.class)){
				if(logger.isDebugEnabled()) logger.debug("  Transient: " + name);
				ft.annotation = FieldAnnotation.Transient;
			}else if(f.isAnnotationPresent(OneToMany.class)){
				if(logger.isDebugEnabled()) logger.debug("  OneToMany: " + name);
				ft.annotation = FieldAnnotation.OneToMany;
			}else if(f.isAnnotationPresent(ManyToOne.class)){
				if(logger.isDebugEnabled()) logger.debug("  ManyToOne: " + name);
				ft.annotation = FieldAnnotation.ManyToOne;
			}else if(f.isAnnotationPresent(OneToOne.class)){
				if(logger.isDebugEnabled()) logger.debug("   OneToOne: " + name);
				ft.annotation = FieldAnnotation.OneToOne;
			}else if(f.isAnnotationPresent(ManyToMany.class)){
				if(logger.isDebugEnabled()) logger.debug(" ManyToMany: " + name);
				ft.annotation = FieldAnnotation.ManyToMany;
			}else{
				if(logger.isDebugEnabled()) logger.debug("  Has Field: " + name);
				ft.annotation = FieldAnnotation.Simple;
			}
			
			// With annotationsOfInterest = {Simple}, a @OneToMany field is skipped while an
			// unannotated String field is kept.
			if(ft != null && (annotationsOfInterest == null || annotationsOfInterest.contains(ft.annotation))){
				ft.field = f;
				list.add(ft);
			}
		}
		return list;
	}
	
	/**
	 * writeUTF emits a two-byte length and then modified UTF-8, so {"ab"} becomes 00 02 61 62. If
	 * a write fails, for example on a string over 65535 encoded bytes, the bytes written before it
	 * are returned.
	 */
	public static byte[] getBytes(String[] array){
		byte[] bytes = null;

		if(array == null){
			bytes = new byte[0];
		}else{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(out);
			try{
				for(String s : array){
					dataOut.writeUTF(s);
				}
			}catch(IOException ex){
				logger.warn("Failed to write string to byte array");
			}
			bytes = out.toByteArray();
		}
		
		return bytes;
	}

	
	/**
	 * The view buffer shares the backing array, so array() holds the values in big-endian order, 8
	 * bytes each. The other numeric overloads follow the same pattern at their own widths.
	 */
	public static byte[] getBytes(double[] array){
		byte[] bytes = null;
		
		if(array == null){
			bytes = new byte[0];
		}else{
			ByteBuffer buffer = ByteBuffer.allocate(array.length*8);			
			buffer.asDoubleBuffer().put(array);
			bytes = buffer.array();
		}
		
		return bytes;
	}
	
	/**
	 * {1L} yields seven zero bytes followed by 01.
	 */
	public static byte[] getBytes(long[] array){
		byte[] bytes = null;
		
		if(array == null){
			bytes = new byte[0];
		}else{
			ByteBuffer buffer = ByteBuffer.allocate(array.length*8);			
			buffer.asLongBuffer().put(array);
			bytes = buffer.array();
		}
		
		return bytes;
	}
	
	/**
	 * Two bytes per short, so {1} becomes 00 01.
	 */
	public static byte[] getBytes(short[] array){
		byte[] bytes = null;
		
		if(array == null){
			bytes = new byte[0];
		}else{
			ByteBuffer buffer = ByteBuffer.allocate(array.length*2);
			buffer.asShortBuffer().put(array);
			bytes = buffer.array();
		}
		
		return bytes;
	}
	
	/**
	 * {1, 2} becomes 00 00 00 01 00 00 00 02.
	 */
	public static byte[] getBytes(int[] array){
		byte[] bytes = null;
		
		if(array == null){
			bytes = new byte[0];
		}else{
			ByteBuffer buffer = ByteBuffer.allocate(array.length*4);
			buffer.asIntBuffer().put(array);
			bytes = buffer.array();
		}
		
		return bytes;
	}
	
	public static byte[] getBytes(float[] array){
		byte[] bytes = null;
		
		if(array == null){
			bytes = new byte[0];
		}else{			
			ByteBuffer buffer = ByteBuffer.allocate(array.length*4);
			buffer.asFloatBuffer().put(array);
			bytes = buffer.array();
		}
		
		return bytes;		
	}

	/**
	 * Each element takes one byte, 1 or 0, so {true, false} becomes 01 00.
	 */
	public static byte[] getBytes(boolean[] array){
		byte[] bytes = null;
		
		if(array == null){
			bytes = new byte[0];
		}else{			
			//one byte per boolean
			ByteBuffer buffer = ByteBuffer.allocate((int)Math.ceil(array.length));
			for(boolean b : array){
				buffer.put(b ? (byte)1 : (byte)0);				
			}
			bytes = buffer.array();
		}
		
		return bytes;		
	}

	/**
	 * Each Date is stored as its getTime() milliseconds in 8 bytes, which is the layout
	 * dateArrayFromBytes reads back.
	 */
	public static byte[] getBytes(Date[] array){
		byte[] bytes = null;
		
		if(array == null){
			bytes = new byte[0];
		}else{

			ByteBuffer buffer = ByteBuffer.allocate(array.length*8);
			LongBuffer lbuf = buffer.asLongBuffer();
			
			for(Date date : array){
				lbuf.put(date.getTime());
			}
			
			bytes = buffer.array();
		}
		
		return bytes;
	}
	

	/**
	 * Reads records while bytes remain, so empty input gives an empty array. A truncated record
	 * logs a warning, and the strings read before it are returned.
	 */
	public static String[] stringArrayFromBytes(byte[] bytes){
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		DataInputStream dataIn = new DataInputStream(in);
		List<String> strings = new ArrayList<String>();
		try{
			while(dataIn.available() > 0){
				strings.add(dataIn.readUTF());
			}
		}catch(IOException ex){
			logger.warn("Error reading string from byte array");
		}
		return strings.toArray(new String[strings.size()]);
	}
	
	/**
	 * Only byte value 1 becomes true; every other byte becomes false.
	 */
	public static boolean[] boolArrayFromBytes(byte[] bytes){
		boolean[] array = new boolean[bytes.length];
		for(int i=0; i<bytes.length; i++){
			array[i] = bytes[i] == (byte)1 ? true : false;
		}
		return array;
	}
	
	/**
	 * The long view holds bytes.length / 8 whole values, so trailing bytes are ignored; 20 bytes
	 * give 2 dates.
	 */
	public static Date[] dateArrayFromBytes(byte[] bytes){
		ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
		LongBuffer longBuffer = byteBuffer.asLongBuffer();
		int i=0;
		Date[] dates = new Date[longBuffer.limit()];
		while(longBuffer.hasRemaining()){			
			dates[i] = new Date(longBuffer.get());
			i++;
		}
		return dates;
	}
  

	/**
	 * BOOLEAN maps to BIT and DATE to TIMESTAMP, and every array code shares VARBINARY. The
	 * literal 9, CUSTOM_TRANSIENT and any unlisted code return 0.
	 */
	public static int getJavaType(int type){
    int i = 0;
    switch(type)
    {
      case IDataType.STRING:
        i = Types.VARCHAR;
        break;

      case IDataType.BOOLEAN:
        i = Types.BIT;
        break;

      case IDataType.INT:
        i = Types.INTEGER;
        break;

      case IDataType.LONG:
        i = Types.BIGINT;
        break;

      case IDataType.DOUBLE:
        i = Types.DOUBLE;
        break;

      case IDataType.DATE:
        i = Types.TIMESTAMP;
        break;

      case IDataType.SHORT:
        i = Types.SMALLINT;
        break;

      case IDataType.FLOAT:
        i = Types.FLOAT;
        break;

      case IDataType.DATE_ARRAY:
      case IDataType.BYTE_ARRAY:
      case IDataType.DOUBLE_ARRAY:
      case IDataType.STRING_ARRAY:
      case IDataType.SHORT_ARRAY:
      case IDataType.FLOAT_ARRAY:
      case IDataType.LONG_ARRAY:
      case IDataType.INT_ARRAY:
      case IDataType.BOOLEAN_ARRAY:
        i = Types.VARBINARY;
        break;

      case 9:
      case IDataType.CUSTOM_TRANSIENT:
      default:
        i = 0;
        break;
    }
    return i;
  }
    
  
	/**
	 * Simple marks a non-static field that carries none of the five annotations checked.
	 */
	public enum FieldAnnotation{ Transient, OneToMany, ManyToOne, OneToOne, ManyToMany, Simple}	
	public static class FieldAndType{
		public Field field;
		public FieldAnnotation annotation;
	}
}
