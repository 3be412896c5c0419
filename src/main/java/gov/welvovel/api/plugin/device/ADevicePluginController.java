package gov.welvovel.api.plugin.device;

import gov.welvovel.api.messages.IPrePersistRaptorCommandMessage;
import gov.welvovel.api.messages.IRaptorDataMessage;
import gov.welvovel.api.messages.IRaptorDataStructure;
import gov.welvovel.api.messages.NoSuchStructureException;
import gov.welvovel.api.plugin.IRaptorPanel;
import gov.welvovel.platform.KeyUtils;
import gov.welvovel.ui.RaptorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract implementation of the {@code IDevicePluginController} interface that does very little on its own;
 * most methods are implemented as no-op in order to provide a default implementation
 * for controller developers.
 */
public abstract class ADevicePluginController implements IDevicePluginController {
	
	protected IDevicePluginDelegate devicePluginDelegate;
	
	protected IDataStructureFactory factory;
	
	protected Map<String, String> metadata = new HashMap<String, String>();
	
	/*
	 * These are only null if not provided in the constructor.
	 */
	protected String family;
	protected String type;
	protected String unitID;
	
	/**
	 * Constructs a new {@code ADevicePluginController} with the specified
	 * <i>family</i>, <i>type</i> and <i>unitID</i> value.
	 * @param family
	 * @param type
	 * @param unitID
	 */
	protected ADevicePluginController(String family, String type, String unitID){
		this.family = family;
		this.type = type;
		this.unitID = unitID;
	}
	
	/**
	 * Constructs a new {@code ADevicePluginController} and sets the
	 * family, type, and unitID to null.
	 */
	protected ADevicePluginController(){
		this(null, null, null);
	}

	@Override
	public String getFamily() {
		return family;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getUniqueKey() {
		// With the no-argument constructor, family, type and unitID all reach KeyUtils as null.
		return KeyUtils.getUniqueKey(family, type, unitID);
	}
	
	public String getUnitId(){
		return unitID;
	}
	
	@Override
	public List<String> getMetadataKeys() {
		// Returns a copy of the keys, so callers may change the list without changing metadata.
		return new ArrayList<String>(metadata.keySet());
	}
	
	@Override
	public String getMetadataValue(String key) {
		// Returns null for a key that is absent. The map stays empty unless a subclass fills it.
		return metadata.get(key);
	}
	
	@Override
	public void suppress() {
		// Suppressing drops the delegate, and unsuppress does not restore it. A new delegate has
		// to come through setDevicePluginDelegate.
		devicePluginDelegate = null;
	}

	@Override
	public void unsuppress() {
		//	No-op
	}

	@Override
	public void delete() {
		//	No-op
	}

	@Override
	public void shutdown() {
		devicePluginDelegate = null;
	}

	@Override
	public RaptorView getPluginHelpPanel() {
		// No-op
		return null;
	}

	@Override
	public IRaptorPanel getPrimaryPanel() {
		// No-op
		return null;
	}

	@Override
	public IRaptorPanel getConfigurationPanel() {
		// No-op
		return null;
	}

	@Override
	public void setDataStructureFactory(IDataStructureFactory factory) {
		this.factory = factory;

	}

	/**
	 * Creates a new command message based on the specified structure name
	 * @param structureType
	 * @return a {@code IPrePersistRaptorCommandMessage} instance to send
	 * @throws NoSuchStructureException if {@code structureType} does not
	 * exist in the plugin data structure factory 
	 */
	protected IPrePersistRaptorCommandMessage createCommandMessage(String structureType) throws NoSuchStructureException{
		// A missing factory is reported before a missing unit ID. The structure is looked up only
		// after both checks pass, and an unknown name throws NoSuchStructureException.
		if (factory == null){
			throw new IllegalStateException("IDataStructureFactory does not exist");
		} else if (unitID == null){
			throw new IllegalStateException("No Unit ID exists; command messages are not supported");
		} else {
			IRaptorDataStructure ds = factory.getDataStructure(structureType);
			if (ds == null){
				throw new NoSuchStructureException(structureType);
			}
			return ds.createRaptorCommandMessage(unitID);
		}
	}

	@Override
	public void setDevicePluginDelegate(IDevicePluginDelegate deviceDelegate){
		// The delegate is assigned before the hook runs, so onDelegateInjected can use it. A null
		// delegate is stored as well and still triggers the hook.
		devicePluginDelegate = deviceDelegate;
		onDelegateInjected();
	}
	
	/**
	 * Subclasses may optionally override this method if they
	 * wish to perform any initialization tasks after the delegate
	 * is provided; it is invoked by
	 * {@link #setDevicePluginDelegate(IDevicePluginDelegate)}.
	 */
	protected void onDelegateInjected(){
		
	}
	
	@Override
	public boolean isShareable(String sourceDeviceFamily, String sourceDeviceType, String sourceUnitId, String passkey) {
		return false;
	}
	
	@Override
	public void receiveOtherDeviceMessage(IRaptorDataMessage rdm) {
	}
	
}
