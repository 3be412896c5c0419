/*
 * Turns remote ICoreLayoutInflater calls into plain calls: each method forwards its arguments, and
 * when the remote call throws RemoteException it prints the stack trace and returns null, so
 * callers must handle a null RaptorView.
 */
package gov.welvovel.ui;

import android.os.RemoteException;

import gov.welvovel.api.ICoreLayoutInflater;

public class RaptorLayoutFactory
{
  private final ICoreLayoutInflater remoteLayoutInflater;
  
  public RaptorLayoutFactory(ICoreLayoutInflater remoteLayoutInflater)
  {
    this.remoteLayoutInflater = remoteLayoutInflater;
  }
  
  public RaptorView inflateLayout(int layoutID, RaptorViewGroup root)
  {
    try
    {
      return remoteLayoutInflater.inflateLayout(layoutID, root);
    }
    catch(RemoteException e)
    {
      e.printStackTrace();
    }
    
    return null;
  }
  
  public RaptorView inflateLayout(int layoutID, RaptorViewGroup root, boolean attachToRoot)
  {
    try
    {
      // Calls the inflater's inflate method rather than inflateLayout, passing attachToRoot
      // through unchanged.
      return remoteLayoutInflater.inflate(layoutID, root, attachToRoot);
    }
    catch(RemoteException e)
    {
      e.printStackTrace();
    }
    
    return null;
  }
}
