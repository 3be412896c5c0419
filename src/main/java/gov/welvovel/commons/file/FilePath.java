/*
 * Holds a file path as a list of name elements, splitting every input string on backslash or
 * forward slash and dropping empty pieces, so "a//b\\c" becomes [a, b, c]. Each element passes
 * through addSingleElement, which prefixes reserved device names with an underscore. The list is
 * written to and read back from a Parcel through CREATOR; elements read back are used as stored,
 * without splitting or renaming. toString joins the elements with "/", and equals and hashCode
 * both work on that joined string.
 */
package gov.welvovel.commons.file;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

public class FilePath implements Cloneable, Parcelable
{
   @SuppressWarnings("unused")
   public static final Parcelable.Creator<FilePath> CREATOR = new ACreator<FilePath>()
   {
      public FilePath[] newArray(int size)
      {
         return new FilePath[size];
      }

      public FilePath createFromParcel(Parcel source)
      {
         return new FilePath(source);
      }
   };
   public final static String SEPARATORS = "\\/";
   /**
    * Ordered path elements; none contains a separator unless it came in through a Parcel.
    */
   private final ArrayList<String> path = new ArrayList<>();

   private FilePath(Parcel source)
   {
      source.readStringList(path);
   }

   public FilePath(String path)
   {
      add(path);
   }

   public FilePath(List<String> path)
   {
      addAll(path);
   }

   /**
    * A null array is ignored, and add ignores each null entry, so the result is the root path.
    */
   public FilePath(String... path)
   {
      if (path != null)
         addAll(Arrays.asList(path));
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeStringList(path);
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   /**
    * Unlike the constructors, a null name is rejected here; a name such as "x/y" still adds two
    * elements.
    */
   public void append(String name)
   {
      if (name == null)
         throw new IllegalArgumentException("Parameter 'name' may not be null");
      add(name);
   }

   /**
    * With one element or none, the parent is built from the separators alone, which tokenize to
    * nothing, so it prints as "/"; "a/b" gives "a" and "a" gives "/".
    */
   public FilePath getParent()
   {
      return path.size() > 1 ? new FilePath(path.subList(0, path.size() - 1)) : new FilePath(SEPARATORS);
   }

   public String getName()
   {
      return !path.isEmpty() ? path.get(path.size() - 1) : "";
   }

   @Override
   public FilePath clone() throws CloneNotSupportedException
   {
      return new FilePath(path);
   }

   public String[] toArray()
   {
      return path.toArray(new String[path.size()]);
   }

   public String toSystemPath(File root)
   {
      return new File(root, toString()).getAbsolutePath();
   }

   /**
    * The result has no leading slash: [a, b] prints as "a/b", and only the empty path prints as
    * "/".
    */
   @Override
   public String toString()
   {
      if (!path.isEmpty())
      {
         StringBuilder sb = new StringBuilder();
         boolean first = true;
         for (String element : path)
         {
            if (first)
               first = false;
            else
               sb.append("/");
            sb.append(element);
         }
         return sb.toString();
      }
      else
         return "/";
   }

   @Override
   public boolean equals(Object o)
   {
      // Since comparison uses the joined string, paths built from "a\\b" and "a/b" are equal.
      if (o instanceof FilePath)
      {
         FilePath otherPath = (FilePath) o;
         return toString().equals(otherPath.toString());
      }
      else
         return false;
   }

   @Override
   public int hashCode()
   {
      return toString().hashCode();
   }

   private void addAll(Collection<String> values)
   {
      for (String value : values)
         add(value);
   }

   private void add(String values)
   {
      if (values != null)
      {
         StringTokenizer st = new StringTokenizer(values, SEPARATORS);
         while (st.hasMoreTokens())
            addSingleElement(st.nextToken());
      }
   }

   /**
    * Reserved words in Windows:
    * COM[0-9], LPT[0-9], CON, PRN, AUX, NUL
    */
   private void addSingleElement(String value)
   {
      // The check is case-insensitive but the original case is kept, so "con" becomes "_con" and
      // "Com1" becomes "_Com1".
      String normalizedValue = value.toUpperCase();
      if (normalizedValue.matches("COM[0-9]") || normalizedValue.matches("LPT[0-9]") || "CON".equals(normalizedValue) || "PRN".equals(normalizedValue) || "AUX".equals(normalizedValue) || "NUL".equals(normalizedValue))
         path.add("_" + value);
      else
         path.add(value);
   }
}
