package gov.welvovel.api.rpc;

import android.os.Parcel;
import android.os.Parcelable;

import gov.welvovel.api.ACreator;

public interface IIdentifiableRPCCall extends IAnonymousRPCCall {
	
	public static final Parcelable.Creator<IIdentifiableRPCCall> CREATOR = new ACreator<IIdentifiableRPCCall>(){
		@Override
		public IIdentifiableRPCCall[] newArray(int size) {
			return new IIdentifiableRPCCall[size];
		}

		@Override
		public IIdentifiableRPCCall createFromParcel(Parcel source) {
			// The same parcel form as any call: IRPCCall.CREATOR reads its tag, a PendingRPCCall's here.
			return (IIdentifiableRPCCall)IRPCCall.CREATOR.createFromParcel(source);
		}
	};
	
	/**
	 * @param listener
	 * if a listener is provided, it will receive the reply Sets this call to be not
	 * anonymous and to accept responses
	 */
	public void setListener(IRPCListener listener);

	/**
	 * @param acceptResponse whether this call should accept a response
	 */
	public void setAcceptResponse(boolean acceptResponse);
}
