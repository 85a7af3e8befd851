/*
 * Parses a SectionTestSet and its tests from XML in the same way that XmlFactory parses question
 * sets: one Betwixt BeanReader is configured on the first call and then reused. Both readService
 * overloads log failures and return null instead of throwing. The URL overload opens the stream,
 * hands it to the stream overload and closes it in a finally block.
 */
package de.dallaria.minitool.question;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.commons.betwixt.XMLIntrospector;
import org.apache.commons.betwixt.io.BeanReader;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Reads SectionTestSet objects from XML.
 * 
 */
public class XmlSetFactory
{
    private static Log _log = LogFactory.getLog(XmlSetFactory.class);
    private static BeanReader _beanReader = null;

    public static BeanReader getBeanReader()
        throws Exception
    {
        if( _beanReader == null )
        {
            _beanReader = new BeanReader();

            // no external entities
            _beanReader.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            _beanReader.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );

            XMLIntrospector introspector = _beanReader.getXMLIntrospector();

            // Primitive properties come from child elements rather than attributes.
            introspector.setAttributesForPrimitives( false );

            // Id and idref attributes are not used to match beans.
            _beanReader.setMatchIDs( false );

            // Root element "testSet" maps to SectionTestSet.
            _beanReader.registerBeanClass( "testSet", SectionTestSet.class );
            
            // Element "test" maps to SectionTest.
            _beanReader.registerBeanClass( "test", SectionTest.class );
            
        }
        return _beanReader;
    }

    public static SectionTestSet readService( InputStream is )
    {
        try
        {
            // getBeanReader may throw while configuring; that is caught here as well and yields
            // null.
            return (SectionTestSet)getBeanReader().parse( new InputStreamReader( is ) );
        }
        catch( Throwable ex )
        {
            _log.error( "unable to read xml data from stream", ex );
            return null;
        }
    }

    public static SectionTestSet readService( URL url )
    {
        InputStream is = null;
        try
        {
            is = url.openStream();
            // Errors during parsing are already handled inside the stream overload, so this catch
            // sees failures from openStream, including a null URL.
            return readService( is );
        }
        catch( Throwable ex )
        {
            _log.error( "exception occured while reading xml data from url" + url, ex );
            return null;
        }
        finally
        {
            try
            {
                if( is != null ) is.close();
            }
            catch( IOException ex )
            {
                // the stream is not needed any more
            }
        }
    }
}
