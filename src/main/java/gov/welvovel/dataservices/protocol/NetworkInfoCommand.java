/*
 * Carries one NetworkNodeInfo, whose own read and write define the wire format. read always
 * creates a fresh instance before filling it. write needs nodeInfo to be set, either by the public
 * constructor or by an earlier read.
 */
package gov.welvovel.dataservices.protocol;

import gov.welvovel.api.dataservices.NetworkNodeInfo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NetworkInfoCommand extends Command {
	private NetworkNodeInfo nodeInfo;

	NetworkInfoCommand() {
		super(CommandType.NETWORK_INFO);
	}
	
	public NetworkInfoCommand(NetworkNodeInfo nodeInfo) {
		this();
		this.nodeInfo = nodeInfo;
	}
	
	public NetworkNodeInfo getNodeInfo() {
		return nodeInfo;
	}
	
	@Override
	void read(DataInput input, Protocol protocol) throws IOException {
		nodeInfo = new NetworkNodeInfo();
		nodeInfo.read(input);
	}

	@Override
	void write(DataOutput output, Protocol protocol) throws IOException {
		nodeInfo.write(output);
	}
	
}
