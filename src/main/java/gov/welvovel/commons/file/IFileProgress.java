/*
 * Receives one file's progress as a value within a minimum and maximum.
 */
package gov.welvovel.commons.file;

public interface IFileProgress
{

   public void setFileMaximum(int max);

   public void setFileMinimum(int min);

   public void setFileProgress(int progress);

}
