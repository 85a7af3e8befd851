package com.infodesire.validator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Small stand-in for the validator library's helper, which no registry serves.
 */
public class ValidatorUtil
{
    /**
     * Maps each failure's property to its message; a later failure for the same property wins.
     */
    public static Map failureMap( Collection failures )
    {
        Map map = new HashMap();
        Iterator iter = failures.iterator();
        while ( iter.hasNext() )
        {
            ValidationFailure vf = ( ValidationFailure ) iter.next();
            map.put( vf.getProperty(), vf.getMessage() );
        }
        return map;
    }
}
