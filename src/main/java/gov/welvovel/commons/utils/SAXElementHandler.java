package gov.welvovel.commons.utils;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the app's SAX handlers: subclasses override startElement, endElement and characters,
 * and may call super for both element callbacks.
 */
public class SAXElementHandler extends DefaultHandler
{
}
