package gov.welvovel.api.plugin.gateway;

import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gov.welvovel.Raptor;
import gov.welvovel.RaptorStart;
import gov.welvovel.api.messages.IPrePersistRaptorDataMessage;
import gov.welvovel.example.ExamplePlugin;
import gov.welvovel.service.RaptorService;

/**
 * J4: the parser delegate the gateway hands a plugin's parser takes messages of that plugin's
 * family and type only.
 */
@RunWith(RobolectricTestRunner.class)
public class ParserDelegateTest
{
	@Test
	public void messagesOfAnotherFamilyOrTypeAreRefused()
	{
		RaptorStart.start(Robolectric.buildService(RaptorService.class).create());
		ExamplePlugin.Structures factory = new ExamplePlugin.Structures();
		factory.resetStructures();
		ParserDelegate delegate = new ParserDelegate(ExamplePlugin.FAMILY, ExamplePlugin.TYPE, "1.0", "path", factory, Raptor.getProjectSession().getDeviceGateway());

		IPrePersistRaptorDataMessage otherType = factory.getDataStructure(ExamplePlugin.POSITION).createRaptorDataMessage("3");
		otherType.setType("Other");
		IPrePersistRaptorDataMessage otherFamily = factory.getDataStructure(ExamplePlugin.POSITION).createRaptorDataMessage("3");
		otherFamily.setFamily("gov.welvovel.other");
		for (IPrePersistRaptorDataMessage message : new IPrePersistRaptorDataMessage[] { otherType, otherFamily })
		{
			try
			{
				delegate.sendToController(message);
				fail("sent " + message.getFamily() + "/" + message.getType());
			}
			catch (IllegalStateException expected)
			{
			}
		}
	}
}
