/*
 * Checked exception for an RPC destination that cannot be built or reached.
 */
package gov.welvovel.api.rpc;

public class UnreachableRPCDestinationException extends Exception {

	public UnreachableRPCDestinationException(String string) {
		super(string);
	}

}
