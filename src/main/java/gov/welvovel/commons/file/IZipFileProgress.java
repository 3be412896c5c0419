/*
 * Receives progress with two levels, each with its own text and increment step, plus the file
 * count and the substatus maximum.
 */
package gov.welvovel.commons.file;

public abstract interface IZipFileProgress
{
   public final static int INDETERMINATE = -1;

   public abstract void setText(String text);

   public abstract void setSubstatusText(String text);

   public abstract void increment();

   public abstract void incrementSubstatus();

   public abstract void setFileCount(int count);

   public abstract void setSubstatusMaximum(int max);

}
