package com.infodesire.validator;

/**
 * Small stand-in for the validator library's failure, which no registry serves: one message
 * about one property.
 */
public class ValidationFailure
{
    private String _property;
    private String _message;

    public ValidationFailure( String property, String message )
    {
        _property = property;
        _message = message;
    }

    public String getProperty()
    {
        return _property;
    }

    public String getMessage()
    {
        return _message;
    }
}
