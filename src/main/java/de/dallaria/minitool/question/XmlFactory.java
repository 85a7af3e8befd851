/*
 * Parses a QuestionSet and its questions from XML with a single Betwixt BeanReader. The reader is
 * configured on first use and reused by every later parse. Both readService overloads report any
 * failure by logging it and returning null rather than throwing. The URL overload opens the
 * stream, passes it to the stream overload and closes it in a finally block.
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
 * Reads QuestionSet objects from XML.
 * 
 */
public class XmlFactory
{
    private static Log _log = LogFactory.getLog(XmlFactory.class);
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

            // Primitive properties are read from child elements, not from attributes.
            introspector.setAttributesForPrimitives( false );

                // With matching off, id and idref attributes are not used to link beans.
                _beanReader.setMatchIDs( false );

            // Element "questionSet" maps to QuestionSet.
            _beanReader.registerBeanClass( "questionSet", QuestionSet.class );
            
            _beanReader.registerBeanClass( "question", Question.class );
            
        }
        return _beanReader;
    }

    public static QuestionSet readService( InputStream is )
    {
        try
        {
            // InputStreamReader here uses the platform default charset; a failure while building
            // the reader in getBeanReader is caught below as well.
            return (QuestionSet)getBeanReader().parse( new InputStreamReader( is ) );
        }
        catch( Throwable ex )
        {
            _log.error( "unable to read xml data from stream", ex );
            return null;
        }
    }

    public static QuestionSet readService( URL url )
    {
        InputStream is = null;
        try
        {
            is = url.openStream();
            // The stream overload catches its own errors, so this catch sees only failures from
            // openStream, including a null URL.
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
