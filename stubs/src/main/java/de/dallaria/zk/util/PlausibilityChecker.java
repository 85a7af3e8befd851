package de.dallaria.zk.util;

import com.infodesire.validator.ValidationFailure;

import de.dallaria.zk.data.SectionDamage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/**
 * Small stand-in for the damage classifier of the zk library, which no registry serves. It reads
 * a short code in its parts (group: two letters, then one letter each for kind, manifestation and
 * localization) and looks them up in the table plausibility.properties beside it. A part's text
 * is listed under the code's prefix that ends with that part; a full code has a name and a damage
 * class.
 */
public class PlausibilityChecker
{
    private static final String[] PARTS =
        { "damageGroup", "damageKind", "damageManifestation", "damageLocalization" };
    private static final String[] PART_NAMES =
        { "Schadensgruppe", "Schadensart", "Schadensauspr\u00e4gung", "Schadenslage" };
    private static final int[] PART_STARTS = { 0, 2, 3, 4 };
    private static final int[] PART_ENDS = { 2, 3, 4, 5 };

    private static Properties _table;

    /**
     * Group "messages": the text of each known part, and the code's name under "damageCode".
     * Group "error": one failure for each part that is missing or unknown. Group "isybau": one
     * failure whose property is the damage class of a listed code. Other groups give none.
     */
    public static Collection check( SectionDamage damage, String group )
        throws Exception
    {
        String code = damage.getStateDescriptor() == null ? "" : damage.getStateDescriptor();
        Properties table = getTable();
        Collection failures = new ArrayList();

        for ( int i = 0; i < PARTS.length; i++ )
        {
            String text = null;
            if ( code.length() >= PART_ENDS[i] )
            {
                text = table.getProperty( PARTS[i] + "." + code.substring( 0, PART_ENDS[i] ) );
            }

            if ( "messages".equals( group ) && text != null )
            {
                failures.add( new ValidationFailure( PARTS[i], text ) );
            }
            else if ( "error".equals( group ) && code.length() < PART_ENDS[i] )
            {
                failures.add( new ValidationFailure( PARTS[i], PART_NAMES[i] + " fehlt in \"" + code + "\"" ) );
            }
            else if ( "error".equals( group ) && text == null )
            {
                failures.add( new ValidationFailure( PARTS[i], PART_NAMES[i] + " \""
                    + code.substring( PART_STARTS[i], PART_ENDS[i] ) + "\" unbekannt in \"" + code + "\"" ) );
            }
        }

        String name = table.getProperty( "damageCode." + code );
        if ( "messages".equals( group ) && name != null )
        {
            failures.add( new ValidationFailure( "damageCode", name ) );
        }
        else if ( "isybau".equals( group ) && name != null )
        {
            String damageClass = table.getProperty( "damageClass." + code );
            failures.add( new ValidationFailure( damageClass, "Schadensklasse " + damageClass ) );
        }
        return failures;
    }

    private static synchronized Properties getTable()
        throws Exception
    {
        if ( _table == null )
        {
            Properties table = new Properties();
            InputStream is = PlausibilityChecker.class.getResourceAsStream( "plausibility.properties" );
            try
            {
                table.load( is );
            }
            finally
            {
                is.close();
            }
            _table = table;
        }
        return _table;
    }
}
