package gov.welvovel.api.ui.widget;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.TextView;

import gov.welvovel.api.IRemoteAPI;
import gov.welvovel.api.ParcelCache;
import gov.welvovel.api.SerializableParcelable;
import gov.welvovel.api.ui.widget.compoundbutton.IRaptorOnCheckedChangeListener;
import gov.welvovel.api.ui.widget.textview.IRaptorOnEditorActionListener;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCheckBox;
import gov.welvovel.remote.ui.widget.IRemoteRaptorCompoundButton;
import gov.welvovel.remote.ui.widget.IRemoteRaptorTextView;
import gov.welvovel.ui.RaptorCompoundButton;
import gov.welvovel.ui.RaptorTextView;
import gov.welvovel.ui.RaptorView;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Check box API that adds nothing of its own beyond IRaptorCompoundButton. It exists so check
 * boxes have their own type and their own remote proxy.
 */
public interface IRaptorCheckBox extends IRaptorCompoundButton
{
	/**
	 * Factory for building a Remote proxy from a Parcel. This lets the code that reads the parcel
	 * choose how the proxy is created.
	 */
	public static interface IRaptorCheckBoxUnmarshaller
	{
		/**
		 * Reads a Remote proxy from the parcel's current position.
		 */
		public Remote newInstance( Parcel in );
	}
	
	/**
	 * Forwards check box calls to a view hosted in another process.
	 */
	public static class Remote implements Parcelable, IRaptorCheckBox, IRemoteAPI<IRaptorCheckBox>, RaptorView, RaptorCompoundButton, RaptorTextView
	{
		/**
		 * One logger is shared by every Remote instance. Each forwarded call logs at debug level,
		 * and each failed call logs at error level with the exception.
		 */
		private final static Logger logger = Logger.getLogger( IRaptorCheckBox.Remote.class );
		
		/**
		 * Target for every TextView-style setter. A setter called while this is null would throw a
		 * NullPointerException, which the RemoteException handler does not catch.
		 */
		private IRemoteRaptorTextView remoteIRaptorTextView;
		/**
		 * Target for the compound-button setters, setButtonDrawable and
		 * setOnCheckedChangeListener. The same null rule applies as for remoteIRaptorTextView.
		 */
		private IRemoteRaptorCompoundButton remoteIRaptorCompoundButton;
		
		/**
		 * All setters are final so the pid handling and error handling cannot be bypassed by a
		 * subclass.
		 */
		@Override
		public final void setHintTextColor( ColorStateList colors )
		{
			logger.debug( "remote call to setHintTextColor(ColorStateList)" );
			
			try
			{
				// The pid is set right before each binder call so that parcels written during the
				// call are tied to the hosting process. Every setter in this class follows the
				// same order: convert arguments, set the pid, call, then clear it in finally.
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setHintTextColor( colors );
			}
			catch( RemoteException ex )
			{
				// A failed remote call is only logged. The setter still returns normally, so
				// callers get no sign that the remote view was left unchanged.
				logger.error( "Remote call failed for setHintTextColor(ColorStateList)", ex );
			}
			finally
			{
				// Cleared in finally so the pid never carries over into a later, unrelated call.
				// This holds when the call returns, throws RemoteException, or throws anything
				// else.
				ParcelCache.clearRemotePid();
			}
		}

		/**
		 * The int overload goes to a differently named remote method, setHintTextColorById,
		 * because AIDL interfaces cannot overload method names. The log text uses the remote name
		 * so it can be matched to the remote side.
		 */
		@Override
		public final void setHintTextColor( int color )
		{
			logger.debug( "remote call to setHintTextColorById(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setHintTextColorById( color );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setHintTextColorById(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setHorizontallyScrolling( boolean whether )
		{
			logger.debug( "remote call to setHorizontallyScrolling(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setHorizontallyScrolling( whether );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setHorizontallyScrolling(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setImeOptions( int imeOptions )
		{
			logger.debug( "remote call to setImeOptions(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setImeOptions( imeOptions );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setImeOptions(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setIncludeFontPadding( boolean includepad )
		{
			logger.debug( "remote call to setIncludeFontPadding(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setIncludeFontPadding( includepad );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setIncludeFontPadding(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setInputType( int type )
		{
			logger.debug( "remote call to setInputType(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setInputType( type );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setInputType(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLineSpacing( float add, float mult )
		{
			logger.debug( "remote call to setLineSpacing(float, float)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLineSpacing( add, mult );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLineSpacing(float, float)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLines( int lines )
		{
			logger.debug( "remote call to setLines(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLines( lines );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLines(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLinkTextColor( ColorStateList colors )
		{
			logger.debug( "remote call to setLinkTextColor(ColorStateList)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLinkTextColor( colors );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLinkTextColor(ColorStateList)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLinkTextColor( int color )
		{
			logger.debug( "remote call to setLinkTextColorById(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLinkTextColorById( color );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLinkTextColorById(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setLinksClickable( boolean whether )
		{
			logger.debug( "remote call to setLinksClickable(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setLinksClickable( whether );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setLinksClickable(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMarqueeRepeatLimit( int marqueeLimit )
		{
			logger.debug( "remote call to setMarqueeRepeatLimit(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMarqueeRepeatLimit( marqueeLimit );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMarqueeRepeatLimit(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxEms( int maxems )
		{
			logger.debug( "remote call to setMaxEms(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMaxEms( maxems );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMaxEms(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxHeight( int maxHeight )
		{
			logger.debug( "remote call to setMaxHeight(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMaxHeight( maxHeight );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMaxHeight(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxLines( int maxlines )
		{
			logger.debug( "remote call to setMaxLines(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMaxLines( maxlines );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMaxLines(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMaxWidth( int maxpixels )
		{
			logger.debug( "remote call to setMaxWidth(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMaxWidth( maxpixels );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMaxWidth(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinEms( int minems )
		{
			logger.debug( "remote call to setMinEms(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMinEms( minems );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMinEms(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinHeight( int minHeight )
		{
			logger.debug( "remote call to setMinHeight(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMinHeight( minHeight );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMinHeight(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinLines( int minlines )
		{
			logger.debug( "remote call to setMinLines(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMinLines( minlines );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMinLines(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setMinWidth( int minpixels )
		{
			logger.debug( "remote call to setMinWidth(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setMinWidth( minpixels );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setMinWidth(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnEditorActionListener( IRaptorOnEditorActionListener l )
		{
			logger.debug( "remote call to setOnEditorActionListener(IRaptorOnEditorActionListener)" );
			
			try
			{
				// The listener is wrapped before the pid is set, so a failure while wrapping never
				// leaves a pid in place. A null listener is forwarded as null rather than wrapped.
				IRaptorOnEditorActionListener.Remote remoteL = l == null ? null : IRaptorOnEditorActionListener.Remote.getInstance( l );
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setOnEditorActionListener( remoteL );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setOnEditorActionListener(IRaptorOnEditorActionListener)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPaintFlags( int flags )
		{
			logger.debug( "remote call to setPaintFlags(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setPaintFlags( flags );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setPaintFlags(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setPrivateImeOptions( String type )
		{
			logger.debug( "remote call to setPrivateImeOptions(String)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setPrivateImeOptions( type );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setPrivateImeOptions(String)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setRawInputType( int type )
		{
			logger.debug( "remote call to setRawInputType(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setRawInputType( type );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setRawInputType(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSelectAllOnFocus( boolean selectAllOnFocus )
		{
			logger.debug( "remote call to setSelectAllOnFocus(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setSelectAllOnFocus( selectAllOnFocus );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setSelectAllOnFocus(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setShadowLayer( float radius, float dx, float dy, int color )
		{
			logger.debug( "remote call to setShadowLayer(float, float, float, int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setShadowLayer( radius, dx, dy, color );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setShadowLayer(float, float, float, int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSingleLine()
		{
			logger.debug( "remote call to setSingleLine()" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setSingleLine();
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setSingleLine()", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setSingleLine( boolean singleLine )
		{
			// The boolean overload maps to setSingleLineWithBoolean so that it stays distinct from
			// the no-argument setSingleLine on the remote interface.
			logger.debug( "remote call to setSingleLineWithBoolean(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setSingleLineWithBoolean( singleLine );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setSingleLineWithBoolean(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( int resid )
		{
			logger.debug( "remote call to setTextById(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				// The resource-id overload maps to setTextById so that it does not clash with
				// setText(CharSequence) on the remote interface.
				remoteIRaptorTextView.setTextById( resid );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextById(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( char[] text, int start, int len )
		{
			logger.debug( "remote call to setTextAtPosition(char[], int, int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				// The char array, start and len are passed through unchanged. No range check
				// against the array length is made here.
				remoteIRaptorTextView.setTextAtPosition( text, start, len );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextAtPosition(char[], int, int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( int resid, TextView.BufferType type )
		{
			logger.debug( "remote call to setTextByResourceWithBufferType(int, TextView.BufferType)" );
			
			try
			{
				// BufferType crosses the process boundary as its enum name, for example NORMAL
				// becomes "NORMAL". The receiving side has to map the name back, and null is
				// passed through unchanged.
				String remoteType = type == null ? null : type.name();
				
				ParcelCache.setRemotePid( getHostPID() );
				// The resource id and the encoded buffer type travel together in one remote call.
				remoteIRaptorTextView.setTextByResourceWithBufferType( resid, remoteType );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextByResourceWithBufferType(int, TextView.BufferType)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( CharSequence text )
		{
			logger.debug( "remote call to setText(CharSequence)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setText( text );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setText(CharSequence)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setText( CharSequence text, TextView.BufferType type )
		{
			logger.debug( "remote call to setTextWithBufferType(CharSequence, TextView.BufferType)" );
			
			try
			{
				// Same name-based encoding of BufferType as the resource overload, with null
				// forwarded as null.
				String remoteType = type == null ? null : type.name();
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextWithBufferType( text, remoteType );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextWithBufferType(CharSequence, TextView.BufferType)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextColor( ColorStateList colors )
		{
			logger.debug( "remote call to setTextColor(ColorStateList)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextColor( colors );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextColor(ColorStateList)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextColor( int color )
		{
			logger.debug( "remote call to setTextColorById(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				// The int color overload maps to setTextColorById, separate from the
				// ColorStateList version above.
				remoteIRaptorTextView.setTextColorById( color );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextColorById(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextIsSelectable( boolean selectable )
		{
			logger.debug( "remote call to setTextIsSelectable(boolean)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextIsSelectable( selectable );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextIsSelectable(boolean)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextKeepState( CharSequence text )
		{
			logger.debug( "remote call to setTextKeepState(CharSequence)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextKeepState( text );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextKeepState(CharSequence)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextKeepState( CharSequence text, TextView.BufferType type )
		{
			logger.debug( "remote call to setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)" );
			
			try
			{
				// BufferType is sent as its name string, with null kept as null.
				String remoteType = type == null ? null : type.name();
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextKeepStateWithBufferType( text, remoteType );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextKeepStateWithBufferType(CharSequence, TextView.BufferType)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextLocale( Locale locale )
		{
			logger.debug( "remote call to setTextLocale(Locale)" );
			
			try
			{
				// Locale is wrapped in SerializableParcelable so it can be written into the
				// parcel. A null locale is sent as null rather than wrapped.
				SerializableParcelable remoteLocale = locale == null ? null : new SerializableParcelable( locale );
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextLocale( remoteLocale );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextLocale(Locale)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextScaleX( float size )
		{
			logger.debug( "remote call to setTextScaleX(float)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextScaleX( size );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextScaleX(float)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextSize( float size )
		{
			logger.debug( "remote call to setTextSize(float)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setTextSize( size );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextSize(float)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setTextSize( int unit, float size )
		{
			logger.debug( "remote call to setTextSizeWithUnits(int, float)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				// The unit-taking overload maps to setTextSizeWithUnits, so setTextSize(float) and
				// setTextSize(int, float) reach different remote methods.
				remoteIRaptorTextView.setTextSizeWithUnits( unit, size );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setTextSizeWithUnits(int, float)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setWidth( int pixels )
		{
			logger.debug( "remote call to setWidth(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorTextView.setWidth( pixels );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setWidth(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		@Override
		public final void setButtonDrawable( int resid )
		{
			logger.debug( "remote call to setButtonDrawable(int)" );
			
			try
			{
				ParcelCache.setRemotePid( getHostPID() );
				// Compound-button calls go through remoteIRaptorCompoundButton, while text-view
				// calls use remoteIRaptorTextView. Both follow the same pid and error handling.
				remoteIRaptorCompoundButton.setButtonDrawable( resid );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setButtonDrawable(int)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}

		@Override
		public final void setOnCheckedChangeListener( IRaptorOnCheckedChangeListener listener )
		{
			logger.debug( "remote call to setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)" );
			
			try
			{
				// Same order as the editor-action listener: wrap first, then set the pid. A null
				// listener is forwarded as null instead of being passed to getInstance.
				IRaptorOnCheckedChangeListener.Remote remoteListener = listener == null ? null : IRaptorOnCheckedChangeListener.Remote.getInstance( listener );
				
				ParcelCache.setRemotePid( getHostPID() );
				remoteIRaptorCompoundButton.setOnCheckedChangeListener( remoteListener );
			}
			catch( RemoteException ex )
			{
				logger.error( "Remote call failed for setOnCheckedChangeListener(IRaptorOnCheckedChangeListener)", ex );
			}
			finally
			{
				ParcelCache.clearRemotePid();
			}
		}
		
		/**
		 * Binder stub that exposes a local check box to other processes.
		 */
		private final static class IRemoteRaptorCheckBoxStub extends IRemoteRaptorCheckBox.Stub
		{
			/**
			 * The Remote proxy this stub was created with, kept next to the local check box it
			 * exposes.
			 */
			private final Remote remoteContainer;
			/**
			 * The local check box that calls coming in through this stub are meant to reach.
			 */
			private final IRaptorCheckBox rpcInterface;
			
			/**
			 * Both references are stored as given, and neither is checked for null.
			 */
			public IRemoteRaptorCheckBoxStub( IRaptorCheckBox iRaptorCheckBox, Remote remote )
			{
				this.rpcInterface = iRaptorCheckBox;
				this.remoteContainer = remote;
			}

			/**
			 * Returns the local check box so in-process code can use it directly instead of going
			 * through the binder.
			 */
			public IRaptorCheckBox getLocalInterface()
			{
				return rpcInterface;
			}
		}
	}
}
