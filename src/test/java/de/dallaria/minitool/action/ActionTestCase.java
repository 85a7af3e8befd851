package de.dallaria.minitool.action;

import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

import webwork.action.Action;
import webwork.action.ActionContext;
import webwork.action.factory.ActionFactory;

/**
 * Runs an action the way ServletDispatcher does: a fresh context per request holding the request
 * parameters, the action from the shipped configuration, then execute.
 */
public abstract class ActionTestCase
    extends TestCase
{
    protected String _result;

    /**
     * params holds name/value pairs.
     */
    protected Action run( String name, String[] params )
        throws Exception
    {
        Map map = new HashMap();
        Map singleValues = new HashMap();
        for ( int i = 0; i < params.length; i += 2 )
        {
            map.put( params[i], new String[] { params[i + 1] } );
            singleValues.put( params[i], params[i + 1] );
        }
        ActionContext.setContext( new ActionContext() );
        ActionContext.setParameters( map );
        ActionContext.setSingleValueParameters( singleValues );
        Action action = ActionFactory.getAction( name );
        _result = action.execute();
        return action;
    }
}
